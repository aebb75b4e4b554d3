package snail.anysdk.utils.log;

import android.util.Log;

/**
 * Stand-in for the channel SDK's logger, which no registry serves: writes to android.util.Log,
 * under the owning class's simple name where no tag is given.
 */
public class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String msg) {
        Log.d(tag, msg);
    }

    public void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void error(String msg) {
        Log.e(tag, msg);
    }
}

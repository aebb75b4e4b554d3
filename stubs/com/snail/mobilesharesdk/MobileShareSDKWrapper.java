package com.snail.mobilesharesdk;

import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the share SDK, which no registry serves and which hands shares to the WeChat app,
 * not present here. It keeps the app id of each initialised platform and logs, field by field,
 * each share it would hand on.
 */
public class MobileShareSDKWrapper {
    private static final String TAG = "MobileShareSDKWrapper";
    private static final int WECHAT = 1;
    private static final MobileShareSDKWrapper INSTANCE = new MobileShareSDKWrapper();
    private final Map<Integer, String> appIds = new HashMap<Integer, String>();

    public static MobileShareSDKWrapper getInstance() {
        return INSTANCE;
    }

    /** param[0] is the platform's app id. */
    public void initFunction(int platform, Object[] param) {
        appIds.put(platform, String.valueOf(param[0]));
        Log.d(TAG, "init platform " + platform + " appId " + param[0]);
    }

    /** param: image path, scene (0 friend, 1 timeline), share type. */
    public void shareImageFunction(int platform, Object[] param) {
        if (!appIds.containsKey(platform)) {
            Log.e(TAG, "shareImage: platform " + platform + " was never initialised");
        } else if (!new File(String.valueOf(param[0])).isFile()) {
            Log.e(TAG, "shareImage: no image file at " + param[0]);
        } else {
            Log.d(TAG, "shareImage appId=" + appIds.get(platform) + " path=" + param[0]
                    + " scene=" + param[1] + " type=" + param[2]);
        }
    }

    /** param: url, title, drawable name, scene (0 friend, 1 timeline). */
    public void shareLinkFunction(Object[] param) {
        if (!appIds.containsKey(WECHAT)) {
            Log.e(TAG, "shareLink: platform " + WECHAT + " was never initialised");
        } else {
            Log.d(TAG, "shareLink appId=" + appIds.get(WECHAT) + " url=" + param[0] + " title=" + param[1]
                    + " drawable=" + param[2] + " scene=" + param[3]);
        }
    }
}

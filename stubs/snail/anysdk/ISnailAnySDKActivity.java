package snail.anysdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Stand-in for the channel SDK's lifecycle interface, which no registry serves: the callbacks that
 * SnailAnySDKActivityMain implements.
 */
public interface ISnailAnySDKActivity {
    void onApplicationOnCreate(Application app);
    void callOnStart(Activity activity);
    void callOnRestart(Activity activity);
    void callOnPause(Activity activity);
    void callOnResume(Activity activity);
    void callOnStop(Activity activity);
    void callOnDestroy(Activity activity);
    void callOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    void callOnNewIntentFunction(Activity activity, Intent intent);
    void callOnConfigurationChanged(Activity activity, Configuration config);
    void callOnSaveInstanceState(Activity activity, Bundle outState);
}

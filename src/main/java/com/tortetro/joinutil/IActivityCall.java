/*
 * Lists the Activity lifecycle, result, intent, state-saving and configuration callbacks that
 * SnailAnySDKActivity overrides so it can pass each one on to the wrapper.
 */
package com.tortetro.joinutil;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface IActivityCall {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onPause();

    void onResume();

    void onRestart();

    void onStop();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Bundle outState);

    void onConfigurationChanged(Configuration configuration);
}

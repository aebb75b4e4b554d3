package com.android.m6.guestlogin;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Stand-in for the sign-in service's permission helper, which no registry serves.
 */
public class BaseActivity {
    public static void handleRuntimePermissionResult(Activity activity, int requestCode, String[] permissions,
                                                     int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            Log.d("BaseActivity", "request " + requestCode + ": " + permissions[i] + (granted ? " granted" : " denied"));
        }
    }
}

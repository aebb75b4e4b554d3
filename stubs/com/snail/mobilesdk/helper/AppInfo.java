package com.snail.mobilesdk.helper;

import android.app.Application;

/**
 * Stand-in for the channel SDK's app helper, which no registry serves.
 */
public class AppInfo {
    /** The running app's package name. */
    public static String getAppPackage() {
        return Application.getProcessName();
    }
}

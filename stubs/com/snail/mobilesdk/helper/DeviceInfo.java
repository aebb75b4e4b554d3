package com.snail.mobilesdk.helper;

import android.content.res.Resources;

/**
 * Stand-in for the channel SDK's device helper, which no registry serves.
 */
public class DeviceInfo {
    /** The display's width in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}

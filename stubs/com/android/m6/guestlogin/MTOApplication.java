package com.android.m6.guestlogin;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the sign-in service's application hook, which no registry serves.
 */
public class MTOApplication {
    public static void wrap(Application application) {
        Log.d("MTOApplication", "wrap " + application.getPackageName());
    }
}

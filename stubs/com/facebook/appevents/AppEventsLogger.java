package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Stand-in for the Facebook SDK's app events (ad measurement), which no registry serves as a jar:
 * logs what it would send.
 */
public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";

    public static void activateApp(Application application) {
        Log.d(TAG, "activateApp " + application.getPackageName());
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        StringBuilder values = new StringBuilder();
        for (String key : parameters.keySet()) {
            values.append(' ').append(key).append('=').append(parameters.get(key));
        }
        Log.d(TAG, "logEvent " + eventName + values);
    }

    public void logPurchase(BigDecimal amount, Currency currency) {
        Log.d(TAG, "logPurchase " + amount.toPlainString() + " " + currency.getCurrencyCode());
    }
}

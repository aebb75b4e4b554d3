/*
 * Each method here only logs under AppsFlyerLib, where the AppsFlyer SDK sends events and device
 * ids to its servers; trackEvent prints values sorted by key through a TreeMap.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the ad attribution SDK, which no registry serves as a jar: logs what it would send.
 * No attribution service is here, so starting to track reports a conversion failure.
 */
public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private AppsFlyerConversionListener conversionListener;
    private String devKey;
    private String currencyCode;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setCollectIMEI(boolean collect) {
        Log.d(TAG, "setCollectIMEI " + collect);
    }

    public void setImeiData(String imei) {
        Log.d(TAG, "setImeiData " + imei);
    }

    public void setAndroidIdData(String androidId) {
        Log.d(TAG, "setAndroidIdData " + androidId);
    }

    public void setCurrencyCode(String code) {
        currencyCode = code;
        Log.d(TAG, "setCurrencyCode " + code);
    }

    public void init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        conversionListener = listener;
        Log.d(TAG, "init " + key + " for " + context.getPackageName());
    }

    public void startTracking(Application application) {
        startTracking(application, devKey);
    }

    public void startTracking(Application application, String key) {
        Log.d(TAG, "startTracking " + application.getPackageName() + " key " + key + " currency " + currencyCode);
        if (conversionListener != null) {
            conversionListener.onInstallConversionFailure("no attribution service is reachable");
        }
    }

    public void sendDeepLinkData(Activity activity) {
        Log.d(TAG, "sendDeepLinkData " + activity.getIntent().getData());
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.d(TAG, "trackEvent " + eventName + " " + (eventValues == null ? "{}" : new TreeMap<String, Object>(eventValues)));
    }
}

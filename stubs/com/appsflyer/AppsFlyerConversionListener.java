package com.appsflyer;

import java.util.Map;

/**
 * Stand-in for the ad attribution SDK's conversion callbacks, which no registry serves as a jar.
 */
public interface AppsFlyerConversionListener {
    void onInstallConversionDataLoaded(Map<String, String> conversionData);

    void onInstallConversionFailure(String error);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String error);
}

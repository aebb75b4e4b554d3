/*
 * Eagerly created singleton that sends game milestones as AppsFlyer in-app events. onCreate starts
 * tracking and sets the currency, and the other methods each build a small value map and call
 * trackEvent. The private constructor leaves getInstance as the only way to reach it.
 */
package com.tortetro.anysdk.third;

import android.app.Activity;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import snail.anysdk.utils.log.Logger;
import snail.anysdk.utils.log.LoggerFactory;

public class NxAppsFlyer {
    private static final Logger _LOGGER = LoggerFactory.getLogger(NxAppsFlyer.class);

    private static String _account ="";
    private static String _productID="";
    private static String _price="";
    private static NxAppsFlyer instance = new NxAppsFlyer();

    private NxAppsFlyer() {

    }

    public static NxAppsFlyer getInstance() {
        return instance;
    }

    public void onCreate(Activity activity) {
        AppsFlyerLib.getInstance().setImeiData("IMEI_DATA_HERE");
        AppsFlyerLib.getInstance().setAndroidIdData("ANDROID_ID_DATA_HERE");
        AppsFlyerLib.getInstance().startTracking(activity.getApplication(), "YOUR_APPSFLYER_DEV_KEY");
        // Set after tracking starts. The currency applies to revenue values such as the af_revenue
        // that onPurchase sends.
        AppsFlyerLib.getInstance().setCurrencyCode("USD");
    }

    public void onRegistered(Activity context, String account) {
        _LOGGER.debug("onLogin");
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_registration_method", account);
        AppsFlyerLib.getInstance().trackEvent(context, "registration", eventValue);
    }

    public void onCreateRole(Activity context, String roleName){
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("AF_CreateRole", roleName);
        AppsFlyerLib.getInstance().trackEvent(context, "CreateRole", eventValue);
    }

    public void onFinishTutorial(Activity context){
        // Sends the event with no value map.
        AppsFlyerLib.getInstance().trackEvent(context, "tutorialcompletion", null);
    }

    /**
     * Sends two events: "revenue" carries the price string under af_revenue, then "purchase"
     * carries productID under af_content_id, sent on the application context. The price is passed
     * as given and is not parsed.
     */
    public void onPurchase(Activity context, String price, String productID) {
        _LOGGER.debug("onPurchase");
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_revenue", price);
        AppsFlyerLib.getInstance().trackEvent(context, "revenue", eventValue);

        Map<String, Object> contentMap = new HashMap<String, Object>();
        contentMap.put("af_content_id",productID);
        AppsFlyerLib.getInstance().trackEvent(context.getApplicationContext(), "purchase", contentMap);
    }

    public void onRoleLevel(Activity context, int roleLevel){
        Map<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(context.getApplicationContext(), "level21", eventValue);
    }

    /**
     * The role ID is sent under the key "Login" with the event name "login".
     */
    public void onLogin(Activity context, String roleID) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("Login", roleID);
        AppsFlyerLib.getInstance().trackEvent(context.getApplicationContext(), "login", eventValue);
    }
}

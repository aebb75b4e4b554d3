/*
 * Connects a host activity to the M6 login, SO6Wallet, Facebook callback and AppsFlyer libraries,
 * and relays login and payment steps to a SnailAnySDKListener. ActivityOnCreate must run first,
 * because it stores the activity and listener in static fields that the later methods and
 * yn_OnLoginListener read. A successful login writes userID, and ynPay sends whatever userID
 * holds, which is the empty string before any login. The two call* methods forward the host
 * activity's permission and activity results.
 */
package com.tortetro.anysdk.handler;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.android.m6.guestlogin.BaseActivity;
import com.android.m6.guestlogin.M6_LoginManager;
import com.android.m6.guestlogin.MTOApplication;
import com.android.m6.guestlogin.listener.M6_InitializeCompletely;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.tortetro.joinutil.SnailAnySDKListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import snail.anysdk.utils.log.Logger;
import snail.anysdk.utils.log.LoggerFactory;

import vn.com.vng.fbsocial.FBSocialManagement;
import vn.com.vng.so6wallet.SO6Wallet;

public class ynActivityPlatform {
    public static  Logger _logger = LoggerFactory.getLogger(ynActivityPlatform.class);
    public static Activity s_MainActivity;
    public static SnailAnySDKListener anySDKListener;
    public static String userID = "";

    /**
     * Lazy holder idiom: the single instance is created on the first call, and only once even
     * across threads. The state itself lives in static fields shared by all callers.
     */
    public static ynActivityPlatform getInstance(){
        return ynActivityPlatformInstance.instance;
    }

    private static class ynActivityPlatformInstance{
        private static ynActivityPlatform instance = new ynActivityPlatform();
    }

    public void ActivityOnCreate(Activity context,SnailAnySDKListener _anySDKListener){
        s_MainActivity = context;
        anySDKListener = _anySDKListener;
        _logger.debug("===========s_MainActivity============ " + s_MainActivity);
        // The application is wrapped before the login library is initialized with the activity and
        // the value 1. The completion callback only logs, so nothing here waits for it.
        MTOApplication.wrap(s_MainActivity.getApplication());
        M6_LoginManager.init(s_MainActivity, 1, new M6_InitializeCompletely() {
            @Override
            public void onCompleted() {
                _logger.debug("======================SDK initialized!");
            }
        });
        // AppsFlyer setup runs in order: IMEI collection is turned off before init, init gets
        // appsFlyerConversionListener and the application context, then tracking starts and
        // deep-link data is sent for this activity.
        AppsFlyerLib.getInstance().setCollectIMEI(false);
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", appsFlyerConversionListener, context.getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(s_MainActivity.getApplication());
        AppsFlyerLib.getInstance().sendDeepLinkData(s_MainActivity);


        // Registered after init, so later login results reach yn_OnLoginListener, which fills
        // userID.
        M6_LoginManager.getInstance().registerLoginListener(new yn_OnLoginListener());
        SO6Wallet.initialize(new MyWalletListener(s_MainActivity), true);

        //获取HashKey
        try {
            // Logs, for each signing certificate, the Base64 of its SHA-1 digest (the JDK name SHA
            // means SHA-1), with a trailing newline added by Base64.DEFAULT. A failed package
            // lookup or a missing algorithm is dropped and the method carries on.
            PackageInfo info = s_MainActivity.getPackageManager().getPackageInfo(s_MainActivity.getPackageName(),PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String str = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                _logger.debug("=======================HashKey:" + str);
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {
        }

        _logger.debug("===========s_MainActivity============ " + s_MainActivity);
    }

    public void callOnRequestPermissionsResult(
            Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        BaseActivity.handleRuntimePermissionResult(activity, requestCode, permissions, grantResults);
    }

    public void callOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Whenever FBSocialManagement has a callback manager, every result goes to it alone, even
        // code 1991. Only otherwise does 1991 go to M6_LoginManager with the stored activity and
        // other codes to M6_LoginManager's callback manager; if that is null too, the result is
        // dropped.
        if (FBSocialManagement.sCallbackManager != null) {
            FBSocialManagement.sCallbackManager.onActivityResult(requestCode, resultCode, data);
        } else {
            if (requestCode == 1991) {
                M6_LoginManager.getInstance().onActivityResult(s_MainActivity, requestCode, resultCode, data);
            } else if (M6_LoginManager.sCallbackManager!=null){
                M6_LoginManager.sCallbackManager.onActivityResult(requestCode,resultCode,data);
            }
        }
    }

    public void ynCreateOrderNo(){
        // Sends two fixed strings, so anySDKListener must already be set by ActivityOnCreate.
        anySDKListener.onPaymentCreateOrderNo("overseas_yn","125");
    }

    public void ynPay(String serverID,String productID,String seria,String addInfo,int productPrice){
        _logger.debug("===========ynPay============userID:" + userID);
        _logger.debug("===========ynPay============serverID:" + serverID);
        _logger.debug("===========ynPay============price:" + productPrice);
        _logger.debug("===========ynPay============itemID:" + productID);
        _logger.debug("===========ynPay============itemdisplayname:Diamond");
        _logger.debug("===========ynPay============appTransID:" + seria);
        _logger.debug("===========ynPay============addInfo:" + addInfo);
        // The int price goes as text, e.g. 125 becomes "125", the item name is always "Diamond",
        // and seria is the app transaction ID, as the log labels show.
        SO6Wallet.show(s_MainActivity, userID, serverID, String.valueOf(productPrice), productID, "Diamond", seria, addInfo);
    }

    /**
     * Built with the instance, so it exists when ActivityOnCreate passes it to init. App-open
     * attribution is ignored and the other callbacks only log.
     */
    private AppsFlyerConversionListener appsFlyerConversionListener = new AppsFlyerConversionListener(){
        /**
         * Called when an app-open attribution is received.
         */
        @Override
        public void onAppOpenAttribution(Map<String, String> map) {

        }

        /**
         * Called when the app-open attribution has failed.
         */
        @Override
        public void onAttributionFailure(String error) {
            _logger.debug("AppsFlyer_4.8.11","error onAttributionFailure : "  + error);
        }

        /**
         * Called when the install conversion data loaded;
         * logs each key/value pair of the conversion data.
         */
        @Override
        public void onInstallConversionDataLoaded(Map<String, String> map) {
            for (String attrName : map.keySet())
                _logger.debug("AppsFlyer_4.8.11", "attribute: " + attrName + " = " + map.get(attrName));
        }

        /**
         * Called when the install conversion data request has failed.
         */
        @Override
        public void onInstallConversionFailure(String error) {
            _logger.debug("AppsFlyer_4.8.11","error getting conversion data: "+error);

        }
    };
}

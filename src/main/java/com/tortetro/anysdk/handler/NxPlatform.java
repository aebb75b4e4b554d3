/*
 * Carries out this channel's account, order, payment, web view and language calls from one
 * singleton. platformInit must run before logout, switch-account or the language picker, since
 * those report through the listener it keeps. Sign-in state is ynActivityPlatform.userID, where
 * the empty string means nobody is signed in. The server id passes from the order and login-info
 * calls to the pay call through PlatFromDefine, because ynCreateOrderNo takes no arguments and
 * platformCallPay reads the id back from there.
 */
package com.tortetro.anysdk.handler;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.android.m6.guestlogin.M6_LoginManager;
import com.pelverel.libapplicationkit.PlatFromDefine;
import com.pelverel.libapplicationkit.SnailAlertDialog;
import com.tortetro.anysdk.third.NxAppsFlyer;
import com.tortetro.anysdk.third.NxFaceBookCollect;
import com.tortetro.joinutil.SnailAnySDKListener;

import java.util.HashMap;
import java.util.List;

import snail.anysdk.utils.log.Logger;
import snail.anysdk.utils.log.LoggerFactory;

/**
 * This channel's platform calls. Login results come back through yn_OnLoginListener; the rest
 * report to the listener kept by platformInit.
 */
public class NxPlatform {
    public static Logger _logger = LoggerFactory.getLogger(NxPlatform.class);
    private Activity _activity;
    private SnailAnySDKListener _listener;

    public static NxPlatform getInstance() {
        return NxPlatformInstance.instance;
    }

    private static class NxPlatformInstance {
        private static final NxPlatform instance = new NxPlatform();
    }

    public void platformInit(Activity activity, SnailAnySDKListener listener, String strLanguage) {
        _activity = activity;
        _listener = listener;
        _logger.debug("===========platformInit language = " + strLanguage);
    }

    public void setDebugMode(boolean debug) {
        PlatFromDefine.setPlatformIsdebug(debug);
    }

    public void platformLogin(Activity activity) {
        M6_LoginManager.getInstance().login(activity);
    }

    /**
     * Signs the current user out and returns that user's id, or null when nobody is signed in.
     */
    private String logoutUser(Activity activity) {
        String oldUserID = ynActivityPlatform.userID;
        // The empty id is the only signed-out marker, and it is reset below only after the
        // manager's logout, so a second call finds it empty and returns null.
        if (oldUserID.isEmpty()) {
            return null;
        }
        M6_LoginManager.getInstance().logout(activity);
        ynActivityPlatform.userID = "";
        return oldUserID;
    }

    /**
     * Example: signed in as u, the first call reports onLogoutSuccess [u] and a second call
     * reports onLogoutFail.
     */
    public void platformLogout(Activity activity) {
        String oldUserID = logoutUser(activity);
        if (oldUserID == null) {
            _listener.onLogoutFail("nobody is signed in");
        } else {
            _listener.onLogoutSuccess(oldUserID);
        }
    }

    public void platformSwitchAccount(Activity activity) {
        String oldUserID = logoutUser(activity);
        if (oldUserID == null) {
            _listener.onSwitchAccountFail("nobody is signed in");
        } else {
            // The old id is reported before the new login starts, so the game sees the switch
            // success first and then a fresh onLoginSuccess.
            _listener.onSwitchAccountSuccess(oldUserID);
            platformLogin(activity);
        }
    }

    public void platformEnterUserCenter(Activity activity) {
        M6_LoginManager.getInstance().showUserCenter(activity);
    }

    /**
     * Only finishes the activity; no event is sent to the listener.
     */
    public void callExitGame(Activity activity) {
        activity.finish();
    }

    public void platformCreateOrderNo(Activity activity, String strServerId, String strAccountId, String extra) {
        // ynCreateOrderNo reads no arguments, so the server id is stored here for the order and
        // for the later pay call.
        PlatFromDefine.setStrTempServerID(strServerId);
        ynActivityPlatform.getInstance().ynCreateOrderNo();
    }

    public void platformCreateOrderNoWithSnailCoin(Activity activity, String strServerId, String strProductId,
                                                   String strProductPrice, String strProductName, String strPoint,
                                                   String strExt) {
        // Ends the same way as platformCreateOrderNo, keeping only the server id.
        PlatFromDefine.setStrTempServerID(strServerId);
        ynActivityPlatform.getInstance().ynCreateOrderNo();
    }

    public void platformCallPay(Activity activity, String strSerial, String strProductId, int nAmount, float fPrice,
                                String strProductName, String strProductDes, String strUserId, String strFrontUrl,
                                String strBackUrl, String strToken, String strChannelOrder, String strSignature,
                                String strExt) {
        // The price is truncated to int, so 4.99 becomes 4, and the server id is whichever one the
        // last order or login-info call stored.
        ynActivityPlatform.getInstance().ynPay(PlatFromDefine.getStrTempServerID(), strProductId, strSerial, strExt, (int) fPrice);
    }

    public void platformSubmitLoginInfo(Activity activity, int nRoleLevel, String strRoleName, String strRoleId,
                                        int nVipLevel, String strServerId, String strServerName, String strAppUid,
                                        String strExt) {
        // Overwrites any server id stored by an earlier order call.
        PlatFromDefine.setStrTempServerID(strServerId);
        // The role id goes to one collector and the role name to the other.
        NxAppsFlyer.getInstance().onLogin(activity, strRoleId);
        NxFaceBookCollect.getInstance().onLogin(activity, strRoleName);
    }

    /**
     * A dialog holding a WebView that loads the url, heightRate of the screen high and widthRate of
     * it wide.
     */
    public void platformShowWebView(Activity activity, String strUrl, int nAlign, float fHeightRate, float fWidthRate) {
        WebView webView = new WebView(activity);
        webView.loadUrl(strUrl);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(webView);
        dialog.show();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The size is set after show so it applies to the shown window; each rate multiplies the
        // screen size and is truncated, so a width of 1080 pixels at a rate of 0.8 gives 864.
        dialog.getWindow().setLayout((int) (metrics.widthPixels * fWidthRate), (int) (metrics.heightPixels * fHeightRate));
    }

    /**
     * Reports the index, in PlatFromDefine's language list, of the language picked.
     */
    public void callPopLanguageSelectView(Activity activity) {
        // The list is captured for the callback, which runs when a language is tapped.
        final List<HashMap<String, String>> languages = PlatFromDefine.getLocalLanguages();
        SnailAlertDialog.setOnLanguageListener(new SnailAlertDialog.ILanguage() {
            @Override
            public void onLanguageListener(String key) {
                // The tapped key is matched against each entry's language_package, and the first
                // match's position is reported; a key that matches nothing reports nothing.
                for (int n = 0; n < languages.size(); n++) {
                    if (key.equals(languages.get(n).get("language_package"))) {
                        _listener.OnLanguageSelectValue(n);
                        return;
                    }
                }
            }
        });
        // The listener is set before the dialog shows, so the first tap already finds it.
        SnailAlertDialog.showLanguage(activity, languages);
    }

    /**
     * The four calls below are not offered by this channel; each only logs.
     */
    public void platformOpenPayTypeSwitch(Activity activity) {
        _logger.debug("===========platformOpenPayTypeSwitch is not offered by this channel");
    }

    public void platformPopSnailCoinRecharge(Activity activity) {
        _logger.debug("===========platformPopSnailCoinRecharge is not offered by this channel");
    }

    public void platformKakaoLogoffAccount(Activity activity) {
        _logger.debug("===========platformKakaoLogoffAccount is not offered by this channel");
    }

    public void platformParameter(Bundle args) {
        _logger.debug("===========platformParameter is not offered by this channel");
    }
}

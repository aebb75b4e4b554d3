/*
 * Implements the SDK's main entry points by logging each call and, where supported, passing its
 * arguments unchanged to the shared NxPlatform handler. callInit is the only method that sets the
 * listener. It also hands the listener and the activity to ynActivityPlatform and NxPlatform. Many
 * methods only log, including the role, task, rank, launch, Facebook, ads and most Kakao calls.
 * All state lives in static fields, so every instance shares the same handlers and listener.
 */
package com.tortetro.joinutil;

import android.app.Activity;
import android.os.Bundle;

import com.tortetro.anysdk.handler.NxPlatform;
import com.tortetro.anysdk.handler.ynActivityPlatform;

import snail.anysdk.ISnailAnySDKMain;
import snail.anysdk.utils.log.Logger;
import snail.anysdk.utils.log.LoggerFactory;

public class SnailAnySDKMain implements ISnailAnySDKMain {
    /**
     * The handler singletons are fetched once, when the class loads, and every method below uses
     * these static references.
     */
    private static ynActivityPlatform ynActivity = ynActivityPlatform.getInstance();
    private static NxPlatform _nxPlatform = NxPlatform.getInstance();
    /**
     * Set only by callInit; null until callInit runs, and replaced each time it runs again.
     */
    private static SnailAnySDKListener _snailAnySDKListener;
    private static Logger _logger = LoggerFactory.getLogger(SnailAnySDKMain.class);

    @Override
    public void callInit(Activity activity, SnailAnySDKListener listener, String strLanguage) {
        _logger.debug("=====================callInit");
        // The listener is stored before either handler is called, so the field already holds it
        // while they initialize.
        _snailAnySDKListener = listener;
        _logger.debug("===========callInit snailAnySDKListener = " + listener);
        // ynActivityPlatform gets the stored listener first. NxPlatform.platformInit then gets the
        // same listener plus the language string.
        ynActivity.ActivityOnCreate(activity, _snailAnySDKListener);
        _nxPlatform.platformInit(activity, listener, strLanguage);
    }

    @Override
    public void callSetDebugMode(boolean debug) {
        _logger.debug("=====================callSetDebugMode");
        // The debug flag goes only to NxPlatform; ynActivityPlatform is not told.
        _nxPlatform.setDebugMode(debug);
    }

    @Override
    public void callLogin(Activity activity) {
        _logger.debug("=====================callLogin");
        _nxPlatform.platformLogin(activity);
    }

    @Override
    public void callCreateOrderNo(Activity activity, String strServerId, String strAccountId, String extra) {
        _logger.debug("=====================callCreateOrderNo");
        // Forwards the server ID, account ID and extra string unchanged; this method is void, so
        // it returns no order number.
        _nxPlatform.platformCreateOrderNo(activity, strServerId, strAccountId,extra);
    }

    @Override
    public void callLogout(Activity activity) {
        _logger.debug("=====================callLogout");
        _nxPlatform.platformLogout(activity);
    }

    @Override
    public void callEnterUserCenter(Activity activity) {
        _logger.debug("=====================callEnterUserCenter");
        _nxPlatform.platformEnterUserCenter(activity);
    }

    @Override
    public void callExitGameSDK(Activity activity) {
        _logger.debug("=====================callExitGameSDK");
        // Exit goes to NxPlatform.callExitGame, not to a platform-prefixed method like the other
        // calls.
        _nxPlatform.callExitGame(activity);
    }

    @Override
    public boolean callChannelhasSwitchAccount(Activity activity) {
        _logger.debug("=====================callChannelhasSwitchAccount");
        // Always reports that account switching is available, for any activity; the platform is
        // not asked.
        return true;
    }

    @Override
    public void callPopPayplatformSelectView(Activity activity) {
        _logger.debug("=====================callPopPayplatformSelectView");
        _nxPlatform.platformOpenPayTypeSwitch(activity);
    }

    /**
     * The achievement calls only log; the achievement ID is ignored.
     */
    @Override
    public void callReportGoogleAchievement(Activity activity, String strAchivementId) {
        _logger.debug("=====================callReportGoogleAchievement");
    }

    @Override
    public void callShowGoogleAchievements(Activity activity) {
        _logger.debug("=====================callShowGoogleAchievements");
    }

    @Override
    public void callPay(Activity activity,
                        String strSerial,
                        String strProductId,
                        int nAmount,
                        float fPrice,
                        String strProductName,
                        String strProductDes,
                        String strUserId,
                        String strFrontUrl,
                        String strBackUrl,
                        String strToken,
                        String strChannelOrder,
                        String strSignature,
                        String strExt) {
        _logger.debug("=====================callPay");
        // All fourteen arguments pass through in the same order. The amount stays an int and the
        // price a float, with no checks or conversion here.
        _nxPlatform.platformCallPay(activity, strSerial, strProductId, nAmount, fPrice, strProductName, strProductDes, strUserId, strFrontUrl, strBackUrl, strToken, strChannelOrder, strSignature, strExt);
    }

    @Override
    public void callSwitchAccount(Activity activity) {
        _logger.debug("=====================callSwitchAccount");
        _nxPlatform.platformSwitchAccount(activity);
    }

    @Override
    public void callSubmitLoginInfo(Activity activity, int nRoleLevel, String strRoleName, String strRoleId, int nVipLevel, String strServerId, String strServerName, String strAppUid, String strExt
    ) {
        _logger.debug("=====================callSubmitLoginInfo");
        // Role and server details are passed through in the order they are declared; the role and
        // VIP levels are ints and the IDs are strings.
        _nxPlatform.platformSubmitLoginInfo(activity, nRoleLevel, strRoleName, strRoleId, nVipLevel, strServerId, strServerName, strAppUid, strExt);
    }

    @Override
    public void callCreateRole(Activity activity, String strRoleName, String strRoleId,
                               String strServerId, String strServerName, String strExt) {
        // From here down to callLaunchFail, the role creation, level-up, task, cost, rank,
        // friend-count and launch reports are logged and then dropped.
        _logger.debug("=====================callCreateRole");
    }

    @Override
    public void callRoleLevelUp(Activity activity, int nRoleLevel, String strRoleName, String strRoleId,
                                String strServerId, String strServerName, String strExt) {
        _logger.debug("=====================callRoleLevelUp");
    }

    @Override
    public void callRoleSubmitTask(Activity activity, int nTaskId, String strTaskName,
                                   String strServerId, String strServerName) {
        _logger.debug("=====================callRoleSubmitTask");
    }

    @Override
    public void callCostSubmit(Activity activity, int nCost, String strServerId, String strServerName) {
        _logger.debug("=====================callCostSubmit");
    }

    @Override
    public void callRefreshRank(Activity activity, int nRank, String strServerId, String strServerName) {
        _logger.debug("=====================callRefreshRank");
    }

    @Override
    public void callFriendNum(Activity activity, int friends, String serverId, String serverName) {
        _logger.debug("=====================callFriendNum");
    }

    @Override
    public void callLaunchSuccess(Activity activity, String strAccountIdThird) {
        _logger.debug("=====================callLaunchSuccess");
    }

    @Override
    public void callLaunchFail(Activity activity) {
        _logger.debug("=====================callLaunchFail");
    }

    @Override
    public void callShowWebView(Activity activity, String strUrl, int nAlign, float fHeightRate, float fAspect) {
        _logger.debug("=====================callShowWebView");
        // Passes the URL and layout values unchanged; nAlign, fHeightRate and fAspect are not
        // range-checked here.
        _nxPlatform.platformShowWebView(activity, strUrl, nAlign, fHeightRate, fAspect);
    }

    @Override
    public void callOpenURL(Activity activity, String strURL) {
        // callOpenURL and the Facebook, action and ads calls below only log and reach no handler.
        _logger.debug("=====================callOpenURL");
    }

    @Override
    public void callFacebookInviteFunction(Activity activity, String strFBLinkURL, String strFBPreviewImageURL) {
        _logger.debug("=====================callFacebookInviteFunction");
    }

    @Override
    public void callFacebookShareFunction(Activity activity, String strFBTitle, String strFBDescription, String strFBCaption, String strFBLinkUrl) {
        _logger.debug("=====================callFacebookShareFunction");
    }

    @Override
    public void callActionLaunchInitFunction(Activity activity) {
        _logger.debug("=====================callActionLaunchInitFunction");
    }

    @Override
    public void callActionEnterForegroundFunction(Activity activity) {
        _logger.debug("=====================callActionEnterForegroundFunction");
    }

    @Override
    public void callActionEnterBackgroundFunction(Activity activity) {
        _logger.debug("=====================callActionEnterBackgroundFunction");
    }

    @Override
    public void callActionAdsEventFunction(Activity activity, String strEventType, String strEventId, int nValue) {
        _logger.debug("=====================callActionAdsEventFunction");
    }

    public void callPlatformParameter(Bundle args) {
        _logger.debug("=====================callPlatformParameter");
        _nxPlatform.platformParameter(args);
    }

    @Override
    public void callCreateOrderNoWithPayPlatform(Activity activity, String strServerId, String strProductId, String strPrice,
                                                 String strProductName, String strCurrency) {
        // Order creation with a pay platform only logs. callCreateOrderNo and
        // callCreateOrderNoWithSnailCoin are the variants that reach NxPlatform.
        _logger.debug("=====================callCreateOrderNoWithPayPlatform");
    }

    /**
     * Only logs; the Kakao friend queries and the invite send nothing, and no listener callback
     * fires from here.
     */
    public void callKakaoGetInvitableFriends(Activity activity) {
        _logger.debug("=====================callKakaoGetInvitableFriends");
    }

    public void callKakaoInviteFriend(Activity activity, String strTemplateId, String strKakaoUid, String strExt) {
        _logger.debug("=====================callKakaoInviteFriend");
    }

    public void callKakaoLogout(Activity activity) {
        _logger.debug("=====================callKakaoLogout");
        // Kakao logout reuses the general platformLogout, the same call that callLogout makes.
        _nxPlatform.platformLogout(activity);
    }

    public void callKakaoLogoffAccount(Activity activity) {
        _logger.debug("=====================callKakaoLogoffAccount");
        // Account logoff uses its own platform method, separate from logout.
        _nxPlatform.platformKakaoLogoffAccount(activity);
    }

    public void callKakaoGetInstalledFriends(Activity activity) {
        _logger.debug("=====================callKakaoGetInstalledFriends");
    }

    public void callDownloadIcon(Activity activity, String strUrl, String strMd5) {
        // Icon download only logs; the URL and MD5 are ignored, and OnDownloadIconResult is not
        // triggered from here.
        _logger.debug("=====================callDownloadIcon");
    }

    @Override
    public void callPopLanguageSelectView(Activity activity) {
        _logger.debug("=====================callPopLanguageSelectView");
        _nxPlatform.callPopLanguageSelectView(activity);
    }

    @Override
    public void callPopSnailCoinRechargeFunction(Activity activity) {
        _logger.debug("=====================callPopSnailCoinRechargeFunction");
        _nxPlatform.platformPopSnailCoinRecharge(activity);
    }

    @Override
    public void callCreateOrderNoWithSnailCoin(Activity activity,
                                               String strServerId,
                                               String strProductId,
                                               String strProductPrice,
                                               String strProductName,
                                               String strPoint,
                                               String strExt) {
        _logger.debug("=====================callCreateOrderNoWithSnailCoin");
        // The SnailCoin order forwards its six strings to NxPlatform in the same order, as the
        // recharge popup above also goes to NxPlatform.
        _nxPlatform.platformCreateOrderNoWithSnailCoin(activity, strServerId, strProductId, strProductPrice, strProductName, strPoint, strExt);
    }

}

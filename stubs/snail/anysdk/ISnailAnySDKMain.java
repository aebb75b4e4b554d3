package snail.anysdk;

import android.app.Activity;

import com.tortetro.joinutil.SnailAnySDKListener;

/**
 * Stand-in for the channel SDK's entry interface, which no registry serves: the calls that
 * SnailAnySDKMain implements.
 */
public interface ISnailAnySDKMain {
    void callInit(Activity activity, SnailAnySDKListener listener, String strLanguage);
    void callSetDebugMode(boolean debug);
    void callLogin(Activity activity);
    void callCreateOrderNo(Activity activity, String strServerId, String strAccountId, String extra);
    void callLogout(Activity activity);
    void callEnterUserCenter(Activity activity);
    void callExitGameSDK(Activity activity);
    boolean callChannelhasSwitchAccount(Activity activity);
    void callPopPayplatformSelectView(Activity activity);
    void callReportGoogleAchievement(Activity activity, String strAchivementId);
    void callShowGoogleAchievements(Activity activity);
    void callPay(Activity activity, String strSerial, String strProductId, int nAmount, float fPrice, String strProductName, String strProductDes, String strUserId, String strFrontUrl, String strBackUrl, String strToken, String strChannelOrder, String strSignature, String strExt);
    void callSwitchAccount(Activity activity);
    void callSubmitLoginInfo(Activity activity, int nRoleLevel, String strRoleName, String strRoleId, int nVipLevel, String strServerId, String strServerName, String strAppUid, String strExt);
    void callCreateRole(Activity activity, String strRoleName, String strRoleId, String strServerId, String strServerName, String strExt);
    void callRoleLevelUp(Activity activity, int nRoleLevel, String strRoleName, String strRoleId, String strServerId, String strServerName, String strExt);
    void callRoleSubmitTask(Activity activity, int nTaskId, String strTaskName, String strServerId, String strServerName);
    void callCostSubmit(Activity activity, int nCost, String strServerId, String strServerName);
    void callRefreshRank(Activity activity, int nRank, String strServerId, String strServerName);
    void callFriendNum(Activity activity, int friends, String serverId, String serverName);
    void callLaunchSuccess(Activity activity, String strAccountIdThird);
    void callLaunchFail(Activity activity);
    void callShowWebView(Activity activity, String strUrl, int nAlign, float fHeightRate, float fAspect);
    void callOpenURL(Activity activity, String strURL);
    void callFacebookInviteFunction(Activity activity, String strFBLinkURL, String strFBPreviewImageURL);
    void callFacebookShareFunction(Activity activity, String strFBTitle, String strFBDescription, String strFBCaption, String strFBLinkUrl);
    void callActionLaunchInitFunction(Activity activity);
    void callActionEnterForegroundFunction(Activity activity);
    void callActionEnterBackgroundFunction(Activity activity);
    void callActionAdsEventFunction(Activity activity, String strEventType, String strEventId, int nValue);
    void callCreateOrderNoWithPayPlatform(Activity activity, String strServerId, String strProductId, String strPrice, String strProductName, String strCurrency);
    void callPopLanguageSelectView(Activity activity);
    void callPopSnailCoinRechargeFunction(Activity activity);
    void callCreateOrderNoWithSnailCoin(Activity activity, String strServerId, String strProductId, String strProductPrice, String strProductName, String strPoint, String strExt);
}

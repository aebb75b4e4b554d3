/*
 * The set of callbacks that SnailAnySDKMain.callInit stores and hands to ynActivityPlatform and
 * NxPlatform. Through it they report login, logout, payment, binding, account switching, social
 * and language results back to the caller.
 */
package com.tortetro.joinutil;

public interface SnailAnySDKListener {
    /**
     * Login success carries the account ID, user name, session and an int user type; the failure
     * and cancel callbacks carry only a message.
     */
    public void onLoginSuccess(String AccountID, String username, String session, int usertype);

    public void onLoginFail(String strMessage);

    public void onLoginCancel(String strMessage);

    public void onLogoutSuccess(String strMessage);

    public void onLogoutFail(String strMessage);


    public void onPaySuccess(String productID, String extra);

    public void onPayFail(String strMessage);

    public void onPayCancel(String strMessage);
    
    public void onBindEmailSuccess(String strMessage);
    
    public void onBindEmailFail(String strMessage);

    public void onBindMobileSuccess(String strMessage);

    public void onBindMobileFail(String strMessage);
    
    public void onBindAccountSuccess(String strMessage);
    
    public void onBindAccountFail(String strMessage);
    
    public void onSwitchAccountSuccess(String strMessage);
    
    public void onSwitchAccountFail(String strMessage);

    public void OnPlatformPayTypeSwitch(String strMessage);

    public void OnDownloadIconResult(String strFlag, String strMessage);

    public void OnGetKakaoInvitablefriendsResult(String strMessage);

    /**
     * Kakao and Facebook results report their outcome through an int flag instead of separate
     * success and fail methods.
     */
    public void OnKakaoInviteResult(int nFlag, String strMessage, String strAppFriends);

    public void OnGetInstalledFriendsResult(String strMessage);

    public void OnKakaoLogoutResult(int nFlag);

    public void OnFacebookShareResult(int nFlag);

    public void OnFacebookInviteResult(int nFlag);
    
    public void OnLanguageSelectValue(int type);

    //create order
    public void onPaymentCreateOrderNo(String strProductId,String strOrderNo);
}

/*
 * Receives M6_LoginManager login results. Success records the user ID for later payments and
 * forwards a login string to the SDK listener, while failure and cancel are only logged.
 */
package com.tortetro.anysdk.handler;

import com.android.m6.guestlogin.M6_LoginManager;

class yn_OnLoginListener implements M6_LoginManager.OnLoginListener{
    //登陆
    private static final int LOGIN_TYPE_ACCOUNT = 0;
    private static final int LOGIN_TYPE_KEY = 1;

    /**
     * @param userId     用户登录之后返回的UserID
     * @param userName   用户登录之后返回的userName
     * @param sessionId  用户登录之后返回的SessionID
     * @param loginType  登录类型
     */
    @Override
    public void onLoginSuccessful(String userId, String userName, String sessionId, String loginType, String countryISO, String FBToken, String FB_expirationtime, String GG_Authcode, String socialID) {
        //登陆成功
        ynActivityPlatform.userID = userId;
        // Example: sessionId "s9" and userId "42" give "#cack_gmids9,42,1,V2.0". There is no
        // separator between the prefix and sessionId.
        String loginStr = "#cack_gmid" + sessionId + "," + userId + ",1,V2.0";
        NxPlatform._logger.error("===========onLoginSuccessful userID = " + userId);
        NxPlatform._logger.error("===========onLoginSuccessful loginType = " + loginType);
        NxPlatform._logger.error("===========onLoginSuccessful anySDKListener = " + ynActivityPlatform.anySDKListener);

        // Needs ActivityOnCreate to have set anySDKListener first. The type passed is
        // LOGIN_TYPE_KEY, which is 1.
        ynActivityPlatform.anySDKListener.onLoginSuccess(userId, sessionId, loginStr, LOGIN_TYPE_KEY);
        NxPlatform._logger.error("===========onLoginSuccessful anySDKListener.onLoginSuccess");

    }

    @Override
    public void onLoginFailed(int i, String s) {
        NxPlatform._logger.error("===========onLoginFailed: i=" + i + " onLoginFailed: s=" + s);
    }

    @Override
    public void onLoginCanceled() {
        NxPlatform._logger.error("===========onLoginCanceled");
    }
}

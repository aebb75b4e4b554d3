/*
 * Reports game milestones to Facebook App Events through a lazily created singleton. onAppCreate
 * initializes the SDK and then activates app event logging. Each other method makes a new
 * AppEventsLogger for the given activity and logs one event with a small parameter Bundle.
 */
package com.tortetro.anysdk.third;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

public class NxFaceBookCollect {

    public static NxFaceBookCollect getInstance(){
        return NxFaceBookCollectSelf.INSTANCE;
    }

    private static class NxFaceBookCollectSelf{
        private static final NxFaceBookCollect INSTANCE = new NxFaceBookCollect();
    }

    /**
     * 启动Facebook的APP事件跟踪机制，在onCreate()方法中执行即可
     */
    public void onAppCreate(Application application){
        // The SDK is initialized before activateApp, which relies on it being set up.
        FacebookSdk.sdkInitialize(application.getApplicationContext());
        AppEventsLogger.activateApp(application);
    }

    /**
     * 用户注册完成时调用
     * @param regName 用户注册方法
     */
    public void onRegistered(Activity context , String regName){
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        params.putString("fb_registration_method" , regName);
        logger.logEvent("fb_mobile_complete_registration" , params);
    }

    /**
     * 教程完成时调用
     */
    public void onFinishTutorial(Activity context){
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        params.putString("fb_success" , "1");
        logger.logEvent("fb_mobile_tutorial_completion" , params);
    }

    /**
     * 用户付款成功时调用
     * @param cost 用户付款金额
     */
    public void onPurchase(Activity context , String cost , String productName){

        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        // cost is parsed as a double, so a non-numeric string throws NumberFormatException and
        // null throws as well. BigDecimal.valueOf keeps the decimal text, e.g. "4.99" becomes 4.99
        // rather than a long binary expansion. The currency is always USD.
        logger.logPurchase(BigDecimal.valueOf(Double.valueOf(cost)), Currency.getInstance("USD"));

    }

    /**
     * 游戏角色等级提升时调用
     */
    public void onRoleLevel(Activity context , int roleLevel){

        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        // Only levels 17, 20, 30 and 40 are logged, each with fb_level set to the level as text.
        // Any other level, e.g. 25, logs nothing.
        switch (roleLevel){
            case 17:
                params.putString("fb_level" , "17");
                logger.logEvent("fb_mobile_level_achieved" , params);
                break;
            case 20:
                params.putString("fb_level" , "20");
                logger.logEvent("fb_mobile_level_achieved" , params);
                break;
            case 30:
                params.putString("fb_level" , "30");
                logger.logEvent("fb_mobile_level_achieved" , params);
                break;
            case 40:
                params.putString("fb_level" , "40");
                logger.logEvent("fb_mobile_level_achieved" , params);
                break;
        }
    }


    public void onRoleVipLevel(Activity context,int vipLevel){
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        // Every VIP level is logged, e.g. 3 is sent as fb_vip_level "3".
        params.putString("fb_vip_level" , String.valueOf(vipLevel));
        logger.logEvent("fb_mobile_vip_level_achieved" , params);
    }

    /**
     * 用户登录时调用
     */
    public void onLogin(Activity context,String roleName) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        params.putString("roleName", roleName);
        // Logs a custom "login" event whose only parameter is the role name.
        logger.logEvent("login", params);
    }


}

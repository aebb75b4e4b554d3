/*
 * Receives the lifecycle calls that SnailAnySDKActivityWrapper makes by class and method name,
 * logs each one, and passes a few of them to shared handler singletons. App creation and activity
 * start and stop go to NxCollect. Activity and permission results go to ynActivityPlatform. The
 * other callbacks only log. The handlers are static, so every instance shares them.
 */
package com.tortetro.joinutil;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.tortetro.anysdk.handler.NxCollect;
import com.tortetro.anysdk.handler.NxFacebook;
import com.tortetro.anysdk.handler.ynActivityPlatform;
import com.tortetro.anysdk.third.ImageUtil;

import snail.anysdk.ISnailAnySDKActivity;
import snail.anysdk.utils.log.Logger;
import snail.anysdk.utils.log.LoggerFactory;

public class SnailAnySDKActivityMain implements ISnailAnySDKActivity {
    /**
     * The handler singletons are fetched once, when this class initializes, and every instance
     * shares them.
     */
    public static ynActivityPlatform ynActivity = ynActivityPlatform.getInstance();
    private static NxCollect _nxCollect = NxCollect.getInstance();
    public static NxFacebook _nxFaceBook = NxFacebook.getInstance();
    public static Logger _logger = LoggerFactory.getLogger(SnailAnySDKActivityMain.class);

    @Override
    public void onApplicationOnCreate(Application app) {
        _logger.debug("=====================onApplicationOnCreate");
        // Collection starts for the Application before ImageUtil is initialized with the same
        // Application.
        _nxCollect.CollectOnAppCreate(app);
        ImageUtil.init(app);
    }

    @Override
    public void callOnStart(Activity activity) {
        _logger.debug("=====================callOnStart");
        _nxCollect.CollectOnStart(activity);
    }

    @Override
    public void callOnRestart(Activity activity) {
        _logger.debug("=====================callOnRestart");

    }

    @Override
    public void callOnPause(Activity activity) {
        _logger.debug("=====================callOnPause");
    }

    @Override
    public void callOnResume(Activity activity) {
        _logger.debug("=====================callOnResume");
    }

    @Override
    public void callOnStop(Activity activity) {
        _logger.debug("=====================callOnStop");
        _nxCollect.CollectOnStop(activity);

    }

    @Override
    public void callOnDestroy(Activity activity) {
        _logger.debug("=====================callOnDestroy");

    }

    @Override
    public void callOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        _logger.debug("=====================callOnActivityResult");
        // Only the request code, result code and data are passed on; the activity argument is
        // dropped here.
        ynActivity.callOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void callOnNewIntentFunction(Activity activity, Intent intent) {
        _logger.debug("=====================callOnNewIntentFunction");

    }

    @Override
    public void callOnConfigurationChanged(Activity activity, Configuration config) {
        _logger.debug("=====================callOnConfigurationChanged");
    }

    @Override
    public void callOnSaveInstanceState(Activity activity, Bundle outState) {
        _logger.debug("=====================callOnSaveInstanceState");

    }

    public void callOnRequestPermissionsResult(final Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        _logger.debug("=====================callOnRequestPermissionsResult");
        ynActivity.callOnRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

}

/*
 * Singleton that forwards lifecycle points to the measurement collectors: app creation starts the
 * Facebook one, an activity start starts the AppsFlyer one, and a stop only logs.
 */
package com.tortetro.anysdk.handler;

import android.app.Activity;
import android.app.Application;

import com.tortetro.anysdk.third.NxAppsFlyer;
import com.tortetro.anysdk.third.NxFaceBookCollect;

import snail.anysdk.utils.log.Logger;
import snail.anysdk.utils.log.LoggerFactory;

/**
 * Starts the measurement SDKs from the app's and the activity's lifecycle.
 */
public class NxCollect {
    private static final Logger _logger = LoggerFactory.getLogger(NxCollect.class);

    public static NxCollect getInstance() {
        return NxCollectSelf.INSTANCE;
    }

    /**
     * The JVM loads this holder on the first getInstance call, so the instance is made once and
     * lazily.
     */
    private static class NxCollectSelf {
        private static final NxCollect INSTANCE = new NxCollect();
    }

    public void CollectOnAppCreate(Application app) {
        NxFaceBookCollect.getInstance().onAppCreate(app);
    }

    public void CollectOnStart(Activity activity) {
        NxAppsFlyer.getInstance().onCreate(activity);
    }

    public void CollectOnStop(Activity activity) {
        _logger.debug("===========CollectOnStop");
    }
}

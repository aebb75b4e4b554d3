/*
 * Holds a lazily created singleton, made once by its nested holder class on the first getInstance
 * call.
 */
package com.tortetro.anysdk.third;

import android.app.Activity;

public class NxGoogle {
    public static NxGoogle getInstance(){
        return NxGooglesSelf.INSTANCE;
    }

    public void GoogleShowAchievement(Activity activity){
    }

    public void GoogleReportAchievement(Activity activity,final String achievementID){
    }

    private static class NxGooglesSelf {
        private static final NxGoogle INSTANCE = new NxGoogle();
    }
}

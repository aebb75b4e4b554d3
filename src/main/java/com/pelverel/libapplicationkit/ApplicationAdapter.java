package com.pelverel.libapplicationkit;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tortetro.joinutil.SnailAnySDKActivityWrapper;

/**
 * The app: keeps its context for PlatFromDefine and hands its creation to the SDK.
 */
public class ApplicationAdapter extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PlatFromDefine.Init(this);
        SnailAnySDKActivityWrapper.getInstance().callOnAppOnCreate(this);
    }

    /**
     * The meta-data string of that name in the manifest's application, or null.
     */
    public static String getMetaData(String name) {
        try {
            Bundle metaData = PlatFromDefine.getContext().getPackageManager()
                    .getApplicationInfo(PlatFromDefine.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

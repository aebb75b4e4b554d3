/*
 * Hosts the game's GL view as the activity's content. During onCreate it reads language.ini,
 * stores the language list in PlatFromDefine, lets SnailLanguage settle the saved language from
 * that list, and only then starts the SDK. Pause and resume reach the GL view after the base
 * class, so its render thread stops and restarts with the activity.
 */
package com.pelverel.libapplicationkit;

import android.os.Bundle;

import com.tortetro.joinutil.SnailAnySDKActivity;

import java.util.HashMap;
import java.util.List;

/**
 * The game's activity: shows the GL view, loads the language list and starts the SDK.
 */
public class ApplicationActivity extends SnailAnySDKActivity {
    private ApplicationGLSurfaceView glSurfaceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        glSurfaceView = new ApplicationGLSurfaceView(this);
        setContentView(glSurfaceView);
        IniReader iniReader = new IniReader(this, "language.ini", true);
        // language_count must parse as an integer, or onCreate throws before the SDK starts.
        int count = Integer.parseInt(iniReader.getValue("language", "language_count"));
        List<HashMap<String, String>> languages = iniReader.getListValues("language", count);
        PlatFromDefine.setLocalLanguages(languages);
        SnailLanguage.getLocal(this, languages);
        SnailAnySDKKit.init(this);
    }

    public void runOnGLThread(Runnable runnable) {
        glSurfaceView.queueEvent(runnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        glSurfaceView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        glSurfaceView.onResume();
    }
}

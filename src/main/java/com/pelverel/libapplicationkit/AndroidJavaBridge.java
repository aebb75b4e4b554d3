package com.pelverel.libapplicationkit;

import android.util.Log;

import java.util.Arrays;

/**
 * Hands SDK results to the game: each event goes to the one listener the game sets.
 */
public class AndroidJavaBridge {
    private static final AndroidJavaBridge instance = new AndroidJavaBridge();
    private Listener listener;

    public interface Listener {
        void onEvent(String name, Object[] args);
    }

    public static AndroidJavaBridge getInstance() {
        return instance;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void invoke(String name, Object... args) {
        if (listener == null) {
            Log.d("AndroidJavaBridge", "no listener for " + name + " " + Arrays.toString(args));
        } else {
            listener.onEvent(name, args);
        }
    }
}

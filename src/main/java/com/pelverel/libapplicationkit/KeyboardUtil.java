/*
 * Reports soft keyboard height changes by hooking the global layout of a view. On each layout
 * pass, unless isSoftKeyboardUseText on the given surface view returns true, it starts a
 * background thread that polls the visible frame and then calls the listener. The static
 * lastKeyboardHeight and lastCallbackTime are shared by every registered listener and read and
 * written only under the class lock.
 */
package com.pelverel.libapplicationkit;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardUtil {

    public interface KeyboardChangedListener {
        public void onKeyboardChanged(int visibleHeight);
    }

    private static final String TAG = "KeyboardUtil";
    static int lastKeyboardHeight = -1;
    static long lastCallbackTime = -1;

    public static void registerKeyboardListener(final View view, final ApplicationGLSurfaceView applicationGLSurfaceView, final KeyboardChangedListener listener) {
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (applicationGLSurfaceView.isSoftKeyboardUseText())
                    return;
                // The wait can spin for up to a second, so it runs off the UI thread, and the
                // listener is therefore called on this worker thread.
                new Thread(new Runnable() {
                    public void run() {
                        final int keyboardHeight = waitForKeyboardPopup(view);

                        synchronized (KeyboardUtil.class) {
                            long timeNow = System.currentTimeMillis();
                            // Suppress duplicate callbacks
                            if (keyboardHeight != lastKeyboardHeight
                                    || timeNow - lastCallbackTime >= 100) {
                                listener.onKeyboardChanged(keyboardHeight);
                                lastKeyboardHeight = keyboardHeight;
                                lastCallbackTime = System.currentTimeMillis();
                            }
                        }
                    }
                }).start();
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                globalLayoutListener);
    }

    // Polls for up to one second until the visible frame is smaller than
    // the root view by more than a third; returns that difference, or 0.
    static int waitForKeyboardPopup(View view) {
        long start = System.currentTimeMillis();
        Rect r;
        int h;
        long delta = 0;
        while (delta < 1000) {
            r = new Rect();
            view.getWindowVisibleDisplayFrame(r);
            h = view.getRootView().getHeight();
            long after = System.currentTimeMillis();
            delta = after - start;

            int hdiff = h - (r.bottom - r.top);

            if (hdiff > h / 3)
                return hdiff;
        }
        return 0;
    }
}

package com.pelverel.libapplicationkit;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.inputmethod.InputMethodManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game's GL view. The game engine's renderer is not part of this layer: a plain renderer that
 * clears each frame stands in for it.
 */
public class ApplicationGLSurfaceView extends GLSurfaceView {

    public ApplicationGLSurfaceView(Context context) {
        super(context);
        setRenderer(new Renderer() {
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            }

            public void onSurfaceChanged(GL10 gl, int width, int height) {
                GLES20.glViewport(0, 0, width, height);
            }

            public void onDrawFrame(GL10 gl) {
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            }
        });
    }

    /**
     * True while the input method is active on this view.
     */
    public boolean isSoftKeyboardUseText() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive(this);
    }
}

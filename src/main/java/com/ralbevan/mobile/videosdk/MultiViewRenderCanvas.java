/*
 * Pairs a GLSurfaceView with the YYVideo.RenderMode to draw it in; both fields are public and
 * mutable.
 */
package com.ralbevan.mobile.videosdk;

import android.opengl.GLSurfaceView;

public class MultiViewRenderCanvas {
    public GLSurfaceView mGLSurfaceView;
    public YYVideo.RenderMode mRenderMode;

    public MultiViewRenderCanvas(GLSurfaceView mGLSurfaceView, YYVideo.RenderMode mRenderMode) {
        this.mGLSurfaceView = mGLSurfaceView;
        this.mRenderMode = mRenderMode;
    }
}

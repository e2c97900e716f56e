/*
 * Reports render environment init failure and the current render frame rate.
 */
package com.ralbevan.mobile.videosdk;

public interface RenderStatusCallback {
    void envInitFailed();

    void informRenderFps(int fps);
}

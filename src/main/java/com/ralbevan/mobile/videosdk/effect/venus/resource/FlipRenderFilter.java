package com.ralbevan.mobile.videosdk.effect.venus.resource;

import android.opengl.GLES20;

import com.ralbevan.mobile.videosdk.filter.RgbaRenderFilter;

/**
 * Copies a texture upside down into a framebuffer, turning the sticker engine's output back to
 * the orientation of its input.
 */
public class FlipRenderFilter {
    public RgbaRenderFilter mFilter;

    public boolean isInit() {
        return mFilter != null && mFilter.isInitialized();
    }

    public boolean init() {
        // True leaves the rotation table's y coordinates as they are, where FilterBase otherwise
        // flips them.
        mFilter = new RgbaRenderFilter(true);
        mFilter.init();
        return mFilter.isInitialized();
    }

    /**
     * Draws srcTexture into fbo, whose colour attachment is dstTexture, over the current viewport.
     */
    public void draw(int srcTexture, int dstTexture, int fbo) {
        // The filter's size stays 0, so the caller's viewport is kept; init must have succeeded
        // first.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo);
        mFilter.useProgram();
        mFilter.setAlpha(1.0f);
        mFilter.draw(new int[]{srcTexture}, null, null, 0);
        mFilter.unUseProgram();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void release() {
        if (mFilter != null) {
            mFilter.destroy();
            mFilter = null;
        }
    }
}

package com.ralbevan.mobile.videosdk.effect.venus.resource;

import android.opengl.GLES20;

/**
 * A framebuffer with an RGBA texture of a given size, made in the GL context current at onInit.
 */
public class FilterGLResource {
    public int[] mFbo = {0};
    public int[] mTexture = {0};

    public boolean onInit(int width, int height) {
        // Frees any objects from an earlier onInit, so calling it again for a new size does not
        // leak them.
        onDestroy();
        GLES20.glGenTextures(1, mTexture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture[0]);
        // Null data allocates width x height RGBA storage without filling it.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Clamp-to-edge wrapping with no mipmaps keeps non-power-of-two sizes usable as textures
        // in GLES 2.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glGenFramebuffers(1, mFbo, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFbo[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, mTexture[0], 0);
        boolean complete = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER) == GLES20.GL_FRAMEBUFFER_COMPLETE;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        if (!complete) {
            // On failure both ids go back to 0 and false is returned.
            onDestroy();
        }
        return complete;
    }

    public void onDestroy() {
        // Ids of 0 are skipped, so a second call deletes nothing.
        if (mFbo[0] != 0) {
            GLES20.glDeleteFramebuffers(1, mFbo, 0);
            mFbo[0] = 0;
        }
        if (mTexture[0] != 0) {
            GLES20.glDeleteTextures(1, mTexture, 0);
            mTexture[0] = 0;
        }
    }

    public int fbo0() {
        return mFbo[0];
    }

    public int tex0() {
        return mTexture[0];
    }
}

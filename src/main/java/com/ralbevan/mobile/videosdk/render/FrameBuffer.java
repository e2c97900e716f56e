/*
 * Wraps one GL framebuffer object whose color attachment is an RGBA texture of the given size.
 * init creates the framebuffer and texture and leaves the previous framebuffer binding as it found
 * it. bind records the currently bound framebuffer and binds this one; unbind rebinds the recorded
 * one. Drawing and readPixels act on whatever framebuffer is bound in between. drawWithTexture
 * draws the texture through a lazily created RgbaRenderFilter, and release deletes the GL objects
 * and is also reached from finalize. Every GL call here needs a current GL context on the calling
 * thread.
 */
package com.ralbevan.mobile.videosdk.render;

import android.opengl.GLES20;

import com.ralbevan.mobile.videosdk.filter.RgbaRenderFilter;

import java.nio.ByteBuffer;

import sdk.host.core.log.Logger2;

public class FrameBuffer {
    public static final String TAG = "FrameBuffer";
    public int mWidth;
    public int mHeight;
    /**
     * 0 means no framebuffer has been created or it has been deleted by release.
     */
    public int mFbo = 0;
    /**
     * Binding that was active when bind ran; 0 outside a bind/unbind pair.
     */
    public int mPreFbo = 0;
    public int mFboTexture = 0;
    public int mDepthBuffer = 0;//深度缓存
    public boolean mIsInited = false;
    /**
     * Set by bind and cleared by unbind; it stops a second bind from overwriting mPreFbo with this
     * object's own id.
     */
    public boolean mIsBinded = false;

    public RgbaRenderFilter mRenderFilter;
    public ByteBuffer mRgbaBuffer;

    public FrameBuffer() {
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * RGBA with 4 bytes per pixel and no row padding; for example, width 640 gives 2560 bytes per
     * row.
     */
    public int getRowStride() {
        return mWidth * 4;
    }

    public int getFboId() {
        return mFbo;
    }

    public int getFboTexture() {
        return mFboTexture;
    }

    public boolean isInitialized() {
        return mIsInited;
    }

    /**
     * release returns early once mIsInited is false, so an explicit earlier release makes this
     * call only log.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            release();
        } finally {
            super.finalize();
        }
    }

    // 获取当前绑定的帧缓冲对象
    public static int getCurrentFbo() {
        // GL_FRAMEBUFFER_BINDING yields the name of the bound framebuffer, or 0 for the default
        // one.
        int[] fbo = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, fbo, 0);
        return fbo[0];
    }

    //绑定fbo
    public boolean bind() {
        if (!mIsInited) {
            Logger2.e(TAG, "not init");
            return false;
        }
        if (mIsBinded) {
            Logger2.e(TAG, "already binded. can not bind again");
            return false;
        }
        // Saved so that unbind can restore the caller's framebuffer, which lets a bind happen
        // while another FBO is active.
        mPreFbo = getCurrentFbo();
        //使用绑定过的FrameBuffer对象
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFbo);
        mIsBinded = true;
        return true;
    }

    public boolean drawWithTexture() {
        return drawWithTexture(false);
    }

    /**
     * Draws mFboTexture into whatever framebuffer is bound at call time, usually after unbind, and
     * clears it to opaque black first. The filter is built on first use; if its init fails, the
     * filter is dropped and the next call tries again.
     */
    public boolean drawWithTexture(boolean shouldVideoFlip) {
        if (mRenderFilter == null) {
            mRenderFilter = new RgbaRenderFilter();
            mRenderFilter.init();
            if (!mRenderFilter.isInitialized()) {
                mRenderFilter = null;
                Logger2.e(TAG, "create RgbaRenderFilter failed");
                return false;
            }
        }

        mRenderFilter.setFlipVertical(shouldVideoFlip);
        mRenderFilter.useProgram();
        mRenderFilter.setAlpha(1.0f);
        mRenderFilter.setSize(mWidth, mHeight);
        // The filter reads texture unit 0, so the FBO texture is bound there.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFboTexture);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        int[] textures = new int[1];
        textures[0] = mFboTexture;
        mRenderFilter.draw(textures, null, null, 0);
        mRenderFilter.unUseProgram();
        return true;
    }

    public boolean readPixels(byte[] pixels) {
        // The array must hold width*height*4 bytes; for example, 1280x720 needs 3,686,400. The
        // call reads from the currently bound framebuffer, starting at its lower-left corner, so
        // rows arrive bottom row first.
        if (pixels == null || pixels.length < (mWidth * mHeight * 4)) {
            return false;
        }
        //读取当前帧缓冲中的像素
        GLES20.glReadPixels(0, 0, mWidth, mHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(pixels));
        return true;
    }

    public boolean getPixels(final int texture, byte[] pixels) {
        if (pixels == null || pixels.length < (mWidth * mHeight * 4)) {
            return false;
        }
        // The given texture becomes color attachment 0 of the currently bound framebuffer and
        // stays attached after the call returns.
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, texture, 0);
        GLES20.glReadPixels(0, 0, mWidth, mHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(pixels));
        return true;
    }

    //解绑fbo
    public boolean unbind() {
        // Valid only after a successful bind on an initialized object.
        if (!mIsInited || !mIsBinded) {
            Logger2.e(TAG, "invalid status");
            return false;
        }

         //恢复之前的帧缓冲区
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mPreFbo);
        mIsBinded = false;
        // Reset so the next bind records a fresh previous binding.
        mPreFbo = 0;
        return true;
    }

    /**
     * glFinish blocks until every GL command issued so far has completed.
     */
    public void waitForFinished() {
        if (!mIsInited) {
            Logger2.e(TAG, "invalid status");
            return;
        }
        //保证所有的命令都执行完毕
        GLES20.glFinish();
    }

    public boolean init(final int width, final int height) {
        // On non-positive sizes the object stays uninitialized. A second init returns true without
        // resizing, even if the size differs.
        if (width <= 0 || height <= 0) {
            return false;
        }
        if (mIsInited) {
            Logger2.d(TAG, "already inited");
            return true;
        }

        try {
            // glGetError returns and clears one pending error, so this drains an error left by
            // earlier calls that would otherwise be blamed on the calls below; a failure here is
            // only logged.
            checkGlError("clear");
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            Logger2.logThrowable(TAG, "clear failed", ex);
        }
        mWidth = width;
        mHeight = height;
         try {
            int[] name = new int[1];
            // 生成一个帧缓冲对象
            GLES20.glGenFramebuffers(1, name, 0);
            checkGlError("glGenFramebuffers");
            mFbo = name[0];
            // Captured so that init restores the caller's binding once the attachment is done.
            int preFbo = getCurrentFbo();
            mFboTexture = createTexture(mWidth, mHeight);

            //绑定命名指定FBO的缓冲区id
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFbo);
            checkGlError("glBindFramebuffer");

            //将纹理附着到帧缓冲的颜色附着点
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, mFboTexture, 0);
            checkGlError("glFramebufferTexture2D");

            // Throws when the framebuffer is incomplete; the catch below logs it, and mIsInited
            // stays false.
            checkFramebufferStatus();

            //重新绑定之前的fbo给帧缓冲区
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, preFbo);
            mIsInited = true;
            Logger2.d(TAG, " == init ==");
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            Logger2.logThrowable(TAG, "init failed", ex);
        }
        return mIsInited;
    }

    public void release() {
        Logger2.d(TAG, "=== release ===");
        if (!mIsInited) {
            return;
        }

        // Cleared first, so a second release or a later finalize returns at the check above.
        mIsInited = false;
        // The recorded binding is restored only when it is a non-default framebuffer, that is,
        // when mPreFbo is greater than 0.
        if (mIsBinded && mPreFbo > 0) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mPreFbo);
        }

        if (mRenderFilter != null) {
            mRenderFilter.destroy();
            mRenderFilter = null;
        }

        if (mFbo != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{mFbo}, 0);
            mFbo = 0;
        }
        if (mFboTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{mFboTexture}, 0);
            mFboTexture = 0;
        }
        mRgbaBuffer = null;
    }

    /**
     * Creates a texture.
     */
    private int createTexture(int width, int height) {
        // Allocates width x height RGBA storage of unsigned bytes with no initial data (null
        // pixels). Neither filter uses mipmaps, and clamp-to-edge wrapping suits sizes that are
        // not powers of two in GLES 2. The new texture is left bound to GL_TEXTURE_2D.
        int[] texId = new int[1];
        int texTarget = GLES20.GL_TEXTURE_2D;
        int internalFormat = GLES20.GL_RGBA;//使用RGBA32作为颜色buffer
        int format = GLES20.GL_RGBA;//像素格式
        int type = GLES20.GL_UNSIGNED_BYTE;//像素的颜色分量

        GLES20.glGenTextures(1, texId, 0);
        checkGlError("glGenTextures");

        GLES20.glBindTexture(texTarget, texId[0]);
        checkGlError("glBindTexture");

        // Create texture storage.
        GLES20.glTexImage2D(texTarget, 0, internalFormat, width, height, 0,
                format, type, null);
        checkGlError("glTexImage2D");

        // Set parameters.  We're probably using non-power-of-two dimensions, so
        // some values may not be available for use.
        GLES20.glTexParameteri(texTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(texTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(texTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(texTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError("glTexParameteri");

        return texId[0];
    }

    /**
     * Creates a 16-bit depth renderbuffer of the given size, stores its name in mDepthBuffer and
     * leaves it bound to GL_RENDERBUFFER.
     */
    private int createRenderBuffer(int width, int height) {
        int[] renderBuffers = new int[1];
        GLES20.glGenRenderbuffers(1, renderBuffers, 0);
        checkGlError("glGenRenderbuffers");
        mDepthBuffer = renderBuffers[0];
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, mDepthBuffer);
        checkGlError("glBindRenderbuffer " + mDepthBuffer);
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height);
        checkGlError("glRenderbufferStorage");
        return renderBuffers[0];
    }

    /**
     * Checks only one error flag per call. The code appears in hex, so GL_INVALID_OPERATION is
     * reported as "502".
     */
    public static void checkGlError(final String op) {
        final int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException("GL Operation '" + op + "' caused error " + Integer.toHexString(error) + "!");
        }
    }


    /**
     * Any status other than complete throws. Statuses not listed below leave msg empty, so the
     * message is just ":" followed by the hex status.
     */
    public static void checkFramebufferStatus() {
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        String msg = "";
        switch (status) {
            case GLES20.GL_FRAMEBUFFER_COMPLETE:
                break;
            case GLES20.GL_FRAMEBUFFER_UNSUPPORTED:
                /*
                 * Indicates that the combination of internal formats of the attached images
                 * violates an implementation-dependent set of restrictions.
                 */
                msg = "GL_FRAMEBUFFER_UNSUPPORTED";
                break;
            case GLES20.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT:
                /*
                 * Indicates that one or more of the framebuffer attachment points are framebuffer incomplete.
                 */
                msg = "GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT";
                break;
            case GLES20.GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT:
                /*
                 * Indicates that the framebuffer does not have at least one image attached to it.
                 */
                msg = "GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT";
                break;
            case GLES20.GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS:
                /*
                 * Indicates that the dimensions of the framebuffer attachments differ.
                 */
                msg = "GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS";
                break;
        }
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            throw new RuntimeException(msg + ":" + Integer.toHexString(status));
        }
    }

}

package sdk.host.core.video.gl;

import android.opengl.GLES20;

/**
 * An off-screen target in a GlContext: a pbuffer surface that makes the context current, and a
 * framebuffer with an RGBA texture of the same size that draws go into.
 */
public class GlRenderSurface {
    public GlContext glEnv;
    /**
     * The pbuffer surface handle of glEnv, made on the first makeCurrent.
     */
    public Object context;
    public int width, height;
    public int textureId = -1;
    public int frameBufferId = -1;

    public GlRenderSurface(GlContext glEnv) {
        this.glEnv = glEnv;
    }

    /**
     * This only takes effect before the first makeCurrent and bindFrameBuffer. The surface and the
     * texture are each created once, with the size at that time.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void makeCurrent() {
        // The pbuffer is made on the first call, using width and height as they are then.
        if (context == null) {
            context = glEnv.createOffscreenSurface(width, height);
        }
        glEnv.makeCurrent(context);
    }

    /**
     * Binds the framebuffer, creating it and its texture first if needed, and sets the viewport
     * to the whole target.
     */
    public void bindFrameBuffer() {
        // -1 marks the texture and framebuffer as not created yet, so they are made only once.
        if (frameBufferId == -1) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            textureId = ids[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            // Null data allocates width × height RGBA storage and leaves its content undefined.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            // Clamp-to-edge with non-mipmap filters keeps a non-power-of-two texture complete in
            // GLES 2, for example 720 × 1280.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glGenFramebuffers(1, ids, 0);
            frameBufferId = ids[0];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, textureId, 0);
            // Only the texture is unbound; the framebuffer stays bound for the draws that follow.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        } else {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        }
        // The viewport is set on every bind because another target may have changed it.
        GLES20.glViewport(0, 0, width, height);
    }
}

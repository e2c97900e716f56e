/*
 * Runs a GlFilter over an I420 frame offscreen and returns the result as I420 bytes. drawTexture
 * uploads the three planes into luminance textures. setRotationAndFlip prepares the vertex and
 * texture coordinates that draw hands to the filter. draw renders into this surface's framebuffer,
 * reads the pixels back and repacks them into planes. The GL context must be current for
 * setFilter, drawTexture, draw and destroy, and setFilter must come before draw.
 */
package com.ralbevan.mobile.video.proc;

import android.opengl.GLES20;
import android.os.SystemClock;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import sdk.host.core.video.gl.GlContext;
import sdk.host.core.video.gl.GlFilter;
import sdk.host.core.video.gl.GlRenderSurface;
import sdk.host.core.video.gl.TextureRotation;

public class GlOffScreenSurface extends GlRenderSurface {
    /**
     * Texture names for the Y, U and V planes in that order; -1 marks one not yet created, which
     * drawTexture checks.
     */
    public int[] textureIds;
    public GlFilter filter;
    public GlRotation rotation;
    /**
     * Size of the framebuffer area read back in draw, and therefore the size of the planes written
     * to out.
     */
    public int outputWidth, outputHeight;
    /**
     * drawTexture overwrites these but does not recompute the coordinates, so a new input size
     * takes effect only at the next setRotationAndFlip.
     */
    public int inputWidth, inputHeight;
    public boolean flipHorizontal, flipVertical;

    /**
     * logTime returns at once unless this is set.
     */
    public boolean timingEnabled = false;
    public long lastTimestamp = 0;

    /**
     * Corners of a full clip-space quad: bottom-left, bottom-right, top-left, top-right.
     */
    public static final float vertexCoords[] = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    public static final float textureCoords[] = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };
    /**
     * Direct, native-order buffers so GL can read them outside the Java heap; each float takes 4
     * bytes, hence the length × 4 allocation.
     */
    public final FloatBuffer vertexBuffer;
    public final FloatBuffer textureBuffer;

    public GlOffScreenSurface(GlContext c, int width, int height) {
        super(c);
        setSize(width, height);
        textureIds = new int[3];
        for (int i = 0; i < 3; i++)
            textureIds[i] = -1;

        vertexBuffer = ByteBuffer.allocateDirect(vertexCoords.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) vertexBuffer.put(vertexCoords)).position(0);

        textureBuffer = ByteBuffer.allocateDirect(textureCoords.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();

        outputWidth = width;
        outputHeight = height;
        inputWidth = width;
        inputHeight = height;
        // Must come after the buffers and sizes are assigned, because it fills both buffers from
        // them.
        setRotationAndFlip(GlRotation.NORMAL, false, false);
    }

    public void setRotationAndFlip(GlRotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        this.rotation = rotation;

        int width = outputWidth;
        int height = outputHeight;
        // For quarter turns the output sides are swapped, so the fit compares the input with the
        // rotated output.
        if (rotation == GlRotation.ROTATION_270 ||
                rotation == GlRotation.ROTATION_90) {
            width = outputHeight;
            height = outputWidth;
        }

        // Scale that makes the input cover the output. For a 720x1280 output and 640x480 input,
        // ratio1 is 1.125 and ratio2 is 2.667. ratioMax 2.667 gives 1707x1280, so ratioWidth ≈
        // 2.37 and ratioHeight is 1.0.
        float ratio1 = (float) width / inputWidth;
        float ratio2 = (float) height / inputHeight;
        float ratioMax = Math.max(ratio1, ratio2);
        int imageWidthNew = Math.round(inputWidth * ratioMax);
        int imageHeightNew = Math.round(inputHeight * ratioMax);

        float ratioWidth = imageWidthNew / (float) width;
        float ratioHeight = imageHeightNew / (float) height;

        // texture coordinates are chosen by the rotation's ordinal
        float[] textureCords;
        // Ordinals 1 to 3 pick the 90, 180 and 270 tables and any other ordinal gets no rotation,
        // so reordering GlRotation changes which table is used.
        int ordinal = this.rotation.ordinal();
        if (ordinal == 1) {
            textureCords = TextureRotation.TEXTURE_ROTATED_90;
        } else if (ordinal == 2) {
            textureCords = TextureRotation.TEXTURE_ROTATED_180;
        } else if (ordinal == 3) {
            textureCords = TextureRotation.TEXTURE_ROTATED_270;
        } else {
            textureCords = TextureRotation.TEXTURE_NO_ROTATION;
        }
        // Flipping builds a new array instead of writing into the TextureRotation table it came
        // from; this branch changes only the u values at even indices.
        if (this.flipHorizontal) {
            textureCords = new float[]{
                    TextureRotation.flip(textureCords[0]), textureCords[1],
                    TextureRotation.flip(textureCords[2]), textureCords[3],
                    TextureRotation.flip(textureCords[4]), textureCords[5],
                    TextureRotation.flip(textureCords[6]), textureCords[7],
            };
        }
        // Changes only the v values at odd indices; it can apply on top of a horizontal flip.
        if (this.flipVertical) {
            textureCords = new float[]{
                    textureCords[0], TextureRotation.flip(textureCords[1]),
                    textureCords[2], TextureRotation.flip(textureCords[3]),
                    textureCords[4], TextureRotation.flip(textureCords[5]),
                    textureCords[6], TextureRotation.flip(textureCords[7]),
            };
        }
        // Each x is divided by ratioHeight and each y by ratioWidth. One ratio is about 1 and the
        // other at least 1, so the quad stays within clip space and shrinks along at most one
        // axis.
        float[] vertexCords = new float[]{
                vertexCoords[0] / ratioHeight, vertexCoords[1] / ratioWidth,
                vertexCoords[2] / ratioHeight, vertexCoords[3] / ratioWidth,
                vertexCoords[4] / ratioHeight, vertexCoords[5] / ratioWidth,
                vertexCoords[6] / ratioHeight, vertexCoords[7] / ratioWidth,
        };

        ((Buffer) vertexBuffer).clear();
        ((Buffer) vertexBuffer.put(vertexCords)).position(0);
        ((Buffer) textureBuffer).clear();
        ((Buffer) textureBuffer.put(textureCords)).position(0);
    }

    /**
     * Builds the filter's program in this surface's context, which must be current.
     */
    public void setFilter(GlFilter filter) {
        this.filter = filter;
        filter.init();
    }

    /**
     * Uploads the Y plane at width x height and the U and V planes at half that size into the
     * three plane textures, creating them on the first call.
     */
    public void drawTexture(byte[] y, byte[] u, byte[] v, int width, int height) {
        // Recorded for the next setRotationAndFlip only.
        inputWidth = width;
        inputHeight = height;
        byte[][] planes = {y, u, v};
        for (int i = 0; i < 3; i++) {
            // Chroma planes are half size in each direction, rounded down: a 641-wide frame gives
            // 320-wide U and V planes.
            int w = i == 0 ? width : width / 2;
            int h = i == 0 ? height : height / 2;
            // Only the first call creates and configures a texture; later calls rebind it, and
            // glTexImage2D reallocates storage if the size changed.
            if (textureIds[i] == -1) {
                GLES20.glGenTextures(1, textureIds, i);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            } else {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
            }
            // Rows of a one-byte luminance plane need not start on 4-byte boundaries (for example
            // a 161-wide U plane), so the default alignment of 4 would skew them.
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
            // Each plane array must hold at least w × h bytes.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, w, h, 0,
                    GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(planes[i]));
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Draws the plane textures through the filter into the framebuffer and reads the result back
     * into rgba. The filter writes Y, V and U into the red, green and blue channels; out receives
     * the Y plane, then the V and U planes sampled at every second pixel of every second row.
     */
    public void draw(IntBuffer rgba, byte[] out) {
        bindFrameBuffer();
        GLES20.glUseProgram(filter.programId);
        String[] samplers = {"SamplerY", "SamplerU", "SamplerV"};
        for (int i = 0; i < 3; i++) {
            // Binds the Y, U and V samplers to texture units 0, 1 and 2, which must match the
            // units filter.draw binds textureIds to.
            GLES20.glUniform1i(GLES20.glGetUniformLocation(filter.programId, samplers[i]), i);
        }
        filter.draw(textureIds, vertexBuffer, textureBuffer);
        ((Buffer) rgba).clear();
        // rgba must have room for outputWidth × outputHeight ints.
        GLES20.glReadPixels(0, 0, outputWidth, outputHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgba);
        // Restores the default framebuffer so later drawing does not land in this surface.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        // out must hold at least ySize × 3 / 2 bytes: 640x480 needs 307200 + 2 × 76800 = 460800.
        int ySize = outputWidth * outputHeight;
        int cSize = ySize / 4;
        byte[] pixel = new byte[4];
        // Writing each int back in native order recovers the bytes in the order GL stored them,
        // provided rgba views its memory in native order.
        ByteBuffer bytes = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder());
        for (int row = 0; row < outputHeight; row++) {
            for (int col = 0; col < outputWidth; col++) {
                ((Buffer) bytes).clear();
                bytes.putInt(rgba.get(row * outputWidth + col));
                ((Buffer) bytes).flip();
                bytes.get(pixel);
                // glReadPixels returns the bottom row first, so rows are written bottom up.
                int dst = outputHeight - 1 - row;
                out[dst * outputWidth + col] = pixel[0];
                // Only pixels on even rows and even columns feed the chroma planes. With width
                // 640, dst 4 and col 6 give c = 2 × 320 + 3 = 643.
                if ((dst & 1) == 0 && (col & 1) == 0) {
                    int c = (dst / 2) * (outputWidth / 2) + col / 2;
                    out[ySize + c] = pixel[1];
                    out[ySize + cSize + c] = pixel[2];
                }
            }
        }
    }

    /**
     * Frees the three plane textures, releases the context and then the environment. The surface
     * cannot draw afterwards because context, textureId and frameBufferId are cleared.
     */
    public void destroy() {
        GLES20.glDeleteTextures(1, textureIds, 0);
        GLES20.glDeleteTextures(1, textureIds, 1);
        GLES20.glDeleteTextures(1, textureIds, 2);
        textureIds[0] = -1;
        textureIds[1] = -1;
        textureIds[2] = -1;

        glEnv.releaseContext(context);
        context = null;
        textureId = -1;
        frameBufferId = -1;

        glEnv.release();
    }

    public final void logTime(String tag) {
        if (!timingEnabled)
            return;

        // Passing the literal "" only restarts the clock; any other tag logs the elapsed time and
        // then restarts it.
        if (tag == "") {
            lastTimestamp = SystemClock.uptimeMillis();
            return;
        }
        // Elapsed milliseconds are appended straight to the tag, so "upload" after 12 ms logs
        // "upload12".
        Log.e("GlOffScreenSurface", tag + (SystemClock.uptimeMillis() - lastTimestamp));
        lastTimestamp = SystemClock.uptimeMillis();
    }

    public static native int unpacketYUV(int[] textureIds, byte[] src, int width, int height);
}

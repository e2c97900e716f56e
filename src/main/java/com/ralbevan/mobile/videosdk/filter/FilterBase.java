package com.ralbevan.mobile.videosdk.filter;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.Buffer;
import java.nio.FloatBuffer;

import sdk.host.core.video.gl.GlFilter;
import sdk.host.core.video.gl.TextureRotation;

/**
 * A GLES 2 program that draws its input textures over the whole viewport. Texture i of a draw is
 * bound to unit i and to the sampler uniform "texture" + i; the uniforms "alpha", "colorOffset"
 * and "colorMat" are set when the program declares them.
 */
public abstract class FilterBase {
    /**
     * Offsets added to (Y, U, V) before the conversion matrix.
     */
    public static final float[] colorOffsetFullRange = {0.0f, -0.5f, -0.5f};
    /**
     * Video-range luma starts at 16 of 255, so Y is shifted down by that before scaling.
     */
    public static final float[] colorOffsetVideoRange = {-16.0f / 255.0f, -0.5f, -0.5f};

    /**
     * YUV to RGB matrices, column by column as GLSL mat3 takes them.
     */
    public static final float[] colorMatBt601Fullrange = {
            1.0f, 1.0f, 1.0f,
            0.0f, -0.344136f, 1.772f,
            1.402f, -0.714136f, 0.0f};
    /**
     * Example: video-range white, Y = 235/255 with U = V = 0.5, gives (219/255) x 1.164 ≈ 1.0 in
     * every channel.
     */
    public static final float[] colorMatBt601Videorange = {
            1.164f, 1.164f, 1.164f,
            0.0f, -0.392f, 2.017f,
            1.596f, -0.813f, 0.0f};
    public static final float[] colorMatBt709Fullrange = {
            1.0f, 1.0f, 1.0f,
            0.0f, -0.187324f, 1.8556f,
            1.5748f, -0.468124f, 0.0f};
    public static final float[] colorMatBt709Videorange = {
            1.164f, 1.164f, 1.164f,
            0.0f, -0.213f, 2.112f,
            1.793f, -0.533f, 0.0f};

    public static final String VERTEX_SHADER =
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "}\n";

    /**
     * Full-viewport quad in clip space, in triangle-strip order: bottom left, bottom right, top
     * left, top right.
     */
    private static final float[] VERTICES = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    public final String fragmentShader;
    public boolean flipVertical;
    public int programId = 0;
    public int positionLocation, textureCoordinateLocation;
    public float alpha = 1.0f;
    public int width, height;
    /**
     * Direct native-order buffers, since GLES20 reads client vertex arrays from native memory.
     */
    public final FloatBuffer vertexBuffer = newFloatBuffer(8);
    public final FloatBuffer textureBuffer = newFloatBuffer(8);

    /**
     * @param flipVertical true for images stored top row first, as frames from the CPU are
     */
    public FilterBase(String fragmentShader, boolean flipVertical) {
        this.fragmentShader = fragmentShader;
        this.flipVertical = flipVertical;
        ((Buffer) vertexBuffer.put(VERTICES)).position(0);
    }

    public void init() {
        if (programId == 0) {
            // A 0 result leaves isInitialized false, and the next init tries again; needs a
            // current GL context.
            programId = GlFilter.loadProgram(VERTEX_SHADER, fragmentShader);
            positionLocation = GLES20.glGetAttribLocation(programId, "position");
            textureCoordinateLocation = GLES20.glGetAttribLocation(programId, "inputTextureCoordinate");
        }
    }

    public boolean isInitialized() {
        return programId != 0;
    }

    /**
     * Must run in the context that built the program; afterwards init can build it anew.
     */
    public void destroy() {
        if (programId != 0) {
            GLES20.glDeleteProgram(programId);
            programId = 0;
        }
    }

    public void useProgram() {
        GLES20.glUseProgram(programId);
    }

    public void unUseProgram() {
        GLES20.glUseProgram(0);
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * Size of the viewport the next draws cover; 0 keeps the current viewport.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setFlipVertical(boolean flipVertical) {
        this.flipVertical = flipVertical;
    }

    /**
     * Draws with the program in use; colorOffset and colorMat may be null for RGBA input.
     *
     * @param rotation clockwise turn of the image in degrees: 0, 90, 180 or 270
     */
    public void draw(int[] textures, float[] colorOffset, float[] colorMat, int rotation) {
        float[] coords;
        if (rotation == 90) {
            coords = TextureRotation.TEXTURE_ROTATED_90;
        } else if (rotation == 180) {
            coords = TextureRotation.TEXTURE_ROTATED_180;
        } else if (rotation == 270) {
            coords = TextureRotation.TEXTURE_ROTATED_270;
        } else {
            // Any other rotation value draws unrotated.
            coords = TextureRotation.TEXTURE_NO_ROTATION;
        }
        // Cloned so the y flip below never alters the shared rotation tables.
        coords = coords.clone();
        if (!flipVertical) {
            // Odd indexes are the y of each (x, y) pair.
            for (int i = 1; i < coords.length; i += 2) {
                coords[i] = TextureRotation.flip(coords[i]);
            }
        }
        ((Buffer) textureBuffer).clear();
        ((Buffer) textureBuffer.put(coords)).position(0);

        if (width > 0 && height > 0) {
            GLES20.glViewport(0, 0, width, height);
        }
        for (int i = 0; i < textures.length; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            // Looked up by name on every draw; a missing uniform gives -1, which glUniform
            // ignores.
            GLES20.glUniform1i(GLES20.glGetUniformLocation(programId, "texture" + i), i);
        }
        GLES20.glUniform1f(GLES20.glGetUniformLocation(programId, "alpha"), alpha);
        if (colorOffset != null) {
            GLES20.glUniform3fv(GLES20.glGetUniformLocation(programId, "colorOffset"), 1, colorOffset, 0);
        }
        if (colorMat != null) {
            GLES20.glUniformMatrix3fv(GLES20.glGetUniformLocation(programId, "colorMat"), 1, false, colorMat, 0);
        }
        // Blending is on only below full alpha, and switched off again after the draw.
        boolean blend = alpha < 1.0f;
        if (blend) {
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        }
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(textureCoordinateLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordinateLocation);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(textureCoordinateLocation);
        if (blend) {
            GLES20.glDisable(GLES20.GL_BLEND);
        }
        // Only unit 0 is unbound here; units 1 and up keep their textures.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public static FloatBuffer newFloatBuffer(int count) {
        // Four bytes per float: 8 floats take 32 bytes.
        return ByteBuffer.allocateDirect(count * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
}

package com.ralbevan.mobile.videosdk.filter;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;

import sdk.host.core.video.gl.GlFilter;

/**
 * Lookup table effect with a 512x512 table of 64 cells (8 x 8), each a 64x64 red-green square
 * for one blue level. The intensity mixes the original colour (0) with the mapped one (1).
 */
public class LutEffect implements ILutEffect {
    /**
     * Example: blue 0.5 gives 31.5, mixing cell 31 (row 3, column 7) and cell 32 (row 4, column 0)
     * half and half. Red and green pick a texel inside the cell: 0 hits the centre of its first
     * texel (0.5/512), 1 the centre of its 64th (63.5/512), so sampling stays inside the cell.
     */
    public static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D lutTexture;\n" +
            "uniform float intensity;\n" +
            "void main() {\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    float blue = color.b * 63.0;\n" +
            "    vec2 cell1;\n" +
            "    cell1.y = floor(floor(blue) / 8.0);\n" +
            "    cell1.x = floor(blue) - cell1.y * 8.0;\n" +
            "    vec2 cell2;\n" +
            "    cell2.y = floor(ceil(blue) / 8.0);\n" +
            "    cell2.x = ceil(blue) - cell2.y * 8.0;\n" +
            "    vec2 inCell = vec2(0.5 / 512.0 + (63.0 / 512.0) * color.r,\n" +
            "                       0.5 / 512.0 + (63.0 / 512.0) * color.g);\n" +
            "    vec4 mapped1 = texture2D(lutTexture, cell1 * 0.125 + inCell);\n" +
            "    vec4 mapped2 = texture2D(lutTexture, cell2 * 0.125 + inCell);\n" +
            "    vec4 mapped = mix(mapped1, mapped2, fract(blue));\n" +
            "    gl_FragColor = mix(color, vec4(mapped.rgb, color.a), intensity);\n" +
            "}\n";

    private static final float[] VERTICES = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    /**
     * Texture coordinates are not flipped, so the input is drawn in its own orientation.
     */
    private static final float[] TEXTURE_COORDS = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};

    public int programId = 0;
    public int positionLocation, textureCoordinateLocation;
    public int inputTextureLocation, lutTextureLocation, intensityLocation;
    public float intensity = 1.0f;
    public final FloatBuffer vertexBuffer = FilterBase.newFloatBuffer(8);
    public final FloatBuffer textureBuffer = FilterBase.newFloatBuffer(8);

    public LutEffect() {
        ((Buffer) vertexBuffer.put(VERTICES)).position(0);
        ((Buffer) textureBuffer.put(TEXTURE_COORDS)).position(0);
    }

    /**
     * Builds the program in the current GL context.
     *
     * @param vertexShader a vertex shader with the "position" and "inputTextureCoordinate"
     *                     attributes, or null for the plain one
     */
    @Override
    public boolean initEffect(String vertexShader) {
        programId = GlFilter.loadProgram(vertexShader != null ? vertexShader : FilterBase.VERTEX_SHADER, FRAGMENT_SHADER);
        // A 0 result returns false, and processEffect then passes the input through unchanged.
        if (programId == 0) {
            return false;
        }
        positionLocation = GLES20.glGetAttribLocation(programId, "position");
        textureCoordinateLocation = GLES20.glGetAttribLocation(programId, "inputTextureCoordinate");
        inputTextureLocation = GLES20.glGetUniformLocation(programId, "inputImageTexture");
        lutTextureLocation = GLES20.glGetUniformLocation(programId, "lutTexture");
        intensityLocation = GLES20.glGetUniformLocation(programId, "intensity");
        return true;
    }

    @Override
    public void setIntensity(float intensity) {
        // Clamped to 0..1: 1.5 becomes 1, -0.2 becomes 0.
        this.intensity = Math.max(0.0f, Math.min(1.0f, intensity));
    }

    /**
     * Draws textureId through the table into the framebuffer fboId and returns fboTextureId, the
     * texture attached to it; without a program the input texture comes back unchanged.
     */
    @Override
    public int processEffect(int textureId, int lutTextureId, int width, int height, int fboId, int fboTextureId) {
        if (programId == 0) {
            return textureId;
        }
        // fboTextureId must differ from textureId and lutTextureId, as GLES leaves reading and
        // writing one texture in a draw undefined.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);
        // The viewport stays width x height after return.
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(programId);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(inputTextureLocation, 0);
        // Input on unit 0 and table on unit 1, matching the sampler uniforms set here.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lutTextureId);
        GLES20.glUniform1i(lutTextureLocation, 1);
        GLES20.glUniform1f(intensityLocation, intensity);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(textureCoordinateLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordinateLocation);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(textureCoordinateLocation);
        // Unbinds unit 1 first, then unit 0, leaving unit 0 active.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glUseProgram(0);
        return fboTextureId;
    }

    @Override
    public void releaseEffect() {
        // Repeated calls delete nothing more; needs the context that built the program.
        if (programId != 0) {
            GLES20.glDeleteProgram(programId);
            programId = 0;
        }
    }
}

/*
 * Applies exposure correction on the GPU to a frame held as separate Y, U and V textures. The
 * fragment shader converts each pixel to RGB and scales it by MIDDLE_GREY over the average
 * luminance. It then tone-maps the result and converts it back to YUV, written into the red, green
 * and blue channels. onInit must run before setAverageLum so the uniform location is known.
 * calcAvgLum is a native method taking a YUV byte array, the image size and four face edges.
 */
package com.ralbevan.mobile.video.proc;

import android.opengl.GLES20;

import sdk.host.core.video.gl.GlFilter;

public class AEFilter extends GlFilter {

    private static final String VERTEX_SHADER = "" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            " \n" +
            "varying vec2 textureCoordinate;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "}";

    // converts YUV to RGB, applies exposure correction from the average luminance and converts back to YUV
    private static final String FRAGMENT_SHADER =
            "precision mediump float;" +
                    "uniform sampler2D SamplerY;" +
                    "uniform sampler2D SamplerU;" +
                    "uniform sampler2D SamplerV;" +
                    "uniform lowp float avgLum;" +

                    "varying vec2 textureCoordinate;" +

                    "void main()" +
                    "{" +
                    "    const float MIDDLE_GREY = 0.5;" +
                    "    const float FUDGE = 0.001;" +
                    "    const float L_WHITE = 1.5;" +
                    "    mediump vec3 yuv;" +
                    "    mediump vec3 rgb;" +
                    "\t  mediump vec3 res;" +
                    "        yuv.x = texture2D(SamplerY, textureCoordinate).r;" +
                    "        yuv.y = texture2D(SamplerU, textureCoordinate).r;" +
                    "        yuv.z = texture2D(SamplerV, textureCoordinate).r;" +
                    "        yuv.xyz = yuv.xyz + vec3(-0.0625, -0.5, -0.5);" +

                    "        rgb = mat3(  1.164,   1.164,   1.164," +
                    "                         0,   -.391,   2.018," +
                    "                     1.596,   -.813,       0) * yuv;" +

                    "        rgb*= MIDDLE_GREY / (FUDGE + avgLum);" +
                    "        rgb *= (1.0 + rgb / L_WHITE);" +
                    "        rgb /= (1.0 + rgb);" +

                    "        res.x =  (0.257 * rgb.x) + (0.504 * rgb.y) + (0.098 * rgb.z) + 0.0625 ;" +
                    "        res.y  = (0.439 * rgb.x) - (0.368 * rgb.y) - (0.071 * rgb.z) + 0.500;" +
                    "        res.z = -(0.148 * rgb.x) - (0.291 * rgb.y) + (0.439 * rgb.z) + 0.500;" +

                    "        gl_FragColor = vec4(res,1.0);" +
                    "}";
    /**
     * Location of the avgLum uniform in the linked program; it is meaningful only after onInit.
     */
    public int avgLumLocation;
    /**
     * Last value given to setAverageLum; the shader reads the uniform, not this field.
     */
    public float avgLum;

    public AEFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        // programId is only set once super.onInit has built the program, so this lookup must
        // follow that call.
        avgLumLocation = GLES20.glGetUniformLocation(programId, "avgLum");
        GLES20.glGetUniformLocation(programId, "t");
        GLES20.glGetUniformLocation(programId, "b");
        GLES20.glGetUniformLocation(programId, "l");
        GLES20.glGetUniformLocation(programId, "r");
    }

    /**
     * glUseProgram is needed because glUniform1f writes to the current program, and the GL context
     * must be current. Worked example: avgLum 0.25 gives a scale of 0.5 / 0.251 ≈ 1.99. A channel
     * then at 1.0 becomes 1.0 × (1 + 1/1.5) / (1 + 1.667) ≈ 0.625.
     */
    public void setAverageLum(float avgLum) {
        this.avgLum = avgLum;
        GLES20.glUseProgram(programId);
        GLES20.glUniform1f(avgLumLocation, avgLum);
    }

    static public native float calcAvgLum(byte[] yuv,
                                          int imgWidth, int imgHeight,
                                          int faceL, int faceT, int faceR, int faceB);
}

package com.ralbevan.mobile.videosdk.filter;

/**
 * Draws a frame held in three single-channel Y, U and V textures, converted to RGB with the
 * offsets and matrix given to draw (see FilterBase's colorOffset and colorMat tables).
 */
public class YuvRenderFilter extends FilterBase {
    /**
     * Y, U and V go in texture0, 1 and 2 and are read from the red channel; output alpha is the
     * alpha uniform, and the clamp keeps results in 0..1.
     */
    public static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D texture0;\n" +
            "uniform sampler2D texture1;\n" +
            "uniform sampler2D texture2;\n" +
            "uniform vec3 colorOffset;\n" +
            "uniform mat3 colorMat;\n" +
            "uniform float alpha;\n" +
            "void main() {\n" +
            "    vec3 yuv = vec3(texture2D(texture0, textureCoordinate).r,\n" +
            "                    texture2D(texture1, textureCoordinate).r,\n" +
            "                    texture2D(texture2, textureCoordinate).r) + colorOffset;\n" +
            "    gl_FragColor = vec4(clamp(colorMat * yuv, 0.0, 1.0), alpha);\n" +
            "}\n";

    public YuvRenderFilter(boolean flipVertical) {
        super(FRAGMENT_SHADER, flipVertical);
    }
}

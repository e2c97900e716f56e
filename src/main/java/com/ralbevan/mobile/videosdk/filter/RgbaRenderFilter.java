package com.ralbevan.mobile.videosdk.filter;

/**
 * Draws one RGBA texture.
 */
public class RgbaRenderFilter extends FilterBase {
    /**
     * The sampler must be named texture0, the name FilterBase binds unit 0 to.
     */
    public static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D texture0;\n" +
            "uniform float alpha;\n" +
            "void main() {\n" +
            "    vec4 color = texture2D(texture0, textureCoordinate);\n" +
            "    gl_FragColor = vec4(color.rgb, color.a * alpha);\n" +
            "}\n";

    public RgbaRenderFilter() {
        // False makes FilterBase flip the y texture coordinates.
        this(false);
    }

    public RgbaRenderFilter(boolean flipVertical) {
        super(FRAGMENT_SHADER, flipVertical);
    }
}

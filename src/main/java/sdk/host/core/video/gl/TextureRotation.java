package sdk.host.core.video.gl;

/**
 * Texture coordinates for a quad drawn as a strip in the vertex order bottom-left, bottom-right,
 * top-left, top-right, so that an image uploaded top row first shows upright, turned clockwise by
 * 0, 90, 180 or 270 degrees.
 */
public class TextureRotation {
    /**
     * t = 0 is the first row uploaded, so the top vertices take t = 0. Bottom-left gets (0, 1).
     */
    public static final float[] TEXTURE_NO_ROTATION = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };

    /**
     * Each table lists 4 (s, t) pairs in the same vertex order, so they can be swapped for one
     * another in a draw.
     */
    public static final float[] TEXTURE_ROTATED_90 = {
            1.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            0.0f, 0.0f,
    };

    public static final float[] TEXTURE_ROTATED_180 = {
            1.0f, 0.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 1.0f,
    };

    public static final float[] TEXTURE_ROTATED_270 = {
            0.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            1.0f, 1.0f,
    };

    /**
     * Mirrors one texture coordinate: 0 becomes 1 and 1 becomes 0.
     */
    public static float flip(float coord) {
        // 0.25 becomes 0.75.
        return 1.0f - coord;
    }
}

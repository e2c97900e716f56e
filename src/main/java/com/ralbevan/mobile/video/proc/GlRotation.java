package com.ralbevan.mobile.video.proc;

/**
 * Clockwise turn of the image drawn by GlOffScreenSurface; the ordinals 1 to 3 pick the
 * TextureRotation tables.
 */
public enum GlRotation {
    /**
     * Keep this order: ordinals 1 to 3 select the TextureRotation tables.
     */
    NORMAL,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270,
}

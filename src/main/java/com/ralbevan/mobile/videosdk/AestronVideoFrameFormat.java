package com.ralbevan.mobile.videosdk;

/**
 * video frame format enum
 */
public enum AestronVideoFrameFormat {
    // YUV420 frame format, the U and V parts of the YUV420 format are planar, rather than interleaved
    I420,
    // RGBA32 frame format, order for each pixel is: [Red][Green][Blue][Alpha]
    RGBA32,
}

/*
 * Composes I420 frames stored back to back in one atlas buffer into a single picture three cells
 * wide and three tall, optionally over a background converted from RGBA. blend sizes each cell
 * from the largest render rectangle and fits each frame into its cell at that frame's render
 * position. It mirrors the frame whose uid equals mUidToMirror, then halves the picture while both
 * sides exceed 1024. getData, getWidth and getHeight hold a result only after blend returns true.
 */
package com.ralbevan.mobile.videosdk;

import java.nio.Buffer;

public class AtlasImageBlender {

    public static final int MAX_OUTPUT_WIDTH = 1024;
    public static final int MAX_OUTPUT_HEIGHT = 1024;

    public int mWidth;
    public int mHeight;
    public byte[] mImageData;

    public YYVideo.BackgroundData mBackgroundData;
    public RenderData renderDataToShow;

    static public final byte DEFAULT_YPLANE_VALUE = 20;
    static public final byte DEFAULT_UVPLANE_VALUE = 120;
    /**
     * Plane orders understood by blendSubImage: YV12 puts V before U, YUV420P puts U before V.
     */
    static public final int YV12 = 1;
    static public final int YUV420P = 2;
    static public final int DEFAULT_GRID_NUM = 3;

    public AtlasImageBlender(RenderData renderDatatmp, YYVideo.BackgroundData backgroundData) {
        mImageData = null;
        renderDataToShow = renderDatatmp;
        mBackgroundData = backgroundData;
    }

    /**
     * Copies a copyW x copyH region from (sx, sy) in src to (x, y) in dst, then the matching
     * half-size chroma region. Offsets need even values: rowOffset / 4 equals (row / 2) × (W / 2)
     * only for even rows, e.g. row 10, W 640 gives 1600 = 5 × 320. Any other format value leaves
     * the chroma offsets at 0.
     */
    private void blendSubImage(byte[] dst, int x, int y, int dstW, int dstH, int dstFormat,
                               byte[] src, int sx, int sy, int srcW, int srcH, int srcFormat, int copyW, int copyH) {
        int yPlaneSize = srcW * srcH;
        int srcRowOffset = sy * srcW;
        int dstRowOffset = y * dstW;
        int offsetDstY = x + dstRowOffset;
        int offsetSrcY = sx + srcRowOffset;

        // copy Y plane
        for (int i = 0; i < copyH; i++) {
            System.arraycopy(src, offsetSrcY, dst, offsetDstY, copyW);
            offsetDstY += dstW;
            offsetSrcY += srcW;
        }

        // copy U, V plane
        int offsetDstU = 0, offsetDstV = 0;
        int offsetSrcU = 0, offsetSrcV = 0;

        if (srcFormat == YV12) {
            int u_plane_size = srcW * srcH / 4;
            offsetSrcV = yPlaneSize + (srcRowOffset / 4) + (sx / 2);
            offsetSrcU = yPlaneSize + u_plane_size + (srcRowOffset / 4) + (sx / 2);
        } else if (srcFormat == YUV420P) {
            int u_plane_size = srcW * srcH / 4;
            offsetSrcU = yPlaneSize + (srcRowOffset / 4) + (sx / 2);
            offsetSrcV = yPlaneSize + u_plane_size + (srcRowOffset / 4) + (sx / 2);
        }

        if (dstFormat == YV12) {
            yPlaneSize = dstW * dstH;
            offsetDstV = yPlaneSize + (dstRowOffset / 4) + (x / 2);
            offsetDstU = yPlaneSize + (yPlaneSize / 4) + (dstRowOffset / 4) + (x / 2);
        } else if (dstFormat == YUV420P) {
            yPlaneSize = dstW * dstH;
            offsetDstU = yPlaneSize + (dstRowOffset / 4) + (x / 2);
            offsetDstV = yPlaneSize + (yPlaneSize / 4) + (dstRowOffset / 4) + (x / 2);
        }

        // One chroma row covers two luma rows, so copyH / 2 rows of copyW / 2 bytes are copied per
        // plane.
        for (int i = 0; i < copyH / 2; i++) {
            System.arraycopy(src, offsetSrcU, dst, offsetDstU, copyW / 2);
            System.arraycopy(src, offsetSrcV, dst, offsetDstV, copyW / 2);
            offsetDstU += (dstW / 2);
            offsetSrcU += (srcW / 2);

            offsetDstV += (dstW / 2);
            offsetSrcV += (srcW / 2);
        }
    }

    public boolean blend() {
        // On false the fields keep whatever an earlier blend produced.
        if (renderDataToShow == null || renderDataToShow.imageAtlasData == null || renderDataToShow.mRenderFrameNum <= 0) {
            return false;
        }
        int uintWidth = 0, unitHeight = 0, offset = 0;
        int imageOffsetValue = Integer.MAX_VALUE;
        for (int i = 0; i < renderDataToShow.mRenderFrameNum; i++) {
            // Sizes are rounded down to even for 4:2:0 chroma, e.g. 301 becomes 300.
            int tmpUnitWidth = (renderDataToShow.mRenderRightArray[i] - renderDataToShow.mRenderLeftArray[i]) / 2 * 2;
            int tmpUnitHeight = (renderDataToShow.mRenderBottomArray[i] - renderDataToShow.mRenderTopArray[i]) / 2 * 2;
            if (tmpUnitWidth > uintWidth)
                uintWidth = tmpUnitWidth;
            if (tmpUnitHeight > unitHeight)
                unitHeight = tmpUnitHeight;
            // The smallest top becomes row 0 of the canvas, so rectangles are placed relative to
            // the highest one.
            if (imageOffsetValue > renderDataToShow.mRenderTopArray[i])
                imageOffsetValue = renderDataToShow.mRenderTopArray[i];
        }

        // A 320x240 cell gives a 960x720 canvas and a 1036800-byte buffer; it starts zero-filled
        // wherever neither the background nor a frame covers it.
        mWidth = uintWidth * DEFAULT_GRID_NUM;
        mHeight = unitHeight * DEFAULT_GRID_NUM;
        mImageData = new byte[mWidth * mHeight * 3 / 2];

        // fill background
        if (mBackgroundData != null && mBackgroundData.rgbaBuf != null) {
            int watermarkWidth = mBackgroundData.width;
            int watermarkHeight = mBackgroundData.height;

            byte[] newWatermark = new byte[watermarkWidth * watermarkHeight * 3 / 2];
            VideoTransform.convertRGBAto420p(newWatermark, mBackgroundData.rgbaBuf, watermarkWidth,
                    watermarkHeight, true, 709);

            byte[] tmpWatermark = newWatermark;
            // The background is rescaled only when its size differs from the canvas, and it is
            // then copied over the whole canvas.
            if (watermarkWidth != mWidth || watermarkHeight != mHeight) {
                tmpWatermark = new byte[mWidth * mHeight * 3 / 2];
                VideoTransform.scaleYuv420p(tmpWatermark, mWidth, mHeight, newWatermark, watermarkWidth, watermarkHeight);
            }

            blendSubImage(mImageData, 0, 0, mWidth, mHeight, YUV420P, tmpWatermark, 0, 0, mWidth, mHeight, YUV420P, mWidth, mHeight);
        }

        // offset walks the atlas, each frame taking width × height × 3 / 2 bytes (115200 for
        // 320x240), so frames must lie in index order.
        for (int index = 0; index < renderDataToShow.mRenderFrameNum; index++) {
            int w_offset = 0;
            int h_offset = 0;
            int tmpWidth = renderDataToShow.mRenderWidthArray[index];
            int tmpHeight = renderDataToShow.mRenderHeightArray[index];
            byte[] tmpData = new byte[tmpWidth * tmpHeight * 3 / 2];

            ((Buffer) renderDataToShow.imageAtlasData).position(offset);
            renderDataToShow.imageAtlasData.get(tmpData);
            offset += (tmpWidth * tmpHeight * 3 / 2);

            // Cross-multiplying compares aspect ratios without division: 640x480 against a 320x240
            // cell gives 153600 on both sides.
            if (tmpWidth * unitHeight == tmpHeight * uintWidth) {
                byte[] newTmpData = tmpData;
                if (tmpWidth != uintWidth || tmpHeight != unitHeight) {
                    newTmpData = new byte[uintWidth * unitHeight * 3 / 2];
                    VideoTransform.scaleYuv420p(newTmpData, uintWidth, unitHeight, tmpData, tmpWidth, tmpHeight);
                }
                if (renderDataToShow.mUidToMirror == renderDataToShow.mBlendUids[index])
                    VideoTransform.convertMirroredImageYv12(newTmpData, uintWidth, unitHeight);

                // w_offset is still 0 here because a frame of equal aspect fills its cell exactly.
                blendSubImage(mImageData, renderDataToShow.mRenderLeftArray[index] + w_offset, renderDataToShow.mRenderTopArray[index] - imageOffsetValue, mWidth, mHeight, YUV420P, newTmpData, 0, 0, uintWidth, unitHeight, YUV420P, uintWidth, unitHeight);
            } else {
                float zoomW = (uintWidth) / (float) tmpWidth;
                float zoomH = unitHeight / (float) tmpHeight;
                float zoomFactor;

                int dstW = uintWidth;
                int dstH = unitHeight;
                // Otherwise the frame is scaled to cover the cell and the overflow is split about
                // evenly on both sides, the crop offset kept even for 4:2:0 chroma.
                if (zoomW > zoomH) {
                    zoomFactor = zoomW;
                    dstH = (int) (tmpHeight * zoomFactor + 0.5) / 2 * 2;
                    h_offset = ((dstH - unitHeight) / 4 * 2);
                } else {
                    zoomFactor = zoomH;
                    // Example: a 640x360 frame in a 320x240 cell gives zoomW 0.5 and zoomH ≈
                    // 0.667. dstW is then 426, and w_offset is 106 / 4 × 2 = 52, so columns 52 to
                    // 371 are kept.
                    dstW = (int) (tmpWidth * zoomFactor + 0.5) / 2 * 2;
                    w_offset = ((dstW - uintWidth) / 4 * 2);
                }

                byte[] fullTmpData = new byte[dstW * dstH * 3 / 2];
                VideoTransform.scaleYuv420p(fullTmpData, dstW, dstH, tmpData, tmpWidth, tmpHeight);

                if (renderDataToShow.mUidToMirror == renderDataToShow.mBlendUids[index])
                    VideoTransform.convertMirroredImageYv12(fullTmpData, dstW, dstH);
                blendSubImage(mImageData, renderDataToShow.mRenderLeftArray[index], renderDataToShow.mRenderTopArray[index] - imageOffsetValue, mWidth, mHeight, YUV420P, fullTmpData, w_offset, h_offset, dstW, dstH, YUV420P, uintWidth, unitHeight);
            }
        }

        // Scaling happens only when both sides exceed the maximum. Each pass halves and rounds
        // down to even: 2880x2160 becomes 1440x1080, then 720x540.
        if (mWidth > MAX_OUTPUT_WIDTH && mHeight > MAX_OUTPUT_HEIGHT) {
            // halve the output size while both sides exceed the maximum
            int scale_width = mWidth, scale_height = mHeight;
            do {
                scale_width = scale_width / 4 * 2;
                scale_height = scale_height / 4 * 2;
            } while (scale_width > MAX_OUTPUT_WIDTH && scale_height > MAX_OUTPUT_HEIGHT);

            byte[] tmpData = new byte[scale_width * scale_height * 3 / 2];
            VideoTransform.scaleYuv420p(tmpData, scale_width, scale_height, mImageData, mWidth, mHeight);

            mImageData = tmpData;
            mWidth = scale_width;
            mHeight = scale_height;
        }

        return true;
    }

    /**
     * Returns the array blend filled, not a copy.
     */
    public byte[] getData() {
        return mImageData;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}

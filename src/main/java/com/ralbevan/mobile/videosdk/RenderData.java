/*
 * Mutable holder for one frame to render: YUV and atlas buffers, color-range flags, size,
 * mirroring state and per-slot layout for several blended sources. Per-slot values sit in
 * nine-entry arrays read at the same index together, as slot 0 is in toString and yuvBufferSize.
 */
package com.ralbevan.mobile.videosdk;

import java.nio.ByteBuffer;

public class RenderData {
    public ByteBuffer imageYuvData = null;

    public boolean isFrontCamera;

    public boolean preview = false;
    public boolean rendered = false;
    public boolean isBt709 = false;
    public boolean isFullRange = true;
    public int width = 0;
    public int height = 0;
    public int encWidthForShow = 0;
    public int encHeightForShow = 0;
    public boolean mNeedMirrored = false;
    public boolean mMirrorSwitched = false;
    public ByteBuffer imageAtlasData = null;
    public int mRenderFrameNum = 0;
    public long mUidToMirror = 0;
    public int mRenderWidthBase = 0;
    public int mRenderHeightBase = 0;
    /**
     * Every per-slot array is fixed at nine entries; slots never written stay zero.
     */
    public long[] mBlendUids = new long[9];
    public int[] mRenderWidthArray = new int[9];
    public int[] mRenderHeightArray = new int[9];
    // 上下左右裁剪范围
    public int[] mRenderLeftArray = new int[9];
    public int[] mRenderRightArray = new int[9];
    public int[] mRenderTopArray = new int[9];
    public int[] mRenderBottomArray = new int[9];
    public int[] mColorMatrixArray = new int[9];
    public int[] mIsFullRangeArray = new int[9];
    public int[] mRenderModeArrayAtlas = new int[9];

    public RenderData() {
    }

    @Override
    public String toString() {
        // Prints only slot 0 of each array, with the crop in left, top, right, bottom order; the
        // YUV and atlas buffers are not printed.
        return "RenderData{" +
                ", preview=" + preview +
                ", rendered=" + rendered +
                ", mRenderFrameNum=" + mRenderFrameNum +
                ", mUidToMirror=" + mUidToMirror +
                ", mRenderWidthBase=" + mRenderWidthBase +
                ", mRenderHeightBase=" + mRenderHeightBase +
                ", mBlendUids=" + mBlendUids[0] +
                ", mRenderWidthArray=" + mRenderWidthArray[0] +
                ", mRenderHeightArray=" + mRenderHeightArray[0] +
                ", mRenderLeftArray=" + "(" + mRenderLeftArray[0] + "," + mRenderTopArray[0] + "," + mRenderRightArray[0] + "," + mRenderBottomArray[0] +
                ", mRenderModeArrayAtlas=" + mRenderModeArrayAtlas[0] +
                '}';
    }

    /**
     * 计算首个渲染块的YUV缓冲区大小
     */
    public int yuvBufferSize() {
        // Slot 0 width times height times 3/2: 1280x720 gives 921600*3/2 = 1382400 bytes; the int
        // multiplication happens before the division.
        return this.mRenderWidthArray[0] * this.mRenderHeightArray[0] * 3 / 2;
    }
}

/*
 * Mutable per-frame record that carries pixel data, counters, timestamps, flags and sizes between
 * rendering and encoding stages.
 */
package com.ralbevan.mobile.videosdk.render;

public class FrameInfo {
    /* 当前帧的数据 */
    public byte[] data = null;
    /* 帧计数 */
    public int frameCounter = 0;
    /* 编码用的时间戳 */
    public long timestampPass2Encoder = 0;

    /* 是否是新的一帧 */
    public boolean isNew = false;
    public boolean endSignal = false;
    /* 标注当前帧是否已经被丢弃 */
    public boolean isSkipped = false;
    /* data指向的帧分辨率 */
    public int width = 0;
    public int height = 0;
    /* 用于显示和编码的分辨率 */
    public int encWidthForShow = 0;
    public int encHeightForShow = 0;
    public boolean needMirror = false;
    public boolean needSmoothTouched = false;
    public boolean changeRenderAndCpu = false;

    /**
     * Drops the data reference instead of reusing the array, and leaves isSkipped, needMirror and
     * needSmoothTouched as they were.
     */
    public void clear() {
        data = null;
        frameCounter = 0;
        timestampPass2Encoder = 0;
        isNew = false;
        endSignal = false;
        width = 0;
        height = 0;
        encWidthForShow = 0;
        encHeightForShow = 0;
        changeRenderAndCpu = false;
    }
}

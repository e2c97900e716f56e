package com.lorlanex.android.tiku.common.message;

/**
 * 视频页面与学习计时服务之间传递数据
 */
public class VideoUploadMessage extends BaseMessage {

    public enum Type {
        VIDEO_ACTIVITY_PASS_DATA
    }

    /**
     * Set once in the constructor; it is null if null is passed.
     */
    public final Type type;

    public VideoUploadMessage(Type type) {
        this.type = type;
    }
}

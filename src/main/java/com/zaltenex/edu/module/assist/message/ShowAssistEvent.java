/*
 * Message sent over the default EventBus to drive the assist dialog; type holds one of the three
 * constants below.
 */
package com.zaltenex.edu.module.assist.message;

public class ShowAssistEvent {
    /**
     * 数据加载完成
     */
    public static final int TYPE_DATA_READY = 0;
    /**
     * 弹框关闭
     */
    public static final int TYPE_DIALOG_CLOSED = 1;
    /**
     * 显示窗口
     */
    public static final int TYPE_SHOW_DIALOG = 2;

    public int type;

    public ShowAssistEvent(int type) {
        this.type = type;
    }
}

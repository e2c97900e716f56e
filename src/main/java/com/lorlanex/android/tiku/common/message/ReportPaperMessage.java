package com.lorlanex.android.tiku.common.message;

/**
 * 试卷报告数据加载的结果
 */
public class ReportPaperMessage extends BaseMessage {

    public enum Type {
        ON_BACK,
        ON_FAIL
    }

    /**
     * Set once in the constructor; it is null if null is passed.
     */
    public final Type type;

    public ReportPaperMessage(Type type) {
        this.type = type;
    }
}

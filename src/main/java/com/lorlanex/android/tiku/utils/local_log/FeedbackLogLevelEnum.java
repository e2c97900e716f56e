package com.lorlanex.android.tiku.utils.local_log;

/**
 * 上传日志的级别，随反馈一起提交
 */
public enum FeedbackLogLevelEnum {
    FEEDBACK(1),
    CRASH(2);

    private final int level;

    FeedbackLogLevelEnum(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}

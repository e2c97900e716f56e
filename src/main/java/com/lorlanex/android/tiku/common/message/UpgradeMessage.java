package com.lorlanex.android.tiku.common.message;

/**
 * 应用升级下载的进度
 */
public class UpgradeMessage extends BaseMessage {

    public enum Type {
        ON_SERVICE_STARTED,
        DOWNLOAD_START,
        DOWNLOAD_PROGRESS_CHANGED,
        DOWNLOAD_FINISH,
        REDOWNLOAD
    }

    /**
     * Set once in the constructor; it is null if null is passed.
     */
    public final Type type;

    public UpgradeMessage(Type type) {
        this.type = type;
    }
}

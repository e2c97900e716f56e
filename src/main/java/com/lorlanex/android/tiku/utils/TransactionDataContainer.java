package com.lorlanex.android.tiku.utils;

import com.lorlanex.android.tiku.model.wrapper.PaperContent;

/**
 * 在页面和后台服务之间传递较大的数据（不能放进 Intent 的），取走后释放
 */
public class TransactionDataContainer {

    private static final TransactionDataContainer sInstance = new TransactionDataContainer();

    /**
     * Holds one paper at a time. set replaces the previous one, and get does not clear it, so the
     * receiver must call releasePagerContent.
     */
    private PaperContent paperContent;

    private TransactionDataContainer() {
    }

    public static TransactionDataContainer getInstance() {
        return sInstance;
    }

    public synchronized PaperContent getPaperContent() {
        return paperContent;
    }

    public synchronized void setPaperContent(PaperContent paperContent) {
        this.paperContent = paperContent;
    }

    public synchronized void releasePagerContent() {
        this.paperContent = null;
    }
}

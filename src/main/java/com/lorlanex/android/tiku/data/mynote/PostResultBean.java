package com.lorlanex.android.tiku.data.mynote;

/**
 * 提交（笔记、评论）的结果
 */
public class PostResultBean {
    /**
     * This is a primitive, so an unset result reads as false, meaning failure.
     */
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}

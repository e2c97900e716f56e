package com.ixlelor.web.base;

/**
 * 加载视图的通知
 */
public interface WebListener {
    /**
     * 加载视图准备完成，可以加载页面
     */
    void notifyLoadFinished();
}

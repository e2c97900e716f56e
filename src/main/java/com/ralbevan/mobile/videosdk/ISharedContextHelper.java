/*
 * Initializes and releases a shared context; reports whether GLES 3.0 is enabled.
 */
package com.ralbevan.mobile.videosdk;

// 共享Context帮助类接口
public interface ISharedContextHelper {
    // 初始化共享Context的环境
    boolean initSharedContext();
    // 释放共享Context的环境
    void releaseSharedContext();

    boolean isGLES30Enabled();
}

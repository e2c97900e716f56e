/*
 * Callback interface for whiteboard events such as init, errors, results, user events, received
 * ids, text or files, and layout, document type, flag and page changes.
 */
package com.zaltenex.whiteboard;

public interface WhiteboardListener {
    void onInit();
    void onError(String errmsg);
    void onResult(boolean isSelf, String jsonMsg);
    void onUserEvent(String eventName, int uid);
    void onIdsReceived(int cmd, int[] ids);

    void onTextReceived(int id, String jsonText);
    void onPositionChanged(int captionHeight, int toolbarHeight);
    void onSizeChanged(int width, int height);
    void onTypeChanged(int docType);
    void onFlagChanged(int flag, boolean isVisible);
    void onPageChanged(int pageNum);
    void onFileReceived(String fileName, String extension, int pageCount);
    void onDestroy();
    void onMessage(String msgText);
}

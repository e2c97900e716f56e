/*
 * Implements every WhiteboardListener method with an empty body, so a subclass can override only
 * the callbacks it needs and ignore the rest.
 */
package com.zaltenex.whiteboard;

public class WhiteboardListenerImpl implements WhiteboardListener {
    /**
     * Like every method in this class, it does nothing until a subclass overrides it.
     */
    @Override
    public void onInit() {

    }

    @Override
    public void onError(String errmsg) {

    }

    @Override
    public void onResult(boolean isSelf, String jsonMsg) {

    }

    @Override
    public void onUserEvent(String eventName, int uid) {

    }

    @Override
    public void onIdsReceived(int cmd, int[] ids) {

    }

    @Override
    public void onTextReceived(int id, String jsonText) {

    }

    @Override
    public void onPositionChanged(int captionHeight, int toolbarHeight) {

    }

    @Override
    public void onSizeChanged(int width, int height) {

    }

    @Override
    public void onTypeChanged(int docType) {

    }

    @Override
    public void onFlagChanged(int flag, boolean isVisible) {

    }

    @Override
    public void onPageChanged(int pageNum) {

    }

    @Override
    public void onFileReceived(String fileName, String extension, int pageCount) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onMessage(String msgText) {

    }
}

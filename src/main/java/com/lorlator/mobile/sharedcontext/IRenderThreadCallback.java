package com.lorlator.mobile.sharedcontext;

/**
 * Render thread callback interface <BR>
 */
public interface IRenderThreadCallback {
    void queueEvent(Runnable runnable);
}

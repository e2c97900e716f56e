package com.ralbevan.mobile.videosdk.effect.effectexport;

/**
 * Told on the effect thread when the current sticker material was unloaded.
 */
public interface IVenusUnloadCallback {
    void onUnloadDone(boolean bResult);
}

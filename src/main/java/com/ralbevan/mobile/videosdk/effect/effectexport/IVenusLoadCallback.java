package com.ralbevan.mobile.videosdk.effect.effectexport;

/**
 * Told on the effect thread whether a sticker material loaded, with its trigger flags.
 */
public interface IVenusLoadCallback {
    void onLoadDone(boolean bLoadResult, int trigger_flags);
}

package com.ralbevan.mobile.videosdk.effect.effectexport;

/**
 * Told on the effect thread whether the effect engine and its licence check came up.
 */
public interface IVenusInitCallback {
    void onInitDone(boolean bEnableVenus, boolean bEnableBvt);
}

/*
 * Abstract callback that receives a LocalVideoStats snapshot of local video.
 */
package com.ralbevan.mobile.videosdk;

public abstract class OnLocalVideoStatsListener {
    public abstract void onLocalVideoStats(LocalVideoStats stats);
}

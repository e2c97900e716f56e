/*
 * Abstract receiver that MediaCrossPlatformApi.setLiveTranscodingCallback registers, to hear about
 * transcoding state changes and layout updates.
 */
package com.ralbevan.mobile.mediasdk;

public abstract class LiveTranscodingCallback {
    /**
     * 转推流/音视频旁路直播状态回调
     * @param stateInfo
     */
    public abstract void onLiveTranscodingStateChanged(KAudioSdkRtmpStreamStateInfo stateInfo);

    /**
     * 转推流/音视频旁路直播更新布局信息回调
     */
    public abstract void onLiveTranscodingInfoUpdated();

}

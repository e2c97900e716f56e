package com.ralbevan.mobile.mediasdk;

/**
 * 直播数据的状态回调接口
 */
public abstract class OnAudioStatsListener {

    /** 直播音频流统计数据
     * @param audioStats          音频流统计数据
     */
    public abstract void onAudioRoomStats(AudioStats audioStats);
}

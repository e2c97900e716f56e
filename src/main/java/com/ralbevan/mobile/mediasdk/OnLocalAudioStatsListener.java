package com.ralbevan.mobile.mediasdk;

/**
 * 本端音频的状态回调接口
 */
public abstract class OnLocalAudioStatsListener {
    /**
     * 本端音频流状态回调
     * @param stats 音频流统计数据
     */
    public abstract void onLocalAudioStats(LocalAudioStats stats);
}

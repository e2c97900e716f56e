package com.lorlanex.android.tiku.common.ui.ijk;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Callbacks a player view forwards to its host; the pause, play and stop events carry no player
 * argument.
 */
public interface IPlayEventListener {

    /**
     * 播放源无效
     */
    void onUrlEmpty();

    /**
     * 异步方式启动播放器，准备
     * @param mp
     */
    void onPrepared(IMediaPlayer mp);

    /**
     * 播放完成 事件
     * @param mp
     */
    void onCompletion(IMediaPlayer mp);

    /**
     * Returns whether the error was handled, as IMediaPlayer's error listener does.
     */
    boolean onError(IMediaPlayer mp, int what, int extra);

    void onSeekComplete(IMediaPlayer mp);

    /**
     * 缓冲百分比
     * @param mp
     * @param percent
     */
    void onBufferingUpdate(IMediaPlayer mp, int percent);

    /**
     * Returns whether the info event was handled, as IMediaPlayer's info listener does.
     */
    boolean onInfo(IMediaPlayer mp, int what, int extra);

    /**
     * 播放暂停
     */
    void onMediaPause();

    /**
     * 播放恢复
     */
    void onMediaPlay();

    /**
     * 播放器停止运行
     */
    void onMediaStop();
}

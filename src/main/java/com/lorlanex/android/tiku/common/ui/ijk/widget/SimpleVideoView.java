package com.lorlanex.android.tiku.common.ui.ijk.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.lorlanex.android.tiku.common.ui.ijk.IPlayEventListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 按地址播放的 VideoView，播放过程的事件都交给一个 IPlayEventListener
 */
public class SimpleVideoView extends VideoView {

    private IPlayEventListener mPlayEventListener;

    public SimpleVideoView(Context context) {
        this(context, null);
    }

    public SimpleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The player callbacks forward to the listener passed here. onUrlEmpty and the play, pause and
     * stop notices read the stored field.
     */
    public void setPlayEventListener(final IPlayEventListener listener) {
        mPlayEventListener = listener;
        setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                listener.onPrepared(mp);
            }
        });
        setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                listener.onCompletion(mp);
            }
        });
        setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                return listener.onError(mp, what, extra);
            }
        });
        setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer mp) {
                listener.onSeekComplete(mp);
            }
        });
        setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                listener.onBufferingUpdate(mp, percent);
            }
        });
        setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                return listener.onInfo(mp, what, extra);
            }
        });
    }

    /**
     * 打开并播放；地址为空时通知 onUrlEmpty
     */
    public void setVideoPath(String path) {
        // An empty or null path opens nothing and only reports onUrlEmpty.
        if (TextUtils.isEmpty(path)) {
            if (mPlayEventListener != null) {
                mPlayEventListener.onUrlEmpty();
            }
            return;
        }
        setVideoURI(Uri.parse(path));
        // start() here only marks start-when-prepared, so playback begins after the async prepare
        // ends.
        start();
    }

    public void seekTo(long millisecond) {
        // Narrowed to int. Positions up to Integer.MAX_VALUE ms, about 24.8 days, survive the
        // cast.
        seekTo((int) millisecond);
    }

    @Override
    public void start() {
        super.start();
        if (mPlayEventListener != null) {
            // Notified even when the player is not prepared yet and playback is only queued.
            mPlayEventListener.onMediaPlay();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (mPlayEventListener != null) {
            mPlayEventListener.onMediaPause();
        }
    }

    @Override
    public void stopPlayback() {
        // The URI is kept after stopping, so restart can open it again.
        super.stopPlayback();
        if (mPlayEventListener != null) {
            mPlayEventListener.onMediaStop();
        }
    }
}

// Stand-in for the maker's ijkplayer wrapper (com.zaltenex.ijkwrapper), a module around the native
// ijkplayer engine that is not in this tree and that no registry serves. A video player is an
// engine and is not rebuilt here: this one decodes nothing. It keeps the data source, position and
// rate that callers set, never plays, and answers prepareAsync with an error (what = 1), so the
// controllers show their error state. A local source has no courseware entries.
package com.zaltenex.ijkwrapper;

import android.os.Handler;
import android.os.Looper;

import com.yy.yycwpack.WarePara;

import java.util.List;

import base.IVideoPlayer;

public class IJKMediaPlayer extends IVideoPlayer {

    public static final int MEDIA_ERROR_UNKNOWN = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String dataSource;
    private long position;
    private float playRate = 1.0f;

    public void setDataSource(String path) {
        this.dataSource = path;
        this.position = 0;
    }

    /**
     * There is no engine to prepare the source: the error listener hears of it on the main thread.
     */
    public void prepareAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onErrorListener != null) {
                    onErrorListener.onError(IJKMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });
    }

    public void start() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void reset() {
        dataSource = null;
        position = 0;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        reset();
    }

    public void seekTo(long position) {
        this.position = Math.max(0, position);
        if (onSeekCompleteListener != null) {
            onSeekCompleteListener.onSeekComplete(this);
        }
    }

    public void setRate(float rate) {
        this.playRate = rate;
    }

    public void setVolume(float left, float right) {
    }

    @Override
    public float getPlayRate() {
        return playRate;
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public long getNetSpeed() {
        return 0;
    }

    /**
     * Courseware (lecture) entries packed into a local video file; none without the engine.
     */
    public List<WarePara> getCoursewareParas() {
        return null;
    }
}

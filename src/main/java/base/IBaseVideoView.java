package base;

import android.net.Uri;

/**
 * Video view contract: player listeners, playback control, lifecycle hooks and play-rate access.
 */
public interface IBaseVideoView extends IVideoView{

    void setOnCompletionListener(IVideoPlayer.OnCompletionListener onCompletionListener);

    void setOnPreparedListener(IVideoPlayer.OnPreparedListener onPreparedListener);

    void setOnSeekCompleteListener(IVideoPlayer.OnSeekCompleteListener onSeekCompleteListener);

    void setOnErrorListener(IVideoPlayer.OnErrorListener onErrorListener);

    void setOnBufferingUpdateListener(IVideoPlayer.OnBufferingUpdateListener onBufferingUpdateListener);

    void pause();

    void stopPlayback();

    /**
     * Takes a long position despite the parameter name.
     */
    void seekTo(long paramInt);

    boolean isPlaying();

    long getDuration();

    boolean isPrepared();

    void start();

    void prepareAsync();

    void setVideoURI(Uri uri);

    void setVideoPath(String path);

    void reset();

    void release();

    void setOnPlayStateChangeListener(IVideoPlayer.OnPlayStateChangeListener onPlayStateChangeListener);

    /**
     * Two volume values are passed through as given.
     */
    void setVolume(float left, float right);

    void setRate(float rate);

    /**
     * onStart, onPause and onStop are hooks to be called from the host's matching lifecycle
     * callbacks.
     */
    void onStart();

    void onPause();

    void onStop();

    void setPosition(final long position);

    IVideoPlayer getMediaPlayer();

    float getCurrentPlayRate();

    void addOnPlayEventListener(final OnPlayEventListener onPlayEventListener);

    void removeOnPlayEventListener(final OnPlayEventListener onPlayEventListener);

    /**
     * Notified when media starts or pauses; listeners are added and removed individually.
     */
    interface OnPlayEventListener {

        void onMediaStart();

        void onMediaPause();
    }
}

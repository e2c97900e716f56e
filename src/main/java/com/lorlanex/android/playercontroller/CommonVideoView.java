package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TextureView;

import com.zaltenex.ijkwrapper.IJKMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import base.IBaseVideoView;
import base.IVideoPlayer;

/**
 * The video surface of the course players (id common_surface_videoView). Video rendering is an
 * engine that this build does not have: this is a plain stand-in that hands every call to an
 * {@link IJKMediaPlayer} stand-in, which decodes nothing and reports an error once asked to
 * prepare, so the controllers around it run and show their error state.
 */
public class CommonVideoView extends TextureView implements IBaseVideoView {

    private final IJKMediaPlayer mediaPlayer = new IJKMediaPlayer();
    private final List<OnPlayEventListener> playEventListeners = new ArrayList<>();
    private CommonVideoController commonVideoController;
    private String videoPath;
    private boolean prepared;

    public CommonVideoView(Context context) {
        super(context);
    }

    public CommonVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCommonVideoController(CommonVideoController controller) {
        this.commonVideoController = controller;
    }

    /**
     * A downloaded (offline) file rather than a network stream.
     */
    public boolean isLocalSource() {
        return !TextUtils.isEmpty(videoPath) && (videoPath.startsWith("/") || videoPath.startsWith("file:"));
    }

    @Override
    public void setOnCompletionListener(IVideoPlayer.OnCompletionListener onCompletionListener) {
        mediaPlayer.setOnCompletionListener(onCompletionListener);
    }

    @Override
    public void setOnPreparedListener(IVideoPlayer.OnPreparedListener onPreparedListener) {
        mediaPlayer.setOnPreparedListener(onPreparedListener);
    }

    @Override
    public void setOnSeekCompleteListener(IVideoPlayer.OnSeekCompleteListener onSeekCompleteListener) {
        mediaPlayer.setOnSeekCompleteListener(onSeekCompleteListener);
    }

    @Override
    public void setOnErrorListener(IVideoPlayer.OnErrorListener onErrorListener) {
        mediaPlayer.setOnErrorListener(onErrorListener);
    }

    @Override
    public void setOnBufferingUpdateListener(IVideoPlayer.OnBufferingUpdateListener onBufferingUpdateListener) {
        mediaPlayer.setOnBufferingUpdateListener(onBufferingUpdateListener);
    }

    @Override
    public void setOnPlayStateChangeListener(IVideoPlayer.OnPlayStateChangeListener onPlayStateChangeListener) {
        mediaPlayer.setOnPlayStateChangeListener(onPlayStateChangeListener);
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
        for (OnPlayEventListener listener : new ArrayList<>(playEventListeners)) {
            listener.onMediaPause();
        }
    }

    @Override
    public void start() {
        if (!prepared) {
            return;
        }
        mediaPlayer.start();
        for (OnPlayEventListener listener : new ArrayList<>(playEventListeners)) {
            listener.onMediaStart();
        }
    }

    @Override
    public void stopPlayback() {
        mediaPlayer.stop();
        prepared = false;
    }

    @Override
    public void seekTo(long position) {
        mediaPlayer.seekTo(position);
    }

    @Override
    public void setPosition(long position) {
        mediaPlayer.seekTo(position);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void prepareAsync() {
        mediaPlayer.prepareAsync();
    }

    @Override
    public void setVideoURI(Uri uri) {
        setVideoPath(uri != null ? uri.toString() : null);
    }

    @Override
    public void setVideoPath(String path) {
        videoPath = path;
        prepared = false;
        mediaPlayer.setDataSource(path);
        if (!TextUtils.isEmpty(path)) {
            mediaPlayer.prepareAsync();
        }
    }

    @Override
    public void reset() {
        mediaPlayer.reset();
        prepared = false;
    }

    @Override
    public void release() {
        mediaPlayer.release();
        prepared = false;
    }

    @Override
    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    @Override
    public void setRate(float rate) {
        mediaPlayer.setRate(rate);
    }

    @Override
    public float getCurrentPlayRate() {
        return mediaPlayer.getPlayRate();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
        pause();
    }

    @Override
    public void onStop() {
        stopPlayback();
    }

    @Override
    public IVideoPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void addOnPlayEventListener(OnPlayEventListener onPlayEventListener) {
        if (onPlayEventListener != null && !playEventListeners.contains(onPlayEventListener)) {
            playEventListeners.add(onPlayEventListener);
        }
    }

    @Override
    public void removeOnPlayEventListener(OnPlayEventListener onPlayEventListener) {
        playEventListeners.remove(onPlayEventListener);
    }
}

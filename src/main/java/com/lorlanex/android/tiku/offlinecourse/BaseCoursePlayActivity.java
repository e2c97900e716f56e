package com.lorlanex.android.tiku.offlinecourse;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.ui.ijk.IPlayEventListener;
import com.lorlanex.android.tiku.common.ui.ijk.VitamioLayout;
import com.lorlanex.android.tiku.common.ui.ijk.widget.SimpleVideoView;
import com.lorlanex.android.tiku.common.ui.ijk.widget.VideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Base of the course screens that play a list of lessons: the subclass supplies the layout (with
 * video_view, surface_videoView and media_controller), this class wires the video view, the
 * controller bar and the PlayController, and switches between portrait and full-screen landscape.
 */
public abstract class BaseCoursePlayActivity extends BaseActivity implements IPlayEventListener,
        PlayController.OnPlayQueueEvent, SimpleMediaController.OnEventListener,
        SimpleMediaController.GetVideoInfoListener, VitamioLayout.OnSizeChangeListener {

    protected SimpleVideoView videoView;
    protected SimpleMediaController mediaController;
    protected PlayController playController;

    //------横屏时撑满屏幕的视频容器
    private VitamioLayout videoContainer;
    private boolean isLandscape;

    /**
     * Calls setContentView with a layout that holds the player views.
     */
    protected abstract void setCourseDetailLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below. The layout must contain all three views,
        // or the setup that follows fails on a null view.
        setCourseDetailLayout();

        videoContainer = findViewById(R.id.video_view);
        videoView = findViewById(R.id.surface_videoView);
        mediaController = findViewById(R.id.media_controller);

        // Starts in portrait. Only onConfigurationChanged switches the mode after this.
        videoContainer.setMode(VitamioLayout.MODE_PORTRAIT);
        videoContainer.setOnSizeChangeListener(this);

        mediaController.setOnEventListener(this);
        mediaController.setGetVideoInfoListener(this);

        // The PlayController drives the same view that getPosition and getDuration read for the
        // controller bar.
        playController = new PlayController(videoView);
        playController.setPlayEventListener(this);
        playController.setQueueListener(this);

        //播放时屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is only paused here. This class has no matching resume.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Other values, such as an undefined orientation, leave the current mode unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onEnterLandscape();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            onExitLandscape();
        }
    }

    /**
     * The video fills the screen and the status bar is hidden.
     */
    protected void onEnterLandscape() {
        // onSizeChange reads isLandscape to choose stretch or scale, so it is set before the
        // container changes mode.
        isLandscape = true;
        videoContainer.setMode(VitamioLayout.MODE_LANDSCAPE);
        videoView.setVideoLayout(VideoView.VIDEO_LAYOUT_STRETCH);
        setFullscreenFlag(true);
    }

    protected void onExitLandscape() {
        isLandscape = false;
        videoContainer.setMode(VitamioLayout.MODE_PORTRAIT);
        videoView.setVideoLayout(VideoView.VIDEO_LAYOUT_SCALE);
        setFullscreenFlag(false);
    }

    /**
     * Edits the current window attributes and writes them back. Only the FLAG_FULLSCREEN bit
     * changes; other flags, such as keep-screen-on, stay as they are.
     */
    private void setFullscreenFlag(boolean isFullscreen) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (isFullscreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(attrs);
    }

    /**
     * In landscape, back only returns to portrait.
     */
    @Override
    public void onBackPressed() {
        // isLandscape is cleared only when the change reaches onExitLandscape, not here.
        if (isLandscape) {
            // This also locks the activity to portrait, so rotating the device afterwards does not
            // return to landscape.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSizeChange() {
        // Reapplies the layout after the container resizes so the video fits the new size.
        videoView.setVideoLayout(isLandscape ? VideoView.VIDEO_LAYOUT_STRETCH : VideoView.VIDEO_LAYOUT_SCALE);
    }

    //------PlayController.OnPlayQueueEvent

    /**
     * A new item starts from zero with the controller bar shown.
     */
    @Override
    public void onItemPlayed(PlayItem item, int index) {
        // Clears the previous item's progress before the bar is shown for the new one.
        mediaController.reset();
        mediaController.showController();
    }

    //------IPlayEventListener

    @Override
    public void onPrepared(IMediaPlayer mp) {
        mediaController.updatePlayButton(true);
        mediaController.updateProgress();
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        mediaController.reset();
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        mediaController.updatePlayButton(false);
        // Reports the error as handled. The controller bar only switches to the paused state.
        return true;
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        mediaController.updateProgress();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Info events are not consumed here.
        return false;
    }

    @Override
    public void onMediaPause() {
        mediaController.updatePlayButton(false);
    }

    @Override
    public void onMediaPlay() {
        mediaController.updatePlayButton(true);
    }

    @Override
    public void onMediaStop() {
        mediaController.updatePlayButton(false);
    }

    //------SimpleMediaController.OnEventListener

    @Override
    public void onPlayClick() {
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
        // Restarts the auto-hide countdown so the bar stays up after the tap.
        mediaController.resetHideTimer();
    }

    @Override
    public void onNextClick() {
        playController.playNext();
    }

    /**
     * progress is a 0..1 fraction of the whole video.
     */
    @Override
    public void onSeekProgress(double progress, boolean isFinal) {
        // Turns the fraction into a position, e.g. 0.25 of a duration of 600000 seeks to 150000.
        // It seeks on every call, whether isFinal is set or not.
        videoView.seekTo((long) (progress * videoView.getDuration()));
    }

    /**
     * The controller changes the volume itself through its touch gestures.
     */
    @Override
    public void onVolumeScroll(float scrollValue) {
    }

    /**
     * Each PlayItem already picks the best URL it has; there is no definition to switch.
     */
    @Override
    public void onDefinitionSelected(int defIndex) {
    }

    @Override
    public void onExitClick() {
        // Same as back: in landscape this only returns to portrait.
        onBackPressed();
    }

    @Override
    public void onToggleScreenClick() {
        // Only requests the orientation. The mode switch happens in onConfigurationChanged.
        setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    //------SimpleMediaController.GetVideoInfoListener

    @Override
    public long getPosition() {
        return videoView.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return videoView.getDuration();
    }
}

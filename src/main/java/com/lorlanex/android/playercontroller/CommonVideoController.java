/*
 * Hosts a video view, top and bottom bars, a tips overlay and a brightness/volume popup, all
 * inflated from one layout, and drives them from player events and user taps. A SignalHandler
 * subclass does the timing: a self-rescheduling progress loop that moves the seek bar, a 1500 ms
 * net-speed loop while buffering, a 4000 ms auto-hide and a 1 s popup dismiss. The show/hide
 * methods, the seek-bar listener and the handler share controllerVisible, animating,
 * draggingSeekBar and the inherited gesturesDisabled lock flag, which decide which of them act.
 * restoreBrightness is the teardown call: it sets released, and from then on the handler's
 * onTargetMessage returns at once.
 */
package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;

import base.IBaseVideoView;
import base.IVideoPlayer;

import com.lorlanex.android.platform.utils.SignalHandler;
import com.lorlanex.android.platform.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.vov.vitamio.caidao.BaseMediaController;
import io.vov.vitamio.caidao.BrightnessManager;
import io.vov.vitamio.caidao.ControllerTipsView;
import io.vov.vitamio.caidao.VolumeManager;
import io.vov.vitamio.utils.AnimationUtils;
import io.vov.vitamio.widget.SeekBarWindow;

public class CommonVideoController extends BaseMediaController {

    /**
     * Dismisses the brightness/volume popup. The handler's switch does not handle it; it arrives
     * through handleControllerMessage.
     */
    private static final int MESSAGE_DISMISS = 0;

    /**
     * 隐藏播放控制界面
     */
    public static final int MESSAGE_HIDE = 1;
    /**
     * 刷新播放进度
     */
    private static final int MESSAGE_PROGRESS = 2;

    public static final int MESSAGE_TIPS = 6;

    /**
     * Posted every 1500 ms from buffering start until onBufferingEnd removes it, to refresh the
     * net-speed text.
     */
    public static final int MESSAGE_NET_SPEED = 7;

    /**
     * Posted once when a seek-bar drag starts. The base switch ignores it, so only an overriding
     * handleControllerMessage reacts.
     */
    public static final int MESSAGE_TOUCH_SEEK = 8;

    public static final int MAX_IDLE_MS = 300000;

    /**
     * Delay in ms between resetHideTimer and the MESSAGE_HIDE that hides the bars.
     */
    private static final int HIDE_DELAY_MS = 4000;
    /**
     * Popup with an icon, a title and a percentage for brightness or volume changes. It is
     * dismissed 1000 ms after each showWindow.
     */
    private SeekBarWindow seekBarWindow;
    private Context context;
    protected TranslateAnimation topShowAnimation, topHideAnimation, bottomShowAnimation, bottomHideAnimation;
    private AudioManager audioManager;
    protected View topLayout, bottomLayout, lockedRightLayout, contentLayout;
    private ControllerTipsView tipsView;
    /**
     * Short slide duration in ms. The long one is used only for the top bar's hide when the status
     * bar height is above zero.
     */
    protected final long animShortMs = 500L;
    protected final long animLongMs = 1000L;
    /**
     * Starts true because the bars are visible after inflation. showController returns early while
     * this is true.
     */
    protected boolean controllerVisible = true;
    /**
     * Set and cleared only by the top bar's animations. show/hide skip work while it is true, so a
     * second tap during a slide does nothing.
     */
    private boolean animating;
    protected IBaseVideoView videoView;
    protected ImageView previewImage;
    /**
     * Works in seconds: updateDuration sets max to duration/1000 and setSeekBarProgress sets
     * position/1000. Each use here checks for null first.
     */
    protected SeekBar seekBar;
    /**
     * Total length in ms, cached by updateDuration and passed to setTotalTime.
     */
    protected long duration;
    /**
     * True from drag start to drag end. While set, refreshAndGetPosition returns 0 and leaves the
     * seek bar alone, so the loop does not pull the thumb back under the finger.
     */
    private boolean draggingSeekBar;
    /**
     * When true, the seek-bar listener seeks on every progress change and mutes the music stream
     * during the drag, instead of seeking once on release.
     */
    private boolean seekOnProgress;
    protected SignalCommonControllerDelayedHandler handler;

    /**
     * Delivers the controller's timed messages. onTargetMessage handles hide, progress and
     * net-speed in its switch, then passes every message to handleControllerMessage for dismiss
     * and subclass messages.
     */
    protected static class SignalCommonControllerDelayedHandler extends SignalHandler<CommonVideoController> {
        public SignalCommonControllerDelayedHandler(CommonVideoController target) {
            super(target);
        }

        @Override
        protected void onTargetMessage(CommonVideoController commonVideoController, Message msg) {
            // Once restoreBrightness() has run, queued messages are dropped. This stops progress and net-speed
            // loops from rescheduling.
            if (commonVideoController!=null && commonVideoController.released) {
                return;
            }
            switch (msg.what) {
                case MESSAGE_HIDE:
                    commonVideoController.hideController();
                    break;
                case MESSAGE_PROGRESS:
                    // 100 is used only when no refresh happens: 1000 - 100 % 1000 = 900, so the
                    // loop polls again in 900 ms.
                    long pos = 100;
                    // Progress is refreshed only while the bars are visible and no drag is in
                    // progress, or when the controller is locked. Otherwise pos stays 100, which gives a 900 ms
                    // delay.
                    if ((commonVideoController.controllerVisible && !commonVideoController.draggingSeekBar)
                        || commonVideoController.gesturesDisabled) {
                        pos = commonVideoController.refreshAndGetPosition();
                    }
                    commonVideoController.getVideoPosition();
                    // Example: position 12350 ms gives 1000 - 350 = 650, raised to 800. Position
                    // 12000 gives 1000. A refresh during a drag returns 0 and gives 1000. msg now
                    // refers to the new message with the same what, and that message reaches
                    // handleControllerMessage below.
                    msg = obtainMessage(MESSAGE_PROGRESS);
                    // schedule the next refresh close to the next full second, within 800..1000 ms
                    sendCountedDelayed(msg, Math.min(Math.max(800, 1000 - pos % 1000), 1000));
                    break;
                // Reposts itself every 1500 ms, so the loop runs until onBufferingEnd removes the
                // queued message.
                case MESSAGE_NET_SPEED:
                    if (commonVideoController != null) {
                        commonVideoController.updateNetSpeed();
                        msg = obtainMessage(MESSAGE_NET_SPEED);
                        sendCountedDelayed(msg, 1500);
                    }
                    break;
            }
            if (commonVideoController != null) {
                commonVideoController.handleControllerMessage(commonVideoController, msg);
            }
        }
    }

    public CommonVideoController(Context context) {
        this(context, null);
    }

    public CommonVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControls(context);
    }

    /**
     * Only the top bar's animations are tracked. The bottom bar's run at the same time, and when
     * the top hide ends both bars are set GONE together. With a status bar, the top hide takes
     * 1000 ms against the bottom's 500 ms.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            if (animation.equals(topShowAnimation) || animation.equals(topHideAnimation)) {
                animating = true;
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (animation.equals(topShowAnimation) || animation.equals(topHideAnimation)) {
                animating = false;
                if (animation.equals(topHideAnimation)) {
                    // Without GONE the bars would reappear after the hide animation ends and still
                    // take touches.
                    bottomLayout.setVisibility(GONE);
                    topLayout.setVisibility(GONE);
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Last rate passed to setPlaybackRate. It is kept unchanged when no video view exists, so
     * getCurrentRate reports only rates that were applied.
     */
    private float currentRate = 1.0f;

    public void setPlaybackRate(float rate) {
        if (videoView != null) {
            videoView.setRate(rate);
            this.currentRate = rate;
        }
    }

    public float getCurrentRate() {
        return currentRate;
    }

    public IBaseVideoView getCommonVideoView() {
        return videoView;
    }

    private boolean released = false;
    /**
     * Used as the release step. released is set before anything else so queued handler messages
     * and the pending preview cleanup stop touching views. The video view is then released and its
     * play-event listener removed.
     */
    @Override
    public void restoreBrightness() {
        released = true;
        super.restoreBrightness();
        if (videoView != null) {
            videoView.release();
            videoView.removeOnPlayEventListener(playEventListener);
        }
    }

    /**
     * Every buffering callback shows the loading view. onBufferingStart also starts the net-speed
     * loop; onBufferingEnd hides the loading view and cancels that loop.
     */
    private IVideoPlayer.OnBufferingUpdateListener bufferingListener = new IVideoPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IVideoPlayer iMediaPlayer, int percent) {
            if (tipsView == null) {
                return;
            }
            // Each update shows the loading view and writes the player's current net speed,
            // formatted by StringUtils.formatSpeed.
            showLoadingTips();
            tipsView.setNetSpeedLoading(
                    StringUtils.formatSpeed(iMediaPlayer.getNetSpeed()));
        }

        @Override
        public void onBufferingStart() {
            showLoadingTips();
            sendNetSpeedMessage();
        }

        @Override
        public void onBufferingEnd() {
            // showLoadingTips first clears the adjust, download and general tips, and then the
            // loading view is hidden, so the overlay ends empty.
            showLoadingTips();
            tipsView.hideLoadingView();
            if (handler.hasMessages(MESSAGE_NET_SPEED)) {
                handler.removeMessages(MESSAGE_NET_SPEED);
            }
        }
    };

    protected long getVideoPosition() {
        return videoView.getCurrentPosition();
    }

    /**
     * Called from the constructor through initControls, so an override runs before the subclass's
     * own field initializers. The layout it names must contain every id looked up in initControls.
     */
    protected int getControllerLayoutId() {
        return R.layout.pc_base_common_video_controller_layout;
    }

    protected SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        // Position in ms where the drag began, or -1 when unknown. It is used only as the start
        // value of the drag stat event.
        private long touchStartPosition = -1;

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (gesturesDisabled) {
                return;
            }
            if (videoView != null) {
                // Example: duration 600000 ms, progress 150 of max 600 gives 150000 ms.
                touchStartPosition = (long) (videoView.getDuration() * (1.0 * seekBar.getProgress() / seekBar.getMax()));
            } else {
                touchStartPosition = -1;
            }
            draggingSeekBar = true;
            if (seekOnProgress) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
            if (handler.hasMessages(MESSAGE_HIDE)) {
                handler.removeMessages(MESSAGE_HIDE);
            }
            // Any pending auto-hide is cancelled above so the bars stay up during the drag. The
            // touch-seek message goes out at once.
            handler.sendCounted(handler.obtainMessage(MESSAGE_TOUCH_SEEK));
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Changes made by setProgress from the progress loop are ignored here; only user drags
            // seek or update the tip.
            if (!fromUser) {
                return;
            }
            if (seekOnProgress && videoView != null) {
                long targetPosition = (long) (videoView.getDuration() * (1.0 * progress / seekBar.getMax()));
                videoView.seekTo(targetPosition);
                onSeekPreview(targetPosition);
            }
            // The tip position comes from the bar's progress and is clamped to 0..duration before
            // it is shown with the total.
            long position = (long) (videoView.getDuration() * (1.0 * seekBar.getProgress() / seekBar.getMax()));

            position = Math.min(position, videoView.getDuration());
            if (position < 0) {
                position = 0;
            }
            if (tipsView == null) {
                return;
            }
            tipsView.showAdjustTip();
            tipsView.showProgressText(position, videoView.getDuration());
        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            // While locked, the drag is neither applied nor does it restart the loop or timer;
            // only the click is tracked.
            if (gesturesDisabled) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                return;
            }
            // Without live seeking, the drag is applied once on release and reported with its
            // start and end positions.
            if (!seekOnProgress) {
                if (videoView != null) {
                    long targetPosition = (long) (videoView.getDuration() * (1.0 * seekBar.getProgress() / seekBar.getMax()));
                    videoView.seekTo(targetPosition);
                    onSeekPreview(targetPosition);
                    if (touchStartPosition != -1) {
                        reportStatEvent("进度条拖拉", touchStartPosition, targetPosition);
                    }
                    // A paused video resumes after a drag seek and the bars get a fresh 4000 ms
                    // hide timer.
                    if (videoView != null && !videoView.isPlaying()) {
                        videoView.start();
                        resetHideTimer();
                    }
                }
            }
            // Clearing draggingSeekBar lets MESSAGE_PROGRESS move the seek bar again. The progress loop
            // is restarted here.
            draggingSeekBar = false;
            // The subclass hook runs only while the content layout is shown.
            if (contentLayout.getVisibility() == View.VISIBLE) {
                onTouchSeekEnd();
            }
            sendProgressMessage();
            resetHideTimer();
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }

    };

    protected void onTouchSeekEnd() {
    }

    @Override
    protected long getCurrentProgress() {
        if (videoView == null) {
            return 0;
        }
        return videoView.getCurrentPosition();
    }

    /**
     * Views are looked up before the animations and listeners use them. The handler is created
     * before the buffering listener is registered, because onBufferingEnd calls the handler.
     */
    private void initControls(Context context) {
        LayoutInflater.from(context).inflate(getControllerLayoutId(), this, true);
        previewImage = (ImageView) findViewById(R.id.video_preview);
        videoView = (IBaseVideoView) findViewById(R.id.common_surface_videoView);
        topLayout = findViewById(R.id.common_controller_top_layout);
        contentLayout = findViewById(R.id.common_controller_content_layout);
        lockedRightLayout = findViewById(R.id.common_controller_locked_right_layout);
        bottomLayout = findViewById(R.id.common_controller_bottom_layout);
        tipsView = (ControllerTipsView) findViewById(R.id.common_controller_tips_view);

        topShowAnimation = AnimationUtils.createSlideFromTopAnimation(animShortMs);
        // A positive status bar height makes the top bar slide up by that height over 1000 ms
        // instead of 500 ms.
        float statusBarHeight = context.getResources().getDimension(R.dimen.status_bar_height);
        long animDuration = statusBarHeight > 0 ? animLongMs : animShortMs;
        topHideAnimation = AnimationUtils.createSlideUpAnimation(statusBarHeight, animDuration);
        bottomShowAnimation = AnimationUtils.createSlideFromBottomAnimation(animShortMs);
        bottomHideAnimation = AnimationUtils.createSlideDownAnimation(animShortMs);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        topShowAnimation.setAnimationListener(animationListener);
        topHideAnimation.setAnimationListener(animationListener);
        this.context = context;
        seekBarWindow = new SeekBarWindow(context);
        handler = new SignalCommonControllerDelayedHandler(this);
        videoView.setOnBufferingUpdateListener(bufferingListener);
        videoView.addOnPlayEventListener(playEventListener);
        // Gives a CommonVideoView a back reference to this controller.
        if (videoView instanceof CommonVideoView) {
            ((CommonVideoView)videoView).setCommonVideoController(this);
        }
    }

    /**
     * The base class handles only MESSAGE_DISMISS. An override that still calls super keeps the
     * popup dismissing.
     */
    protected void handleControllerMessage(CommonVideoController commonVideoController, Message msg) {
        switch (msg.what) {
            case MESSAGE_DISMISS:
                dismissWindow();
                break;
        }
    }

    /**
     * The popup is dismissed only while this view is attached to a window, i.e. has a window
     * token.
     */
    private void dismissWindow() {
        if (getWindowToken() != null) {
            seekBarWindow.dismiss();
        }
    }

    @Override
    protected void seekToSmooth(long position, boolean playWhenSeeked) {
        if (videoView == null) {
            return;
        }
        if (position > videoView.getDuration()) {
            position = videoView.getDuration();
        }
        if (position < 0) {
            position = 0;
        }
        if (tipsView == null) {
            return;
        }
        tipsView.showAdjustTip();
        tipsView.showProgressText(position, videoView.getDuration());
        if (playWhenSeeked) {
            seekTo(position);
            onSeekPreview(position);
            refreshProgress();
        }
    }

    @Override
    protected void seekTo(long targetPosition) {
        if (videoView != null) {
            videoView.seekTo(targetPosition);
        }
    }

    /**
     * Reads the duration in ms, tells the hook, and sets the seek bar max in whole seconds: 95500
     * ms gives 95. setTotalTime still runs with the cached duration when no video view exists.
     */
    protected void updateDuration() {
        if (videoView != null) {
            onDurationChanged(duration = videoView.getDuration());
            if (seekBar != null) {
                seekBar.setMax((int) (duration / 1000.0F));
            }
        }
        super.setTotalTime(duration);
    }

    @Override
    protected void refreshProgress() {

    }

    /**
     * Returns the current position in ms after moving the seek bar, calling onProgressTick and
     * refreshing the duration. It returns 0 and changes nothing while a drag is active or no video
     * view exists.
     */
    public long refreshAndGetPosition() {
        long position = 0;
        if (videoView != null && !draggingSeekBar) {
            position = videoView.getCurrentPosition();
            if (seekBar != null) {
                setSeekBarProgress(position);
            }
            onProgressTick(position);
            updateDuration();
            return position;
        }
        return 0;
    }

    private void updateNetSpeed() {
        if (videoView.getMediaPlayer() != null) {
            tipsView.setNetSpeedLoading(
                    StringUtils.formatSpeed(videoView.getMediaPlayer().getNetSpeed()));
        }
    }

    private void setSeekBarProgress(long position) {
        // Converts ms to whole seconds to match the seek bar's max: 12999 ms gives 12.
        seekBar.setProgress((int) position / 1000);
    }

    /**
     * Snapshots the current frame, only when the video view is a TextureView, and lays it over the
     * video. On pause this keeps the last frame visible.
     */
    public void showPreviewFrame() {
        if (getCommonVideoView() instanceof TextureView) {
            TextureView tv = (TextureView) getCommonVideoView();
            Bitmap bitmap = tv.getBitmap();
            if (bitmap != null) {
                previewImage.setImageBitmap(bitmap);
                previewImage.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Unlike showController, this ignores the visible and animating flags and starts neither the
     * progress loop nor the hide timer. The locked-mode right panel is shown only in landscape.
     */
    public void showControllerAnimated() {
        controllerVisible = true;
        showControllerWithAnimation();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lockedRightLayout.setVisibility(VISIBLE);
        } else {
            lockedRightLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * Cancels any pending auto-hide and does not start a new one, so the bars stay until hidden
     * explicitly.
     */
    public void showControllerPersistent() {
        if (handler.hasMessages(MESSAGE_HIDE)) {
            handler.removeMessages(MESSAGE_HIDE);
        }
        controllerVisible = true;
        showControllerWithAnimation();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lockedRightLayout.setVisibility(VISIBLE);
        } else {
            lockedRightLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * While locked, only the right panel appears with a hide timer. Otherwise it does nothing if
     * the bars are already up or sliding, and else it slides them in, restarts the progress loop
     * and the 4000 ms timer.
     */
    public void showController() {
        if (gesturesDisabled) {
            controllerVisible = true;
            lockedRightLayout.setVisibility(VISIBLE);
            resetHideTimer();
            return;
        }
        if (controllerVisible || animating) {
            return;
        }
        controllerVisible = true;
        showControllerWithAnimation();
        sendProgressMessage();
        resetHideTimer();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lockedRightLayout.setVisibility(VISIBLE);
        } else {
            lockedRightLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * While locked, only the right panel is hidden. Otherwise the hide runs only if the bars are
     * visible and not mid-animation.
     */
    public void hideController() {
        if (gesturesDisabled) {
            controllerVisible = false;
            lockedRightLayout.setVisibility(INVISIBLE);
            return;
        }
        if (controllerVisible && !animating) {
            controllerVisible = false;
            hideControllerWithAnimation();
            lockedRightLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * Removes the preview 200 ms after playback starts. The image is cleared before its bitmap is
     * recycled so the view never draws a recycled bitmap, and the whole step is skipped after
     * release.
     */
    public void hidePreviewImage() {
        if (previewImage.getVisibility() == VISIBLE) {
            previewImage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!released) {
                        Drawable drawable = previewImage.getDrawable();
                        if (drawable != null && drawable instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
                            if (bitmap != null && !bitmap.isRecycled()) {
                                previewImage.setImageBitmap(null);
                                bitmap.recycle();
                            }
                        }
                        previewImage.setVisibility(GONE);
                    }
                }
            }, 200);

        }
    }

    /**
     * Visibility is set before the slide so the bars are drawn during the entry animation.
     */
    protected void showControllerWithAnimation() {
        topLayout.setVisibility(VISIBLE);
        bottomLayout.setVisibility(VISIBLE);
        topLayout.startAnimation(topShowAnimation);
        bottomLayout.startAnimation(bottomShowAnimation);
    }

    /**
     * The bars stay VISIBLE during the slide; the animation listener sets them GONE when the top
     * hide ends.
     */
    protected void hideControllerWithAnimation() {
        topLayout.startAnimation(topHideAnimation);
        bottomLayout.startAnimation(bottomHideAnimation);
    }

    public void onControllerShown() {
    }

    public void onControllerAttached() {
    }

    protected void onSeekPreview(long position) {
    }

    public void onSeekCompleted(long position) {
    }

    protected void onProgressTick(long time) {
    }

    public void onTimeChanged(long time) {
    }

    protected void onDurationChanged(long duration) {
    }

    /**
     * Removing the queued hide first leaves at most one pending MESSAGE_HIDE, so each call pushes
     * the hide 4000 ms into the future.
     */
    protected void resetHideTimer() {
        if (handler.hasMessages(MESSAGE_HIDE)) {
            handler.removeMessages(MESSAGE_HIDE);
        }
        handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_HIDE), HIDE_DELAY_MS);
    }

    public void pauseIfPlaying() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    public void pauseAndHide() {
        pauseIfPlaying();
        if (controllerVisible) {
            hideController();
        }
    }

    /**
     * A tap on the controller toggles the bars before the usual click handling.
     */
    @Override
    public boolean performClick() {
        if (controllerVisible) {
            hideController();
        } else {
            this.showController();
        }

        return super.performClick();
    }

    /**
     * Tap on play/pause. Pausing keeps the bars shown with no auto-hide. Playing hides them. In
     * locked mode (gesturesDisabled), it only toggles the bars.
     */
    @Override
    protected void togglePlayPause() {
        if (gesturesDisabled) {
            if (controllerVisible) {
                hideController();
            } else {
                showController();
            }
            return;
        }
        // The stat event is reported before the state change and carries the same position as
        // start and end.
        if (videoView.isPlaying()) {
            reportStatEvent("暂停", getCurrentProgress(), getCurrentProgress());
            videoView.pause();
            showControllerPersistent();
        } else {
            reportStatEvent("播放", getCurrentProgress(), getCurrentProgress());
            videoView.start();
            if (controllerVisible) {
                hideController();
            }
        }
        // Reached only in the unlocked path after playback and bars have been updated.
        super.togglePlayPause();
    }

    /**
     * Same as togglePlayPause() but always hides the bars afterwards and skips the super call.
     */
    public void togglePlayPauseAndHideController() {
        if (gesturesDisabled) {
            if (controllerVisible) {
                hideController();
            } else {
                showController();
            }
            return;
        }
        if (videoView.isPlaying()) {
            reportStatEvent("暂停", getCurrentProgress(), getCurrentProgress());
            videoView.pause();
        } else {
            reportStatEvent("播放", getCurrentProgress(), getCurrentProgress());
            videoView.start();
        }
        if (controllerVisible) {
            hideController();
        }
    }

    public void play() {
        videoView.start();
    }

    /**
     * Auto-hide goes through the same checks as a manual hide.
     */
    protected void onAutoHide() {
        hideController();
    }

    /**
     * Starts the progress loop. Each call posts one more MESSAGE_PROGRESS, and each reschedules
     * itself.
     */
    private void sendProgressMessage() {
        handler.sendCounted(handler.obtainMessage(MESSAGE_PROGRESS));
    }

    private void sendNetSpeedMessage() {
        handler.sendCounted(handler.obtainMessage(MESSAGE_NET_SPEED));
    }

    /**
     * Shows the tips view's first-loading state. It does nothing without a tips view.
     */
    public void dismissTips() {
        if (tipsView == null) {
            return;
        }
        tipsView.showFirstLoading();
    }

    public void hideTipsOverlay() {
        if (tipsView == null) {
            return;
        }
        tipsView.hideFirstLoading();
    }

    /**
     * Centres the popup over this view and queues its dismiss for 1000 ms later.
     */
    private void showWindow() {
        seekBarWindow.showAtLocation(this, Gravity.CENTER, 0, 0);
        handler.sendCountedDelayed(handler.obtainMessage(MESSAGE_DISMISS), 1000L);
    }

    @Override
    protected void applyBrightness(float brightNess) {
        if (tipsView == null) {
            return;
        }
        // Brightness as a percentage of BrightnessManager.maxBrightness.
        int alphaValue = Math.round(Math.round(brightNess / BrightnessManager.maxBrightness * 100.0F));
        seekBarWindow.setIconResource(R.drawable.icon_bright);
        seekBarWindow.setTitle("亮度");
        seekBarWindow.setProgressValue(alphaValue);
        showWindow();
    }

    @Override
    protected void applyVolume(float volume) {
        if (tipsView == null) {
            return;
        }
        // Example: volume 7 with a max of 15 gives 46.67, rounded to 47. Only a result of 0
        // switches to the silent icon.
        float max = VolumeManager.getInstance(context).getMaxVolume();
        int volumeValue = Math.round(volume / max * 100.0F);
        if (volumeValue == 0) {
            seekBarWindow.setIconResource(R.drawable.icon_silence);
        } else {
            seekBarWindow.setIconResource(R.drawable.icon_voice);
        }
        seekBarWindow.setTitle("音量");
        seekBarWindow.setProgressValue(volumeValue);
        showWindow();
    }

    /**
     * Clears the adjust, download and general tips before showing the loading view, so only the
     * loading state is visible.
     */
    public void showLoadingTips() {
        if (tipsView == null) {
            return;
        }
        tipsView.hideAdjustTip();
        tipsView.hideDownloadTips();
        tipsView.hideTips();
        tipsView.showLoadingView();
    }

    public void hideLoadingTips() {
        if (tipsView == null) {
            return;
        }
        tipsView.hideLoadingView();
    }

    /**
     * Pausing lays a snapshot of the current frame over the video, and starting removes it after
     * 200 ms.
     */
    private IBaseVideoView.OnPlayEventListener playEventListener = new IBaseVideoView.OnPlayEventListener() {
        @Override
        public void onMediaPause() {
            showPreviewFrame();
        }

        @Override
        public void onMediaStart() {
            hidePreviewImage();
        }
    };
}

/*
 * Presents a bottom bar of playback controls over a player, for both recorded and live video.
 * Views are looked up in initViews once the layout is inflated. A tap toggles the bar. Showing it
 * starts a message loop that polls GetVideoInfoListener for position and duration and posts a
 * delayed hide. Clicks and seek gestures are forwarded to OnEventListener. In live mode the seek
 * fraction is sent continuously. Otherwise it is sent once, when the drag ends.
 */
package com.lorlanex.android.tiku.offlinecourse;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.ControllerTipsView;
import com.lorlanex.android.tiku.common.ui.ijk.widget.BaseMediaController;
import com.lorlanex.android.tiku.utils.AnimationUtils;

import io.vov.vitamio.utils.StringUtils;

/**
 * 简洁的播放控制器，兼容视频和直播
 */
public class SimpleMediaController extends BaseMediaController {

    /**
     * Message that hides the bar. resetHideTimer posts it so that only one is pending at a time.
     */
    public static final int MSG_HIDE = 1;
    private static final int MSG_UPDATE_PROGRESS = 2;
    private static final int MSG_CHECK_TIPS = 3;
    /**
     * Delay in milliseconds before an untouched, shown bar hides itself.
     */
    private static final int TIMEOUT_MS = 4000;

    /**
     * Created in initViews, so resetHideTimer and scheduleProgressUpdate need that call to have
     * run first.
     */
    private SignalDelayedHandler handler;
    /**
     * True while the bottom bar is meant to be visible; gates progress updates and decides what a
     * tap does.
     */
    private boolean showing;
    /**
     * Set only for the duration of hideAnimation or showAnimation; while true, showController and
     * hideController ignore calls.
     */
    private boolean isAnimating;
    private RelativeLayout bottomLayout;

    //player controller
    private ImageView startButton;
    private SeekBar seekBar;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private ImageView toggleScreenButton;
    private ImageView nextButton;
    private OnEventListener eventListener;
    private GetVideoInfoListener videoInfoListener;

    private ControllerTipsView tipsView;

    /**
     * True while the user drags the seek bar, so polled positions don't move the thumb under the
     * finger.
     */
    private boolean isTracking;
    /**
     * Selects the seek reporting mode: continuous fractions when true, one final fraction on
     * release when false.
     */
    private boolean isLive;

    private final long animationDuration = 500;
    private TranslateAnimation hideAnimation;
    private TranslateAnimation showAnimation;

    /**
     * When true, the progress loop stops rescheduling itself until scheduleProgressUpdate is
     * called again.
     */
    private boolean paused = false;

    public SimpleMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public SimpleMediaController(Context context) {
        super(context);
        inflateLayout(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Tracks only this controller's two animations. When showAnimation ends, the bottom bar is
     * cleared of the animation and set to GONE.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            if (animation.equals(hideAnimation) || animation.equals(showAnimation)) {
                isAnimating = true;
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (animation.equals(hideAnimation) || animation.equals(showAnimation)) {
                // Detaching the listener means the animation must be given one again before its
                // next run.
                animation.setAnimationListener(null);
                isAnimating = false;

                if (animation.equals(showAnimation)) {
                    bottomLayout.clearAnimation();
                    bottomLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Positions arrive in milliseconds, while the seek bar counts whole seconds. For example,
     * 65432 becomes 65.
     */
    private void setSeekBarProgress(long progress) {
        if (showing) {
            setPlayProgress((int) progress / 1000);
        }
    }

    /********
     * 实时更新seekBar的位置
     * 视频和回放都走这个方法
     ********/
    private static class SignalDelayedHandler extends SignalHandler<SimpleMediaController> {
        public SignalDelayedHandler(SimpleMediaController reference) {
            super(reference);
        }

        @Override
        protected void handleTargetMessage(SimpleMediaController reference, Message msg) {
            long pos;
            switch (msg.what) {
                case MSG_HIDE:
                    reference.hideController();
                    break;
                case MSG_UPDATE_PROGRESS:
                    // Returning without posting again ends the polling loop.
                    if (reference.paused) {
                        return;
                    }
                    pos = 100;

                    // While hidden or dragging, the loop keeps ticking without reading the player,
                    // using a dummy position of 100 that gives a 900 ms delay.
                    if (!reference.showing || reference.isTracking) {
                        pos = 100;
                    } else {
                        pos = reference.updateProgress();
                    }

                    // Aims the next tick at the next whole-second boundary, clamped to 800–1000
                    // ms. For example, position 12100 gives 900, and position 12350 gives 650,
                    // which is raised to 800.
                    long msg2 = 1000 - (pos % 1000);
                    msg2 = Math.max(800, msg2);
                    msg2 = Math.min(1000, msg2);
                    sendTrackedDelayed(obtainMessage(MSG_UPDATE_PROGRESS), msg2);
                    break;
                case MSG_CHECK_TIPS:
                    if (reference.tipsView == null || !reference.tipsView.isShowing()) {
                        return;
                    }

                    break;
            }
        }
    }

    /**
     * The seek bar's max is the duration in seconds, so progress divided by max gives a 0–1
     * fraction. For example, 30 of 120 gives 0.25.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isTracking = true;


            // A live drag cancels the pending auto-hide. The timer restarts on release.
            if (isLive) {
                if (handler.hasMessages(MSG_HIDE)) {
                    handler.removeMessages(MSG_HIDE);
                }
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return;
            }

            // In live mode each user move is reported with isFinal false. Recorded video waits for
            // the release.
            if (isLive && eventListener != null) {
                eventListener.onSeekProgress(1.0 * progress / seekBar.getMax(), false);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Recorded video sends one final fraction when the finger lifts.
            if (!isLive) {
                if (eventListener != null) {
                    eventListener.onSeekProgress(1.0 * seekBar.getProgress() / seekBar.getMax(), true);
                }
            }

            isTracking = false;
            // Restarts polling and the hide countdown now that the drag is over.
            scheduleProgressUpdate();
            resetHideTimer();
        }
    };

    /**
     * Always reports the tap as handled, toggling the bar.
     */
    @Override
    public boolean performClick() {
        if (showing) {
            hideController();
        } else {
            showController();
        }
        return true;
    }

    /**
     * Makes the bar visible, starts polling and arms the 4-second auto-hide. Repeated calls while
     * shown are ignored.
     */
    public void showController() {
        if (showing || isAnimating) {
            return;
        }
        bottomLayout.setVisibility(View.VISIBLE);

        seekBar.setEnabled(true);
        showing = true;
        scheduleProgressUpdate();
        resetHideTimer();
    }

    public void checkTipsView() {
        if (tipsView == null) {
            return;
        }

    }

    public void release() {
    }

    /**
     * Only flips visibility and the flag. The progress loop goes on at its idle interval.
     */
    public void hideController() {
        if (!showing || isAnimating) {
            return;
        }
        bottomLayout.setVisibility(View.GONE);

        showing = false;
    }

    protected void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_simple_media_controller, this, true);
    }

    /**
     * Puts the controller back to a hidden bar, a play icon and a zero seek position.
     */
    public void reset() {
        hideController();
        updatePlayButton(false);
        setPlayProgress(0);
    }

    public void setOnEventListener(OnEventListener listener) {
        eventListener = listener;
    }

    public void setPlayProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void updatePlayButton(boolean isPlaying) {
        if (startButton == null) {
            return;
        }
        if (isPlaying) {
            startButton.setImageResource(R.mipmap.controller_pause);
        } else {
            startButton.setImageResource(R.mipmap.controller_play);
        }
    }

    public void setGetVideoInfoListener(GetVideoInfoListener l) {
        videoInfoListener = l;
    }

    /**
     * Must run after inflation, because every view field and the handler are null until then.
     */
    private void initViews() {
        bottomLayout = (RelativeLayout) findViewById(R.id.rlyt_controller_bottom);
        bottomLayout.setVisibility(View.GONE);

        seekBar = (SeekBar) findViewById(R.id.sbar_controller);
        seekBar.setPadding(0, 0, 0, 0);

        startButton = (ImageView) findViewById(R.id.chk_controller_start);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventListener != null) {
                    eventListener.onPlayClick();
                }
            }
        });

        nextButton = (ImageView) findViewById(R.id.iv_controller_next);
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventListener != null) {
                    eventListener.onNextClick();
                }
            }
        });

        currentTimeView = (TextView) findViewById(R.id.tv_controller_current_time);
        totalTimeView = (TextView) findViewById(R.id.tv_controller_total_time);
        toggleScreenButton = (ImageView) findViewById(R.id.btn_toggle_screen);
        toggleScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventListener != null) {
                    eventListener.onToggleScreenClick();
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(seekBarListener);

        //实例化hander
        handler = new SignalDelayedHandler(this);

        //显示和隐藏的动画
        hideAnimation = AnimationUtils.getBottomInAnimation(animationDuration);
        // The names are crossed: showAnimation uses the bottom-out animation and is the one whose
        // end hides the bar.
        showAnimation = AnimationUtils.getBottomOutAnimation(animationDuration);

        //断网提示ui
        tipsView = (ControllerTipsView) findViewById(R.id.rlyt_tips_view);
    }

    /**
     * Removing first ensures repeated interaction pushes the single hide back rather than queuing
     * several.
     */
    public void resetHideTimer() {
        if (handler.hasMessages(MSG_HIDE)) {
            handler.removeMessages(MSG_HIDE);
        }
        handler.sendMessageDelayed(handler.obtainMessage(MSG_HIDE), TIMEOUT_MS);
    }

    /**
     * Posts an immediate tick, but only while shown.
     */
    public void scheduleProgressUpdate() {
        if (showing) {
            handler.sendTracked(handler.obtainMessage(MSG_UPDATE_PROGRESS));
        }
    }

    /**
     * Returns 0 when no source is set or during a drag. Otherwise returns the position in
     * milliseconds after refreshing the thumb, the time label and the total.
     */
    public long updateProgress() {
        if (videoInfoListener == null || isTracking) {
            return 0;
        }
        long position = videoInfoListener.getPosition();

        if (seekBar != null) {
            setSeekBarProgress(position);
        }

        currentTimeView.setText(StringUtils.generateTime(position));
        setTotalTime(videoInfoListener.getDuration());
        return position;
    }

    @Override
    protected void onChangeCompleted() {

    }

    @Override
    protected void setTotalTime(long time) {
        totalTimeView.setText(StringUtils.generateTime(time));
        // The max is set in whole seconds, truncated. For example, 125900 ms gives 125, matching
        // the units of setSeekBarProgress.
        seekBar.setMax((int) (time / 1000f));
        super.setTotalTime(time);
    }

    @Override
    protected void onProgressChanged(long progress) {

    }

    @Override
    protected void onBrightnessChanged(float brightness) {

    }

    @Override
    protected void onVolumeChanged(float volume) {

    }

    @Override
    protected void seekTo(long time) {

    }

    @Override
    protected long getCurrentProgress() {
        return 0;
    }

    public interface OnEventListener {
        void onPlayClick();

        void onNextClick();

        /**
         * progress is a 0–1 fraction of the duration. isFinal tells a released drag from a live
         * in-progress move.
         */
        void onSeekProgress(double progress, boolean isFinal);

        void onVolumeScroll(float scrollValue);

        void onDefinitionSelected(int defIndex);

        void onExitClick();

        void onToggleScreenClick();
    }

    /**
     * Supplies times in milliseconds, the unit both labels and the /1000 seconds conversion
     * expect.
     */
    public interface GetVideoInfoListener {
        // 得到当前播放时间
        long getPosition();

        //得到总时间
        long getDuration();
    }

    /**
     * Needs initViews to have run, since tipsView is looked up there.
     */
    public void setTipsNoNetListener(ControllerTipsView.OnNoNetClickListener listener) {
        tipsView.setOnNetDisconnectListener(listener);
    }
}

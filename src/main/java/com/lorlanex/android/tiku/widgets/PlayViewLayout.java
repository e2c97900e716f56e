/*
 * An audio play control with an indicator image, a progress bar and a duration label. It plays
 * mPlayUrl through the shared PlaySoundHelper singleton. A click toggles playback: if the helper
 * is playing anything, it stops and resets; otherwise it starts web playback, registers buffering
 * and completion listeners, and begins polling once a second. Buffering callbacks switch between
 * the loading and playing animations and set the buffered progress and duration. The polling task
 * moves the progress until completion, stop or detach removes it. Because the toggle checks the
 * singleton's state, a sound started elsewhere is stopped by a click here.
 */
package com.lorlanex.android.tiku.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.helper.PlaySoundHelper;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 播放组件
 */
public class PlayViewLayout extends RelativeLayout implements View.OnClickListener {


    private ImageView mPlayIv;
    private ProgressBar mProgressBar;
    private TextView mTvDuration;

    /**
     * Stays empty until setPlayUrl is called. While it is empty, a click only logs, and detaching
     * does not stop the player.
     */
    private String mPlayUrl = "";


    public PlayViewLayout(Context context) {
        super(context);
        init();
    }

    public PlayViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PlayViewLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor ends here. The layout is inflated into this view, and the three ids must
     * exist in it or the calls that follow throw.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_play_sound_layout, this, true);
        mPlayIv = findViewById(R.id.iv_play_indicator);
        mProgressBar = findViewById(R.id.pb_sound_progress);
        mTvDuration = findViewById(R.id.tv_duration);
        mPlayIv.setOnClickListener(this);
        mProgressBar.setProgress(0);
        mProgressBar.setSecondaryProgress(0);
    }

    /**
     * Replaces the background and returns it cast to an animation. If the drawable is not an
     * AnimationDrawable, the cast throws ClassCastException.
     */
    private AnimationDrawable setLoadingBgAndGet(ImageView iv) {
        iv.setBackgroundResource(R.drawable.anim_common_audio_loading);
        return (AnimationDrawable) iv.getBackground();
    }

    private AnimationDrawable setPlayBgAndGet(ImageView iv) {
        iv.setBackgroundResource(R.drawable.anim_item_audio_playing);
        return (AnimationDrawable) iv.getBackground();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        if (TextUtils.isEmpty(mPlayUrl)) {
            LocalLog.e(this, "play url is empty");
        } else {
            if (PlaySoundHelper.getInstance().isPlaying()) {
                PlaySoundHelper.getInstance().stop();
                AnimationDrawable anim = setPlayBgAndGet(mPlayIv);
                anim.stop();
                anim.setLevel(3);
                mProgressBar.setSecondaryProgress(0);
                mProgressBar.setProgress(0);
                // Cancels the pending position poll, so the progress bar stays at 0.
                mHandler.removeCallbacks(mCheckPosition);
            } else {
                PlaySoundHelper.getInstance().playFromWeb(getContext(), mPlayUrl);
                PlaySoundHelper.getInstance().setOnBufferingUpdateListener(mOnBufferingUpdateListener);
                PlaySoundHelper.getInstance().setOnCompletionListener(mOnCompletionListener);
                // The first poll runs after 1000 ms, and each poll then schedules the next one.
                mHandler.postDelayed(mCheckPosition, 1000);

                setLoadingBgAndGet(mPlayIv).start();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // While buffering is below 100 percent, the loading animation keeps running. The
            // buffered amount is only shown while the position is still 0, before playback starts.
            // Example: 40 percent at position 0 sets the secondary progress to 40, but 60 percent
            // at position 3000 leaves it unchanged.
            if (percent < 100) {
                setLoadingBgAndGet(mPlayIv).start();
                LogUtils.d(this, "curr=" + mp.getCurrentPosition() + ", percent=" + percent);

                if (mp.getCurrentPosition() == 0) {
                    mProgressBar.setSecondaryProgress(percent);
                }
            } else {
                setPlayBgAndGet(mPlayIv).start();
                mProgressBar.setSecondaryProgress(percent);

                // The duration in milliseconds is divided by 1000 using integer division. For
                // example, 65400 ms is shown as 65 seconds.
                mTvDuration.setText(mp.getDuration() / 1000 + "″");
                mTvDuration.setVisibility(VISIBLE);
            }
        }
    };

    private MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {

            // Stops the playing animation and the polling. The progress bar is not reset here.
            setPlayBgAndGet(mPlayIv).stop();
            mHandler.removeCallbacks(mCheckPosition);
            LogUtils.d("playViewLayout onCompletion");
        }
    };

    /**
     * The callback consumes any message without acting on it, and the handler is only used to post
     * the polling runnable. It is tied to the looper of the thread that constructs the view.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return true;
        }
    });

    private Runnable mCheckPosition = new Runnable() {
        @Override
        public void run() {
            // The next run is scheduled before updating, so polling continues every second until
            // removeCallbacks is called.
            mHandler.postDelayed(mCheckPosition, 1000);
            if (mProgressBar != null) {
                long pos = PlaySoundHelper.getInstance().getCurrentPosition();
                long duration = PlaySoundHelper.getInstance().getTotalDuration();
                // Both values come from the helper and are cast from long to int. Example: a
                // position of 12000 with a duration of 60000 fills one fifth of the bar.
                mProgressBar.setProgress((int) pos);
                mProgressBar.setMax((int) duration);
                LogUtils.d(this, "pos=" + pos + ", duration=" + duration);
            }

        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops polling so the runnable does not keep rescheduling itself after the view is
        // removed.
        mHandler.removeCallbacks(mCheckPosition);

        if (!TextUtils.isEmpty(mPlayUrl)) {
            if (PlaySoundHelper.getInstance().isPlaying()) {
                PlaySoundHelper.getInstance().stop();
            }
        }
    }

    /**
     * Must be set before a click can start playback. TextUtils.isEmpty treats a null value the
     * same as an empty one.
     */
    public void setPlayUrl(String url) {
        this.mPlayUrl = url;
    }

    /**
     * The playing animation is stopped first in every case. Playback and the progress bar are
     * reset only if the helper is currently playing.
     */
    public void stop() {
        setPlayBgAndGet(mPlayIv).stop();
        if (PlaySoundHelper.getInstance().isPlaying()) {
            PlaySoundHelper.getInstance().stop();
            AnimationDrawable anim = setPlayBgAndGet(mPlayIv);
            anim.stop();
            anim.setLevel(3);
            mProgressBar.setSecondaryProgress(0);
            mProgressBar.setProgress(0);
            mHandler.removeCallbacks(mCheckPosition);
        }
    }
}

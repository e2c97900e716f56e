package com.lorlanex.android.tiku.common.ui.ijk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorlanex.android.tiku.common.ui.ijk.widget.VideoView;

import java.util.Locale;

/**
 * 盖在 VideoView 上的播放控制：顶部返回和标题，中间的加载圈和播放键，
 * 底部的播放/暂停、进度、时长、锁屏和全屏按钮
 */
public class MediaController extends FrameLayout {

    /**
     * 控制条上的按钮交给页面处理
     */
    public interface OnMediaControllerClickListener {
        void onLockScreen(boolean isLocked);

        void onExpandOrCollapseClick();

        /** 当前是否横屏 */
        boolean iScreenHorizontal();

        void onBackClick();
    }

    /**
     * The progress text and bar refresh every 500 ms while the video plays.
     */
    private static final int UPDATE_INTERVAL = 500;

    /**
     * Bound to the main looper, so the updater always touches the views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextView mTitleView;
    private final ProgressBar mLoadingView;
    private final ImageButton mCenterPlayButton;
    private final ImageButton mPlayButton;
    private final ImageButton mExpandButton;
    private final ImageButton mLockButton;
    private final SeekBar mSeekBar;
    private final TextView mDurationView;
    private final LinearLayout mBottomBar;
    private VideoView mVideoView;
    private OnMediaControllerClickListener mListener;
    private boolean mLocked;
    private boolean mDragging;

    /**
     * Reposts itself only while playing, so it ends on its own after a pause or at completion.
     * setOnPrepared or togglePlay post it again.
     */
    private final Runnable mProgressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mVideoView != null && mVideoView.isPlaying()) {
                mHandler.postDelayed(this, UPDATE_INTERVAL);
            }
        }
    };

    public MediaController(Context context) {
        this(context, null);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView backView = new TextView(context);
        backView.setText("〈");
        backView.setTextColor(Color.WHITE);
        backView.setPadding(24, 16, 24, 16);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBackClick();
                }
            }
        });
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setSingleLine(true);
        topBar.addView(backView);
        topBar.addView(mTitleView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mLoadingView = new ProgressBar(context);
        mLoadingView.setVisibility(GONE);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mCenterPlayButton = new ImageButton(context);
        mCenterPlayButton.setImageResource(android.R.drawable.ic_media_play);
        mCenterPlayButton.setBackgroundColor(Color.TRANSPARENT);
        mCenterPlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        addView(mCenterPlayButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mBottomBar = new LinearLayout(context);
        mBottomBar.setGravity(Gravity.CENTER_VERTICAL);
        mPlayButton = createButton(context, android.R.drawable.ic_media_play);
        mPlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        mSeekBar = new SeekBar(context);
        // Progress is in thousandths of the duration. With a 120000 ms video, progress 250 is
        // 30000 ms, shown as "00:30".
        mSeekBar.setMax(1000);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mVideoView != null) {
                    // The long cast keeps duration * progress from overflowing an int: 3000000 ms
                    // * 1000 is past Integer.MAX_VALUE. Before prepare, getDuration is -1, and
                    // formatTime shows that as 00:00.
                    mDurationView.setText(formatTime(mVideoView.getDuration() * (long) progress / 1000)
                            + "/" + formatTime(mVideoView.getDuration()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the thumb is held, updateProgress leaves the bar alone so the thumb does
                // not jump back to the play position.
                mDragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDragging = false;
                // Seeks only on release and only once a duration is known; before prepare
                // getDuration returns -1.
                if (mVideoView != null && mVideoView.getDuration() > 0) {
                    mVideoView.seekTo((int) (mVideoView.getDuration() * (long) seekBar.getProgress() / 1000));
                }
            }
        });
        mDurationView = new TextView(context);
        mDurationView.setTextColor(Color.WHITE);
        mLockButton = createButton(context, android.R.drawable.ic_lock_idle_lock);
        mLockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state of the button mirrors mLocked, so its drawable can show the
                // lock state.
                mLocked = !mLocked;
                mLockButton.setSelected(mLocked);
                if (mListener != null) {
                    mListener.onLockScreen(mLocked);
                }
            }
        });
        mExpandButton = createButton(context, android.R.drawable.ic_menu_crop);
        mExpandButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onExpandOrCollapseClick();
                }
            }
        });
        mBottomBar.addView(mPlayButton);
        mBottomBar.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mBottomBar.addView(mDurationView);
        mBottomBar.addView(mLockButton);
        mBottomBar.addView(mExpandButton);
        addView(mBottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static ImageButton createButton(Context context, int icon) {
        ImageButton button = new ImageButton(context);
        button.setImageResource(icon);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private static String formatTime(long millis) {
        // Negative input such as the -1 duration shows as 00:00. Minutes do not roll into hours:
        // 3725000 ms gives "62:05". Locale.US keeps ASCII digits.
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void setVideoView(VideoView videoView) {
        mVideoView = videoView;
    }

    public void setMcListener(OnMediaControllerClickListener listener) {
        mListener = listener;
    }

    public void setVideoTitle(String title) {
        mTitleView.setText(title);
    }

    private void togglePlay() {
        if (mVideoView == null) {
            return;
        }
        if (mVideoView.isPlaying()) {
            pausePlayer();
        } else {
            // If the player is not prepared yet, isPlaying is still false. The updater then runs
            // once and stops until setOnPrepared posts it again.
            mVideoView.start();
            hideBtnPlayIcon();
            updatePlayButton(true);
            mHandler.post(mProgressUpdater);
        }
    }

    private void updatePlayButton(boolean playing) {
        mPlayButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void updateProgress() {
        if (mVideoView == null || mDragging) {
            return;
        }
        int duration = mVideoView.getDuration();
        int position = mVideoView.getCurrentPosition();
        if (duration > 0) {
            // 1000L keeps the product in long. At 45000 of 90000 ms the bar is at 500.
            mSeekBar.setProgress((int) (1000L * position / duration));
            // Buffer percent 0..100 is scaled to the 0..1000 range of the bar, so 40% becomes 400.
            mSeekBar.setSecondaryProgress(mVideoView.getBufferPercentage() * 10);
        }
        mDurationView.setText(formatTime(position) + "/" + formatTime(duration));
    }

    /**
     * 视频已可播放
     */
    public void setOnPrepared() {
        hideLoading();
        updatePlayButton(mVideoView != null && mVideoView.isPlaying());
        mHandler.post(mProgressUpdater);
    }

    public void showLoading() {
        mLoadingView.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        mLoadingView.setVisibility(GONE);
    }

    public void hideBtnPlayIcon() {
        mCenterPlayButton.setVisibility(GONE);
    }

    /**
     * 暂停并显示播放键
     */
    public void pausePlayer() {
        // pause also stops the progress loop; pausePlayer adds the center play button on top of
        // that.
        pause();
        mCenterPlayButton.setVisibility(VISIBLE);
    }

    /**
     * 暂停播放和进度的刷新
     */
    public void pause() {
        if (mVideoView != null) {
            mVideoView.pause();
        }
        updatePlayButton(false);
        mHandler.removeCallbacks(mProgressUpdater);
    }

    /**
     * @param expanded 是否已是全屏（按钮显示为“退出全屏”）
     */
    public void setBtnExpandCollapseStatus(boolean expanded) {
        mExpandButton.setImageResource(expanded ? android.R.drawable.ic_menu_close_clear_cancel : android.R.drawable.ic_menu_crop);
    }

    public boolean isDurationContainerShow() {
        return mDurationView.getVisibility() == VISIBLE;
    }

    public void setDurationContainerHide() {
        mDurationView.setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the delayed updater so it does not keep running for a detached view.
        mHandler.removeCallbacks(mProgressUpdater);
    }
}

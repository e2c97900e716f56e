/*
 * Header for practice screens that shows a title or, for timed papers, a countdown in the middle
 * text. setRemainTime or setAnswerTime builds the timer; startTiming starts it, while stopTiming,
 * pauseTiming and resumeTiming drive it later. Each one-second tick stores the remaining seconds,
 * writes them as hh:mm:ss into the title and notifies the time listener if one is set. The
 * isStopped flag is shared by these calls and keeps startTiming from starting a running timer
 * again.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.lorlanex.android.platform.widgets.MyCountDownTimer;
import com.lorlanex.android.tiku.R;

public class PracticesHeader extends BasePracticesHeader {

    private MyCountDownTimer mCountDownTimer;
    private long mRemainTime;
    private boolean isStopped = true;
    public boolean available = true;

    @Override
    public void applyTheme() {
        super.applyTheme();
    }

    public PracticesHeader(Context context) {
        this(context, null);
    }

    public PracticesHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PracticesHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setupCountTimer(long millisInFuture) {
        // Any earlier timer is cancelled so two never tick into the title at once.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new MyCountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds, rounded down: 65999 ms left gives 65, shown as 00:01:05.
                mRemainTime = millisUntilFinished / 1000;
                setTitle(timeToString(mRemainTime));
                if (mOnTimeCountListener != null) {
                    mOnTimeCountListener.onTimeChange(mRemainTime);
                }
            }

            @Override
            public void onFinish() {
            }
        };
    }

    private String timeToString(long time) {
        // Example: 3725 seconds gives 5 seconds and 62 minutes, so 2 minutes and 1 hour,
        // "01:02:05".
        int second = (int) (time % 60);
        long minute = time / 60;
        int munite = (int) (minute % 60);
        int hour = (int) (minute / 60 % 60);
        return String.format("%02d:%02d:%02d", hour, munite, second);
    }

    public void setRemainTime(long time) {
        mRemainTime = time;
        // The new timer is not started here; isStopped becomes true so the next startTiming will
        // start it.
        isStopped = true;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        setupCountTimer(mRemainTime);
    }

    public long getRemainTime() {
        return mRemainTime;
    }

    public void setAnswerTime(int practicesType, long time) {
        // Only practice types 4 and 6 get a timer, the same pair for which initPaper shows
        // 00:00:00.
        if (practicesType == 4 || practicesType == 6) {
            setupCountTimer(time);
        }
    }

    public void setEnable(boolean enable) {
        if (enable) {
            mIvSetting.setOnClickListener(this);
        } else {
            mIvSetting.setOnClickListener(null);
        }
    }

    /**
     * Unlike setEnable, this also disables the icon and records the flag in the public available
     * field.
     */
    public void setAvailable(boolean available) {
        this.available = available;
        if (available) {
            mIvSetting.setOnClickListener(this);
            mIvSetting.setEnabled(true);
        } else {
            mIvSetting.setOnClickListener(null);
            mIvSetting.setEnabled(false);
        }
    }

    public void startTiming() {
        if (!isStopped) {
            return;
        }
        isStopped = false;
        if (mCountDownTimer != null) {
            mCountDownTimer.start();
        }
    }

    public void stopTiming() {
        isStopped = true;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    public void pauseTiming() {
        isStopped = true;
        if (mCountDownTimer != null) {
            // Calls the timer's stop, not cancel as stopTiming does; resumeTiming then calls
            // resume on it.
            mCountDownTimer.stop();
        }
    }

    public void resumeTiming() {
        // Unlike startTiming, this does not check isStopped first.
        isStopped = false;
        if (mCountDownTimer != null) {
            mCountDownTimer.resume();
        }
    }

    public void initExercise(String title) {
        mTvMiddle.setText(title);
    }

    public void initPaper(String title, int practiceType) {
        mTvMiddle.setText(title);
        if (practiceType == 4 || practiceType == 6) {
            mTvMiddle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.dn_paper_ic_time, 0, 0);
            mTvMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTvMiddle.setText("00:00:00");
        }
    }
}

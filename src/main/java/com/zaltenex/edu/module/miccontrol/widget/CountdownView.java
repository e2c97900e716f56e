/*
 * Counts down whole seconds from totalSeconds while a progress bar fills once per second. A
 * main-looper Handler re-posts a message every 8 ms to drive the updates. startCountdown records
 * the start time and runs the first update. Each update recomputes its values from wall-clock
 * time, so a late message does not make the count drift. When the remaining count falls below
 * zero, the bar is set full, onConfirmClick is called on the callback, and no further message is
 * posted; stopCountdown removes any pending message.
 */
package com.zaltenex.edu.module.miccontrol.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltenex.edu.R;
import com.zaltenex.edu.common.widget.CommonPopupView;

// 默认开启麦克风倒计时弹框
public class CountdownView extends CommonPopupView {

    private long startTime;

    private long totalSeconds = 3;

    /**
     * Holds the last value shown. It starts at 0, so on the first update 3 != 0 and the text is
     * always set.
     */
    private long remainingSeconds;

    private TextView countdownText;
    private ProgressBar progressBar;
    /**
     * Number of progress steps in one second.
     */
    private int maxProgress = 1000 * 1000;

    private Handler handler;

    public CountdownView(@NonNull Context context) {
        super(context);

        View layout = LayoutInflater.from(context).inflate(R.layout.lc_dlg_countdown, this, true);
        countdownText = layout.findViewById(R.id.lc_dialog_countdown_time);
        progressBar = layout.findViewById(R.id.lc_dialog_countdown_progress);
        progressBar.setMax(maxProgress);

        // The handler runs on the main looper, so updateCountdown changes the views on the UI
        // thread. Every message it receives simply triggers one update.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                updateCountdown();
            }
        };

    }

    private void updateCountdown() {
        long usedTime = System.currentTimeMillis() - startTime;
        // For example, usedTime 1250 gives usedSeconds 1 and milliSeconds 250. The remaining count
        // is then 2 and the progress is 250000.
        long usedSeconds = usedTime / 1000;
        long milliSeconds = usedTime % 1000;

        // 更新秒
        if (totalSeconds - usedSeconds != remainingSeconds) {
            remainingSeconds = totalSeconds - usedSeconds;
            // With totalSeconds 3, the text reaches "0" after 3 s and the count turns -1 after 4
            // s. Confirm therefore fires about four seconds after the start.
            if (remainingSeconds < 0) {
                progressBar.setProgress(maxProgress);

                if (callback != null) {
                    callback.onConfirmClick();
                }
                // Returning without posting ends the message loop.
                return;
            } else {
                countdownText.setText(remainingSeconds + "");
            }
        }

        // 更新进度条
        int progress = (int) (milliSeconds / 1000.0f * maxProgress);
        progressBar.setProgress(progress);

        // What code 100 must match the code removed in stopCountdown.
        handler.sendEmptyMessageDelayed(100, 8);
    }

    public void stopCountdown() {
        // Only pending messages are removed; the text and the progress bar keep their last values.
        handler.removeMessages(100);
    }

    public void startCountdown() {
        startTime = System.currentTimeMillis();

        updateCountdown();
    }
}

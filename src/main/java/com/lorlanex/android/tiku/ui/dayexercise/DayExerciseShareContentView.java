package com.lorlanex.android.tiku.ui.dayexercise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.lorlanex.android.tiku.databinding.LayoutDayExerciseShareStyle1Binding;
import com.lorlanex.android.tiku.widgets.ShareImageContentView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 每日一练分享卡片: the days the user has clocked in, the accuracy of today's exercise and the
 * date; shared as a picture.
 */
public class DayExerciseShareContentView extends ShareImageContentView {

    private final LayoutDayExerciseShareStyle1Binding binding;

    public DayExerciseShareContentView(Context context) {
        this(context, null);
    }

    public DayExerciseShareContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutDayExerciseShareStyle1Binding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * @param daysCount days clocked in
     * @param rightRate accuracy in percent
     * @param clockTime time of the clock-in, in milliseconds
     */
    public void fillData(int daysCount, int rightRate, long clockTime) {
        binding.tvTitle.setText("每日一练");
        binding.tvExerciseDaysCount.setText(String.valueOf(daysCount));
        binding.tvExerciseDaysCountLabel.setText("坚持打卡(天)");
        binding.tvExerciseQuestionCount.setText(String.valueOf(rightRate));
        binding.tvExerciseQuestionCountLabel.setText("正确率(%)");
        binding.tvDate.setText(new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(clockTime)));
    }
}

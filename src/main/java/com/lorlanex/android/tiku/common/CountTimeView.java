/*
 * Compound view that shows a millisecond duration as zero-padded minutes and seconds in two
 * inflated text views.
 */
package com.lorlanex.android.tiku.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;

public class CountTimeView extends RelativeLayout {
    private TextView minuteText;
    private TextView secondText;

    public CountTimeView(Context context) {
        super(context);
        initView();
    }

    public CountTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CountTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With attachToRoot set to true, the layout's views become children of this
        // RelativeLayout, so findViewById on this view finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_count_time_view, this, true);
        minuteText = (TextView) findViewById(R.id.text_minute);
        secondText = (TextView) findViewById(R.id.text_second);
    }

    public void setTime(long duration) {
        // Converts to whole seconds and then drops full hours: 3,725,000 ms becomes 3725 s, then
        // 125 s, which is shown as 02 and 05.
        duration /= 1000;
        //取余秒数
        duration %= 3600;
        int minute = (int) (duration / 60);
        int second = (int) (duration % 60);

        minuteText.setText(formatTwoDigits(minute));
        secondText.setText(formatTwoDigits(second));
    }

    private String formatTwoDigits(int number) {
        return String.format("%02d", number);
    }
}

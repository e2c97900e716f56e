/*
 * A RelativeLayout that inflates its countdown layout into itself and shows an activity tip plus a
 * day, hour, minute and second countdown. Callers push each tick through updateCountdown, which
 * also rebuilds a text copy of the time shown; getCountStr returns that copy. The tip can be set
 * at any time through setGoodsActivityTips.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltenex.newclass.mall.R;

public class GoodsDetailActivityView extends RelativeLayout {

    TextView activityTipsView;
    TextView dayView;
    TextView dayTipsView;
    TextView hourView;
    TextView minuteView;
    TextView secondView;
    private String activityTips;
    /**
     * Reused across ticks and cleared at the start of each updateCountdown, so getCountStr
     * reflects the latest call, or is empty before the first one.
     */
    private StringBuilder countBuilder = new StringBuilder();

    public GoodsDetailActivityView(Context context) {
        this(context, null);
    }

    public GoodsDetailActivityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        final LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Inflating with this view as the root attaches the layout's children directly to this
        // RelativeLayout.
        View rootView = mInflater.inflate(R.layout.mall_layout_goods_detail_activity_view, this);
        activityTipsView = rootView.findViewById(R.id.text_activity_tips);
        dayView = rootView.findViewById(R.id.text_day);
        dayTipsView = rootView.findViewById(R.id.text_day_tips);
        hourView = rootView.findViewById(R.id.text_hour);
        minuteView = rootView.findViewById(R.id.text_minute);
        secondView = rootView.findViewById(R.id.text_second);

        if (!TextUtils.isEmpty(activityTips)) {
            activityTipsView.setText(activityTips);
        }
    }

    public void updateCountdown(int day, int hour, int minute, int second) {
        // Returns without touching the views or the text copy when the day view was not found.
        if (dayView == null) {
            return;
        }

        countBuilder.setLength(0);
        String hourStr = String.valueOf(hour);
        // Values below 10 get one leading zero, so hour 5 becomes 05; larger values are used as
        // they are.
        if (hour < 10) {
            hourStr = "0" + hour;
        }
        String minuteStr = String.valueOf(minute);
        if (minute < 10) {
            minuteStr = "0" + minute;
        }
        String secondStr = String.valueOf(second);
        if (second < 10) {
            secondStr = "0" + second;
        }

        // The day cell and its label are shown only when day is above zero, and the day is padded
        // like the other fields. For example, day 3 shows 03 and the text copy starts with 03天.
        if (day > 0) {
            String dayStr = String.valueOf(day);
            if (day < 10) {
                dayStr = "0" + day;
            }
            dayView.setVisibility(View.VISIBLE);
            dayTipsView.setVisibility(View.VISIBLE);
            dayView.setText(dayStr);
            countBuilder.append(dayStr + "天");
        } else {
            dayView.setVisibility(View.GONE);
            dayTipsView.setVisibility(View.GONE);
        }

        hourView.setText(hourStr);
        countBuilder.append(hourStr + ":");
        minuteView.setText(minuteStr);
        countBuilder.append(minuteStr + ":");
        secondView.setText(secondStr);
        countBuilder.append(secondStr + ":");
    }

    public String getCountStr() {
        return countBuilder.toString();
    }

    /**
     * Stores the tip and shows it right away when the tip view exists.
     */
    public void setGoodsActivityTips(String activityTips) {
        this.activityTips = activityTips;

        if (this.activityTipsView != null) {
            activityTipsView.setText(activityTips);
        }
    }
}

/*
 * Shows the 如何隐藏？ link on the empty-course item; the first click replaces it with two-step hiding
 * instructions that highlight the menu symbol and the option name, and later clicks only report
 * the click until a bind resets the text.
 */
package com.lorlanex.android.tiku.mycourse.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterNoCourseModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class StudyCenterNoCourseViewHolder extends BaseViewHolder<StudyCenterNoCourseModel> {
    private TextView msgView;
    /**
     * True once the instructions are shown; only a bind with view status 3 sets it back to false.
     */
    private boolean hintShown;
    public StudyCenterNoCourseViewHolder(View itemView) {
        super(itemView);
        initMessageView(itemView);
    }

    private void initMessageView(View itemView) {
        msgView = itemView.findViewById(R.id.msg_view);
        msgView.setOnClickListener(v -> {
            if (hintShown) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            hintShown = true;
            msgView.setTextColor(0xFF9499A7);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("1.点击学习卡片右上角“⋮” 2.选择“隐藏课程”");
            int colorId = 0xFF010B16;
            // Spans are end-exclusive: [12,13) covers the ⋮ symbol and [20,24) covers 隐藏课程, so
            // changing the text means moving these offsets.
            stringBuilder.setSpan(new ForegroundColorSpan(colorId), 12, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new ForegroundColorSpan(colorId), 20, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            msgView.setText(stringBuilder);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterNoCourseModel model, int pos) {
        // Only view status 3 touches the message; other statuses leave the view as it was,
        // including its visibility.
        if(model.getViewStatus() == 3) {
            msgView.setText("如何隐藏？");
            hintShown = false;
            msgView.setVisibility(View.VISIBLE);
        }
    }
}

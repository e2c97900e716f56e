/*
 * A ConstraintLayout tab that inflates its own layout and shows one string in its text view. The
 * text can be set directly, or the small builder can create the tab and label it in one call.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaltenex.newclass.mall.R;

public class CourseScheduleTabView extends ConstraintLayout {
    private TextView textView;

    public CourseScheduleTabView(Context context) {
        this(context, null);
    }

    public CourseScheduleTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseScheduleTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The inflated layout is attached to this view, so the text view can only be looked up
        // afterwards. setText depends on this lookup having run in the constructor.
        LayoutInflater.from(context)
                .inflate(R.layout.goods_detail_course_schedule_tab, this, true);
        textView = findViewById(R.id.tab_text);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public static class Builder {
        private final Context context;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * The text is applied after construction, so a builder whose setText was never called
         * passes null to the text view.
         */
        public CourseScheduleTabView build() {
            CourseScheduleTabView view = new CourseScheduleTabView(context);
            view.setText(text);
            return view;
        }
    }
}

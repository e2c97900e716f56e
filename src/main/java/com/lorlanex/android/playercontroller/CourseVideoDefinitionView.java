package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Definition (清晰度) list on the right of the landscape course player: one option per url the
 * video has (1 超清 high, 2 高清 middle, 3 标清 standard), the current one selected.
 */
public class CourseVideoDefinitionView extends RelativeLayout implements View.OnClickListener {

    /**
     * These values are what setDefinitionOptions compares and what the listener receives.
     */
    public static final int DEFINITION_HIGH = 1;
    public static final int DEFINITION_MIDDLE = 2;
    public static final int DEFINITION_STANDARD = 3;

    public interface OnCourseVideoDefinitionClickListener {
        void onDefinitionSelected(int definition);
    }

    private final TextView highView;
    private final TextView middleView;
    private final TextView standardView;
    private OnCourseVideoDefinitionClickListener listener;

    public CourseVideoDefinitionView(Context context) {
        this(context, null);
    }

    public CourseVideoDefinitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.course_horizontal_video_definition_layout, this, true);
        highView = findViewById(R.id.course_horizontal_high_definition_view);
        middleView = findViewById(R.id.course_horizontal_normal_definition_view);
        standardView = findViewById(R.id.course_horizontal_low_definition_view);
        highView.setOnClickListener(this);
        middleView.setOnClickListener(this);
        standardView.setOnClickListener(this);
    }

    public void setOnCourseVideoDefinitionClickListener(OnCourseVideoDefinitionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows an option for each non-empty url and selects the current definition.
     */
    public void setDefinitionOptions(String highUrl, String middleUrl, String standardUrl, int currentDefinition) {
        // Any option can be hidden, even all three. A current definition whose url is empty stays
        // selected but is not visible.
        highView.setVisibility(TextUtils.isEmpty(highUrl) ? GONE : VISIBLE);
        middleView.setVisibility(TextUtils.isEmpty(middleUrl) ? GONE : VISIBLE);
        standardView.setVisibility(TextUtils.isEmpty(standardUrl) ? GONE : VISIBLE);
        highView.setSelected(currentDefinition == DEFINITION_HIGH);
        middleView.setSelected(currentDefinition == DEFINITION_MIDDLE);
        standardView.setSelected(currentDefinition == DEFINITION_STANDARD);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clicks only come from the three options, so every view that is neither high nor middle
        // maps to standard.
        int definition;
        if (v == highView) {
            definition = DEFINITION_HIGH;
        } else if (v == middleView) {
            definition = DEFINITION_MIDDLE;
        } else {
            definition = DEFINITION_STANDARD;
        }
        // Tapping the option already selected changes nothing and does not call the listener.
        if (!v.isSelected()) {
            highView.setSelected(v == highView);
            middleView.setSelected(v == middleView);
            standardView.setSelected(v == standardView);
            if (listener != null) {
                listener.onDefinitionSelected(definition);
            }
        }
        // Runs on every path, so repeat taps on the selected option are tracked too.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

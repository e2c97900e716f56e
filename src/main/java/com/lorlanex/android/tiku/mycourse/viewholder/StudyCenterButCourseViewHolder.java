/*
 * Row holding a "find course" view whose click is only sent to Sensors tracking. Binding does
 * nothing, so the row looks the same whatever model it gets.
 */
package com.lorlanex.android.tiku.mycourse.viewholder;

import android.content.Context;
import android.view.View;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterBuyCourseModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class StudyCenterButCourseViewHolder extends BaseViewHolder<StudyCenterBuyCourseModel> {
    private View findCourseView;

    public StudyCenterButCourseViewHolder(Context context, View view) {
        super(view);

        findCourseView = view.findViewById(R.id.home_course_find_course_view);


        // The listener is attached once in the constructor, and this click only reports the view
        // to Sensors tracking.
        findCourseView.setOnClickListener(view1 -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterBuyCourseModel studyCenterBuyCourseModel, int position) {

    }
}

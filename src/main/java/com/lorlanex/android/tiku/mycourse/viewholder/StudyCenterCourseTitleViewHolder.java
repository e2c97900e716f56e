/*
 * Binds the course-list title row: it shows the model's title, or the default 我的课程 with the option
 * button visible when no title is given.
 */
package com.lorlanex.android.tiku.mycourse.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterCourseTitleModel;

public class StudyCenterCourseTitleViewHolder extends BaseViewHolder<StudyCenterCourseTitleModel> {
    private TextView titleView;
    public TextView optionView;
    public StudyCenterCourseTitleViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.text_title);
        optionView = itemView.findViewById(R.id.text_option);
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterCourseTitleModel model, int pos) {
        // The listener is set on every bind; the option button is hidden only when a title is
        // present and otherwise shown.
        optionView.setOnClickListener(model.getCourseOptionClickListener());
        if(!TextUtils.isEmpty(model.getTitle())) {
            titleView.setText(model.getTitle());
            optionView.setVisibility(View.GONE);
        } else {
            // TextUtils.isEmpty counts null as empty, so a model with no title lands here.
            titleView.setText("我的课程");
            optionView.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Binds a gifted child-course card with the shared course-card binding, then gives it 15dp side
 * margins and no top or bottom margin, so consecutive child cards stack with no gap.
 */
package com.lorlanex.android.tiku.mycourse.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterChildCourseModel;

/**
 * 赠送的课程
 */
public class StudyCenterChildCourseItemViewHolder extends StudyCenterBaseCourseItemViewHolder<StudyCenterChildCourseModel> {

    public StudyCenterChildCourseItemViewHolder(View itemRootView) {
        super(itemRootView);
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterChildCourseModel model, int pos) {
        super.onBindViewHolder(context, model, pos);
        // The cast needs the item to sit in a RecyclerView, and the margins are changed on the
        // existing params object without reassigning it.
        RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        int left = DisplayUtils.dip2px(context, 15);
        int bottom = 0;
        itemLayoutParams.setMargins(left, bottom, left, bottom);
    }
}

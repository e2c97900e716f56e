/*
 * Lists live schedule entries, showing only each entry's title in the course schedule item layout
 * that CourseScheduleRecordAdapter also inflates. Binding casts to the holder type created in
 * onCreateViewHolder and takes the item from the base adapter's getItem.
 */
package com.zaltenex.newclass.mall.goodsdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.entity.TabScheduleLiveDetailBean;
import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

public class CourseScheduleLiveAdapter extends AbstractBaseRecycleViewAdapter<TabScheduleLiveDetailBean> {

    public CourseScheduleLiveAdapter(Context context) {super(context);}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder returning this holder type for every row.
        CourseScheduleViewHolder viewHolder = (CourseScheduleViewHolder) holder;
        TabScheduleLiveDetailBean liveDetailBean = getItem(position);
        // The title is shown as is; no click handling is attached to live entries.
        viewHolder.lessonNameView.setText(liveDetailBean.title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mall_item_course_schedule_layout, parent, false);
        // The view type is ignored, so every row uses the same holder.
        return new CourseScheduleViewHolder(view);
    }

    public class CourseScheduleViewHolder extends RecyclerView.ViewHolder {

        public TextView lessonNameView;

        public CourseScheduleViewHolder(View itemView) {
            super(itemView);
            // Only the lesson name view of the shared layout is used here.
            lessonNameView = (TextView) itemView.findViewById(R.id.course_schedule_lesson_name);
        }
    }
}

/*
 * Shows a course's live classes as cards with a title, a time range and a status button. The
 * button's text, look, enabled state and tags all come from the class's times. Items and the
 * context come from AbstractBaseRecycleViewAdapter; onCreateViewHolder inflates a card and caches
 * its three views, and onBindViewHolder fills them. One click listener, set through
 * setOnButtonClickListener, is shared by every status button and tells classes apart through the
 * tags.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.model.OnLiveClassDetail;
import com.lorlanex.android.tiku.utils.DateUtils;
import com.lorlanex.android.tiku.utils.Utils;

public class MyOnlineCourseDetailAdapter extends AbstractBaseRecycleViewAdapter<OnLiveClassDetail.LiveClassBean> {

    /**
     * Stored under the R.id.class_status tag of the status button so the click listener can read
     * which state a class was shown in.
     */
    public static final int CLASS_STATUS_UPCOMING = 1; //直播还未开始
    public static final int CLASS_STATUS_LIVE = 2; //正在直播中
    public static final int CLASS_STATUS_ENDED = 3; //已经结束

    private View.OnClickListener clickListener;

    public MyOnlineCourseDetailAdapter(Context context) {
        super(context);
    }

    public void setOnButtonClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final OnLiveClassDetail.LiveClassBean liveClass = getItem(position);

        // The listener is read at bind time, so it must be set before cards are bound; setting it
        // later affects only cards bound afterwards.
        holder.statusButton.setOnClickListener(clickListener);

        if (!TextUtils.isEmpty(liveClass.title)) {
            holder.titleView.setText(liveClass.title);
        } else {
            holder.titleView.setText("暂无主题");
        }
        holder.timeView.setText(DateUtils.getClassDuration(liveClass.start_time, liveClass.end_time));
        // The plain tag holds the class itself and the keyed tag set below holds its status, so
        // both travel together on one view.
        holder.statusButton.setTag(liveClass);

        long currentTime = System.currentTimeMillis();
        // The branches are checked in order. A class that Utils.isToday accepts by its start time
        // always shows as live, before any comparison with the start or end time runs.
        if (Utils.isToday(liveClass.start_time)) {
            holder.statusButton.setBackgroundResource(R.drawable.bg_live_class_status_enter);
            holder.statusButton.setText("进入直播");
            holder.statusButton.setTextColor(Color.WHITE);
            holder.statusButton.setTag(R.id.class_status, CLASS_STATUS_LIVE);
            holder.statusButton.setEnabled(true);

        } else if (currentTime < LiveTimeUtils.getCourseStartTime(liveClass.start_time)) {
            holder.statusButton.setBackgroundResource(R.drawable.bg_live_class_status_normal);
            holder.statusButton.setText("即将开始");
            holder.statusButton.setTextColor(context.getResources().getColor(R.color.primary_color));
            holder.statusButton.setEnabled(false);
            holder.statusButton.setTag(R.id.class_status, CLASS_STATUS_UPCOMING);

        } else if (currentTime > LiveTimeUtils.getCourseEndTime(liveClass.end_time)) {
            holder.statusButton.setBackgroundResource(R.drawable.bg_live_class_status_end);
            holder.statusButton.setText("已结束");
            holder.statusButton.setTextColor(Color.parseColor("#333333"));
            holder.statusButton.setEnabled(true);
            holder.statusButton.setTag(R.id.class_status, CLASS_STATUS_ENDED);

        } else {
            holder.statusButton.setBackgroundResource(R.drawable.bg_live_class_status_enter);
            holder.statusButton.setText("进入直播");
            holder.statusButton.setTextColor(Color.WHITE);
            holder.statusButton.setTag(R.id.class_status, CLASS_STATUS_LIVE);
            holder.statusButton.setEnabled(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_online_course_item, parent, false);
        ViewHolder vh = new ViewHolder(root);
        return vh;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView timeView;
        TextView statusButton;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.course_name);
            statusButton = (TextView) itemView.findViewById(R.id.class_status);
            timeView = (TextView) itemView.findViewById(R.id.course_time);
        }
    }

}

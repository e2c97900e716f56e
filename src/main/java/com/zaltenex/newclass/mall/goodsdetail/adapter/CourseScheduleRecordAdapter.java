/*
 * Lists recorded lessons in the shared course schedule item layout and marks the ones that allow a
 * preview listen. Binding enables the row and attaches a click handler only for lessons whose
 * is_prelisten equals 1. That handler forwards the lesson to the listener set through
 * setItemClickListener. All other lessons have the preview label hidden and the row disabled.
 */
package com.zaltenex.newclass.mall.goodsdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.response.NewLessonListRes;
import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

public class CourseScheduleRecordAdapter extends AbstractBaseRecycleViewAdapter<NewLessonListRes.CourseListBean.NewLessonBean> {

    /**
     * Read when a row is clicked, not when it is bound, so it can be set or replaced after
     * binding; while it is null, clicks do nothing.
     */
    private OnCourseScheduleLessonItemClickListener itemClickListener;

    public CourseScheduleRecordAdapter(Context context) {super(context);}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseScheduleViewHolder viewHolder = (CourseScheduleViewHolder) holder;
        final NewLessonListRes.CourseListBean.NewLessonBean lessonBean = getItem(position);
        viewHolder.lessonNameView.setText(lessonBean.title);
        // Only the value 1 counts as preview-enabled; every other value takes the disabled branch.
        if (1 == lessonBean.is_prelisten) {
            viewHolder.listenSupportView.setVisibility(View.VISIBLE);
            viewHolder.lessonLayout.setEnabled(true);
            viewHolder.lessonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != itemClickListener) {
                        itemClickListener.onLessonClick(lessonBean);
                    }
                }
            });
        } else {
            // INVISIBLE keeps the label's space in the layout, so the row keeps the same shape
            // whether or not a preview is offered.
            viewHolder.listenSupportView.setVisibility(View.INVISIBLE);
            // A click handler attached by an earlier binding of a recycled holder is not removed
            // here; the row is only disabled.
            viewHolder.lessonLayout.setEnabled(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so every row uses the same holder.
        View view = LayoutInflater.from(mContext).inflate(R.layout.mall_item_course_schedule_layout, parent, false);
        return new CourseScheduleViewHolder(view);
    }

    public void setItemClickListener(OnCourseScheduleLessonItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class CourseScheduleViewHolder extends RecyclerView.ViewHolder {

        public View lessonLayout;
        public View listenArrowView;
        public TextView lessonNameView;
        public TextView listenSupportView;

        public CourseScheduleViewHolder(View itemView) {
            super(itemView);
            lessonLayout = itemView.findViewById(R.id.course_schedule_lesson_layout);
            lessonNameView = (TextView) itemView.findViewById(R.id.course_schedule_lesson_name);
            listenSupportView = (TextView) itemView.findViewById(R.id.course_schedule_lesson_is_support_listen_view);
            listenArrowView = itemView.findViewById(R.id.course_schedule_lesson_is_support_arrow_view);
        }
    }

    /**
     * Callback that receives the lesson of a tapped preview-enabled row.
     */
    public interface OnCourseScheduleLessonItemClickListener {
        void onLessonClick(NewLessonListRes.CourseListBean.NewLessonBean lessonBean);
    }
}

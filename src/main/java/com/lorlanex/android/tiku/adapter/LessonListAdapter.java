/*
 * Backs a list of trial lessons, turning each TempLesson into a row with its title and a play,
 * checked or lock icon. The adapter holds the caller's list by reference. setSelectedPosition
 * writes isSelected into those lesson objects, and setLessonsWithUnlock swaps both the list and
 * the unlock flag. Each then calls notifyDataSetChanged so getView redraws the rows from that
 * state. Taps on a row go to the listener set by setOnItemClickListener.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.model.TempLesson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Iterator;
import java.util.List;

/**
 * 试听课列表
 *
 */
public class LessonListAdapter extends BaseAdapter {
    private Context context;
    private List<TempLesson> lessons;
    private LayoutInflater inflater;
    /**
     * Must be set before any row is tapped, since the row click handler calls it directly.
     */
    private OnClickListener itemClickListener;
    private boolean unlockAll; //解锁状态，有权限

    public LessonListAdapter(Context context, List<TempLesson> list) {
        inflater = LayoutInflater.from(context);
        lessons = list;
        this.context = context;
    }

    public interface OnClickListener {
        void onItemClick(int position, TempLesson lesson);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows until a list is supplied.
        if (lessons != null) {
            return lessons.size();
        }
        return 0;
    }

    @Override
    public TempLesson getItem(int position) {
        return lessons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {

        @BindView(R.id.rl_container)
        RelativeLayout rl_container;
        @BindView(R.id.tv_lesson_name)
        TextView tv_lesson_name;
        @BindView(R.id.iv_play_icon)
        ImageView iv_play_icon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a new row is inflated and bound; a recycled row reuses the holder stored in its
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_lesson_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final TempLesson lesson = lessons.get(position);

        holder.tv_lesson_name.setText(lesson.title);

        // Every branch sets both the icon and the text color, since a recycled row still carries
        // the look of the lesson it showed before.
        if (lesson.isSelected) {
            holder.iv_play_icon.setImageResource(R.mipmap.video_list_item_play_icon_checked);
            holder.tv_lesson_name.setTextColor(context.getResources().getColor(R.color.primary_color));
        } else {
            holder.iv_play_icon.setImageResource(R.mipmap.video_list_item_play_icon_normal);
            holder.tv_lesson_name.setTextColor(Color.parseColor("#000000"));
        }

        // Runs after the selection branch, so the lock icon replaces the play icon even on the
        // selected row while the selected text color stays.
        if (lesson.is_prelisten != 1 && !unlockAll) {
            //不可试听并且没解锁
            holder.iv_play_icon.setImageResource(R.mipmap.video_list_item_lock_icon);
        }

        // A fresh listener is attached on every bind, so a recycled row reports its current
        // position and lesson rather than those from its earlier use.
        holder.rl_container.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                itemClickListener.onItemClick(position, lesson);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return convertView;
    }

    public void setSelectedPosition(int currentPlayPosition) {
        Iterator<TempLesson> iterator = lessons.iterator();
        while (iterator.hasNext()) {
            iterator.next().isSelected = false;
        }
        // The bound accepts 0 to size minus 1. With three lessons, position 3 gives 4 <= 3, which
        // is false, so after clearing no lesson is selected.
        if (currentPlayPosition >= 0 && currentPlayPosition + 1 <= lessons.size()) {
            lessons.get(currentPlayPosition).isSelected = true;
        }
        notifyDataSetChanged();
    }

    public void setLessons(List<TempLesson> list) {
        this.lessons = list;
        notifyDataSetChanged();
    }

    public void setLessonsWithUnlock(List<TempLesson> list, boolean isUnlock) {
        this.lessons = list;
        unlockAll = isUnlock;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}

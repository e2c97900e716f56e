/*
 * Shows a list of courses as menu-style rows, each with the course's class name as its title and
 * an icon chosen from that name. getView inflates a row only when no recycled view is offered,
 * caching its child views in a ViewHolder kept as the view's tag. getCount and getItem read
 * directly from the list passed to the constructor, which is stored as given and not copied.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.model.CourseList;

import java.util.List;

/**
 * 关联/更多课程适配器
 */
public class RelativeCourseAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference; getCount and getItem index it directly, so it must be non-null before the
     * list view asks for rows.
     */
    private List<CourseList.Course> courses;

    public RelativeCourseAdapter(Context context, List<CourseList.Course> courses) {
        this.context = context;
        this.courses = courses;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return courses.size();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the root layout attributes of item_menu are not turned into
            // layout params for the row.
            convertView = inflater.inflate(R.layout.item_menu, null, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.mark = (ImageView) convertView.findViewById(R.id.iv_mark);
            holder.rightDivider = convertView.findViewById(R.id.v_dirver_right);
            holder.bottomDivider = convertView.findViewById(R.id.v_dirver_bottom);
            // Storing the holder as the tag lets a recycled row skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CourseList.Course item = getItem(position);
        // A null entry in the list leaves the row's views exactly as they were when it was
        // inflated or last bound.
        if (item == null) {
            return convertView;
        }
        holder.icon.setImageResource(getClassIcon(item.class_name));
        holder.title.setText(item.class_name);
        // The holder also keeps the course now shown, so code that reads a row's tag can find its
        // course.
        holder.course = item;

        return convertView;
    }

    public class ViewHolder {
        public TextView title;
        public ImageView icon;
        public ImageView mark;
        public View rightDivider;
        public View bottomDivider;
        public CourseList.Course course;
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they change when the list is reordered.
        return position;
    }

    @Override
    public CourseList.Course getItem(int position) {
        return courses.get(position);
    }


    /**
     * Matches the class name exactly, since a string switch uses equals. For example, "知识点班" gives
     * relative_course_knowledge, while "备考指导班" and any name not listed both give
     * relative_course_free.
     */
    private int getClassIcon(String className) {
        switch (className) {
            case "精讲班":
                return R.mipmap.relative_course_excellent;
            case "备考指导班":
                return R.mipmap.relative_course_free;
            case "真题解析班":
                return R.mipmap.relative_course_real;
            case "知识点班":
                return R.mipmap.relative_course_knowledge;
            default:
                return R.mipmap.relative_course_free;
        }
    }

}

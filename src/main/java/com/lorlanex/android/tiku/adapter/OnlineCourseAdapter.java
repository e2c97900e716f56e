/*
 * Drives an expandable list of online courses grouped by category. Each group row shows the
 * category name and an arrow, and each child row shows a course name and its time range. setData
 * copies the given groups and per-group course lists into the adapter's own lists, and the list
 * view then reads them through the counts, the getters and the two bind methods. The two lists are
 * parallel by index: entry i of the children list holds the courses of group i. Tapping a child
 * row reports its group and child positions to the listener from setOnChildBtnClickListener.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.model.OnlineCoureList;
import com.lorlanex.android.tiku.utils.DateUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class OnlineCourseAdapter extends BaseExpandableListAdapter {
    /**
     * Owned by the adapter and refilled in place by setData, so later adding to or removing from
     * the passed group list does not change this one.
     */
    private List<OnlineCoureList.CategoryBean> groups = new ArrayList<>();
    /**
     * Holds one course list per group; the inner lists are the caller's own objects, shared rather
     * than copied.
     */
    private List<List<OnlineCoureList.CategoryBean.OnlineCourseBean>> children = new ArrayList<>();
    private LayoutInflater inflater;
    private OnChildBtnClickListener childBtnClickListener;

    public interface OnChildBtnClickListener {
        public void onChildBtnClick(View v, int groupPosition, int childPosition);
    }

    public OnlineCourseAdapter(Context context) {
        inflater = LayoutInflater.from(context);

    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        return bindChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Indexes children by group position, so children must have at least as many entries as
        // groups or this throws.
        return children.get(groupPosition).size();
    }


    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return bindGroupView(groupPosition, isExpanded, convertView, parent);
    }

    public void setData(List<OnlineCoureList.CategoryBean> groupList, List<List<OnlineCoureList.CategoryBean.OnlineCourseBean>> childList) {
        // A null argument keeps the current contents of that list; only non-null lists are
        // replaced.
        if (groupList != null) {
            groups.clear();
            groups.addAll(groupList);
        }
        if (childList != null) {
            this.children.clear();
            children.addAll(childList);
        }
    }


    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions and hasStableIds returns false, so an id does not follow a course when
        // the data changes.
        return childPosition;
    }

    @Override
    public OnlineCoureList.CategoryBean.OnlineCourseBean getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public OnlineCoureList.CategoryBean getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public void setOnChildBtnClickListener(OnChildBtnClickListener listener) {
        this.childBtnClickListener = listener;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class ViewHolder {
        TextView groupText;
        ImageView arrowView;
        View divider;

        public ViewHolder(View view) {
            groupText = (TextView) view.findViewById(R.id.group_text);
            arrowView = (ImageView) view.findViewById(R.id.img_arrow);
            divider = view.findViewById(R.id.menu_divider);
        }
    }

    private class ChildViewHolder {
        TextView titleView;
        TextView timeView;
        View divider;
        View dividerBold;

        public ChildViewHolder(View view) {
            titleView=(TextView)view.findViewById(R.id.ttx_text);
            timeView=(TextView)view.findViewById(R.id.ttx_time);
            dividerBold = view.findViewById(R.id.menu_divider_bold);
            divider = view.findViewById(R.id.menu_divider);
        }

    }

    private View bindGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        OnlineCoureList.CategoryBean category = groups.get(groupPosition);
        ViewHolder holder;
        if (convertView == null) {
            // Group rows are inflated with no parent view and keep their holder in the tag for
            // reuse.
            convertView = inflater.inflate(R.layout.item_review_group, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both arrow states are set on each bind, since the row may be reused from a group in the
        // other state.
        if (isExpanded) {
            holder.arrowView.setImageResource(R.mipmap.ic_expand);
        } else {
            holder.arrowView.setImageResource(R.mipmap.ic_collapse);
        }
        holder.groupText.setText(category.name);

        return convertView;
    }

    private View bindChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        OnlineCoureList.CategoryBean.OnlineCourseBean course = children.get(groupPosition).get(childPosition);
        ChildViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = this.inflater;
            convertView = inflater.inflate(R.layout.item_online_course_child, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The last child of a group swaps the thin divider for the bold one. With three courses,
        // childPosition 2 gives 2 + 1 == 3 and shows the bold divider.
        if (childPosition + 1 == children.get(groupPosition).size()) {
            holder.divider.setVisibility(View.GONE);
            holder.dividerBold.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.dividerBold.setVisibility(View.GONE);
        }
        holder.timeView.setText(DateUtils.getClassDurationNew(course.start_time, course.end_time));
        holder.titleView.setText(course.cls_name);
        // The click handler captures this bind's positions and is replaced on each bind, so a
        // reused row reports its current group and child. The listener must be set before any tap,
        // since it is called directly.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                childBtnClickListener.onChildBtnClick(view, groupPosition, childPosition);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return convertView;
    }
}

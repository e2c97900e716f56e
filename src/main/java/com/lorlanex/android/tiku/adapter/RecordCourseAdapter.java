package com.lorlanex.android.tiku.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.model.HQCourse;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.utils.DateUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的录播课: categories with their recorded courses; a tap on a course goes to the listener.
 */
public class RecordCourseAdapter extends BaseExpandableListAdapter {

    private final List<Categories> groups = new ArrayList<>();
    private final List<List<HQCourse>> children = new ArrayList<>();
    private OnChildBtnClickListener childBtnClickListener;

    public interface OnChildBtnClickListener {
        void onChildBtnClick(View view, int groupPosition, int childPosition);
    }

    public void setOnChildBtnClickListener(OnChildBtnClickListener listener) {
        this.childBtnClickListener = listener;
    }

    /**
     * Replaces the content, and a null list leaves its side empty. The outer lists are copied, but
     * each child list is still the caller's. childList needs an entry for every group, or
     * getChildrenCount throws IndexOutOfBoundsException.
     */
    public void setData(List<Categories> groupList, List<List<HQCourse>> childList) {
        groups.clear();
        children.clear();
        if (groupList != null) {
            groups.addAll(groupList);
        }
        if (childList != null) {
            children.addAll(childList);
        }
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Categories getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public HQCourse getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, which is why hasStableIds is false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.group_text)).setText(getGroup(groupPosition).getName());
        ((ImageView) convertView.findViewById(R.id.img_arrow)).setImageResource(isExpanded ? R.mipmap.ic_expand : R.mipmap.ic_collapse);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_course_child, parent, false);
        }
        HQCourse course = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.ttx_text)).setText(course.name);
        ((TextView) convertView.findViewById(R.id.ttx_time)).setText(DateUtils.getClassDurationNew(course.start_time, course.end_time));
        // The last child of a group gets the bold divider instead of the thin one, which closes
        // the group.
        convertView.findViewById(R.id.menu_divider).setVisibility(isLastChild ? View.GONE : View.VISIBLE);
        convertView.findViewById(R.id.menu_divider_bold).setVisibility(isLastChild ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind, capturing this bind's positions, so a recycled row
        // never reports the positions it had before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (childBtnClickListener != null) {
                    childBtnClickListener.onChildBtnClick(view, groupPosition, childPosition);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return convertView;
    }
}

/*
 * Backs an ExpandableListView for reviewing wrong questions: groups are CourseSecond entries shown
 * by name, and each group's children are QuestionBox entries shown by name and wrong-question
 * count. children runs parallel to groups, with children.get(i) holding the child list of group i,
 * so it needs an entry for every group index. Child rows come from item_review_child_new and carry
 * no buttons of their own, and every child is selectable. Ids are positions and hasStableIds
 * returns false.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlanex.android.tiku.offlinecourse.ScreenTool;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.storage.bean.CourseSecond;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;

import java.util.List;

/**
 * 复习错题的ExpandableListView适配器
 */
public class ReviewProblemNewAdapter extends BaseExpandableListAdapter {

    /**
     * Takes the clicked view with the group and child positions it belongs to.
     */
    public interface OnChildBtnClickListener {
        public void onChildButtonClick(View v, int groupPosition, int childPosition);
    }

    private OnChildBtnClickListener listener;
    private LayoutInflater inflater;
    private List<CourseSecond> groups;
    /**
     * Indexed first by group position, then by child position, in step with groups.
     */
    private List<List<QuestionBox>> children;

    public ReviewProblemNewAdapter(Context context, OnChildBtnClickListener listener, List<CourseSecond> groups, List<List<QuestionBox>> children) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return bindChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if children has no list at this group position.
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return bindGroupView(groupPosition, isExpanded, convertView, parent);
    }

    private class ViewHolder {
        TextView groupText;
        ImageView arrow;
        View divider;

        public ViewHolder(View convertView) {
            groupText = (TextView) convertView.findViewById(R.id.group_text);
            arrow = (ImageView) convertView.findViewById(R.id.img_arrow);
            divider = convertView.findViewById(R.id.menu_divider);
        }
    }

    /**
     * Inflates or reuses a group row, then sets its divider and name for the current group.
     */
    private View bindGroupView(int groupPosition, boolean isExapnded, View convertView, ViewGroup parent) {
        CourseSecond group = groups.get(groupPosition);
        ViewHolder viewHolder;

        if (convertView == null) {
            // With a null parent, the root layout attributes of item_review_group do not become
            // layout params.
            convertView = inflater.inflate(R.layout.item_review_group, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The divider is hidden on the first group and shown on every other, and both cases are
        // set because a recycled row may come from either position.
        if (groupPosition == 0) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        viewHolder.groupText.setText(group.getName());
        // A clickable row takes its own taps, so the list's group click handling, including expand
        // and collapse on tap, does not receive them.
        convertView.setClickable(true);
        return convertView;
    }

    @Override
    public QuestionBox getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    private class ChildViewHolder {
        TextView errorNum;
        TextView text;
        View boldDivider;
        View divider;

        /**
         * The count's left and right drawables and their padding are set once here, since they are
         * the same for every child.
         */
        public ChildViewHolder(View convertView) {
            errorNum = (TextView) convertView.findViewById(R.id.tv_error_question_num);
            text = (TextView) convertView.findViewById(R.id.ttx_text);
            boldDivider = convertView.findViewById(R.id.menu_divider_bold);
            divider = convertView.findViewById(R.id.menu_divider);
            errorNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_wrong, 0, R.mipmap.common_right_arrow_icon, 0);
            errorNum.setCompoundDrawablePadding(ScreenTool.dip2px(convertView.getContext(), 5));
        }
    }

    /**
     * Inflates or reuses a child row, then binds its divider, name and wrong-question count.
     */
    private View bindChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        QuestionBox child = children.get(groupPosition).get(childPosition);
        ChildViewHolder childViewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_review_child_new, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // 分组的最后一个child显示加粗分割线，否则显示普通分割线
        if (childPosition + 1 == children.get(groupPosition).size()) {
            childViewHolder.divider.setVisibility(View.GONE);
            childViewHolder.boldDivider.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.divider.setVisibility(View.VISIBLE);
            childViewHolder.boldDivider.setVisibility(View.GONE);
        }
        childViewHolder.text.setText(child.getName());
        // Appends the count to a fixed suffix; a total of 7 shows "7道错题".
        childViewHolder.errorNum.setText(child.total + "道错题");
        return convertView;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        // False matches the position-based ids, which shift when groups or children are added or
        // removed.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so taps on a child row go to the list's child click handling.
        return true;
    }

}

/*
 * Feeds an expandable list in which each Categories entry is a group, and the QuestionBox list
 * stored in the map under that category's id supplies its children. Group rows show the name and
 * an expanded or collapsed arrow. Child rows show the box name, an icon chosen by its permission
 * value, and a highlight when the box is selected. toggleSelection edits the selected flags on the
 * shared QuestionBox objects so that at most one box is selected across all groups, then refreshes
 * the list.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;

import java.util.List;
import java.util.Map;

public class CourseManagerAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private List<Categories> categories;
    /**
     * Keyed by category id, not by group position; a category with no entry has no children.
     */
    private Map<Long, List<QuestionBox>> questionBoxes;

    public CourseManagerAdapter(Context context, List<Categories> categories, Map<Long, List<QuestionBox>> questionBoxes) {
        super();
        inflater = LayoutInflater.from(context);
        this.categories = categories;
        this.questionBoxes = questionBoxes;
    }

    private View bindGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String title = categories.get(groupPosition).getName();
        ViewHolder viewHolder;
        if (convertView == null) {
            // Group rows are recycled through the ViewHolder tag. The arrow image is set on every
            // bind because isExpanded can differ from the row's previous use.
            convertView = inflater.inflate(R.layout.item_course_group, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.titleText.setText(title);
        if (isExpanded) {
            viewHolder.arrowIcon.setImageResource(R.mipmap.setting_coursemanager_expanded);
        } else {
            viewHolder.arrowIcon.setImageResource(R.mipmap.setting_coursemanager_unexpanded);
        }
        return convertView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this does not check for a missing list, so it must only be
        // called for categories that have one.
        return questionBoxes.get(categories.get(groupPosition).getId()).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just positions within the group, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return bindChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A category without a map entry counts as zero children, so its group expands to nothing.
        if (questionBoxes.get(categories.get(groupPosition).getId()) != null) {
            return questionBoxes.get(categories.get(groupPosition).getId()).size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return bindGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private View createTitleView(String title) {
        View view = inflater.inflate(R.layout.item_course_title, null);
        TextView titleText = (TextView) view.findViewById(R.id.tv_title);
        titleText.setText(title);
        return view;
    }

    private View bindChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String title = questionBoxes.get(categories.get(groupPosition).getId()).get(childPosition).getName();
        ChildViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_course_manager, null);
            viewHolder = new ChildViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else {
            // A recycled view without a ChildViewHolder tag is replaced by a freshly inflated row,
            // since the holder used below would otherwise be null.
            viewHolder = (ChildViewHolder) convertView.getTag();
            if (viewHolder == null) {
                convertView = inflater.inflate(R.layout.item_course_manager, null);
                viewHolder = new ChildViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
        }
        viewHolder.nameText.setText(title);

        QuestionBox questionBox = questionBoxes.get(categories.get(groupPosition).getId()).get(childPosition);
        int permission = questionBox.getPermission();

        // Permission 0 hides the icon but keeps its space, and 1 and 2 show the active and
        // inactive icons. Any other value leaves the icon as the recycled row had it.
        switch (permission) {
            case 0:
                viewHolder.arrowIcon.setVisibility(View.INVISIBLE);
                break;
            case 1:
                viewHolder.arrowIcon.setVisibility(View.VISIBLE);
                viewHolder.arrowIcon.setImageResource(R.mipmap.menu_active);
                break;
            case 2:
                viewHolder.arrowIcon.setVisibility(View.VISIBLE);
                viewHolder.arrowIcon.setImageResource(R.mipmap.menu_inactive);
                break;
        }

        // Both branches set the color and the icon, so a recycled row never keeps the previous
        // box's highlight.
        if (questionBox.getIsSelected()) {
            viewHolder.nameText.setTextColor(convertView.getContext().getResources().getColor(R.color.primary_color));
            viewHolder.activeIcon.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.nameText.setTextColor(Color.parseColor("#000000"));
            viewHolder.activeIcon.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    public Map<Long, List<QuestionBox>> getQuestionBoxes() {
        return questionBoxes;
    }

    /**
     * Replaces the whole map and redraws. The categories list stays the same, so the new map is
     * looked up with the same category ids.
     */
    public void setQuestionBoxes(Map<Long, List<QuestionBox>> questionBoxes) {
        this.questionBoxes = questionBoxes;
        notifyDataSetChanged();
    }

    /**
     * Clears every box in the other groups and every sibling box in the same group, then flips
     * the tapped box, so at most one box stays selected.
     */
    public void toggleSelection(int groupPosition, int childPosition) {
        // Every other group is cleared first; groups with no list or an empty list are skipped.
        for (int i = 0; i < categories.size(); i++) {
            if (i == groupPosition) {
                continue;
            }
            List<QuestionBox> childrenQB = questionBoxes.get(categories.get(i).getId());
            if (childrenQB == null || childrenQB.size() == 0) {
                continue;
            }
            for (QuestionBox qb : childrenQB) {
                if (qb != null) {
                    qb.setIsSelected(false);
                }
            }
        }

        // The tapped group's list is used without a null check, so the group must have children,
        // which it does when one of them was tapped.
        List<QuestionBox> groupQB = questionBoxes.get(categories.get(groupPosition).getId());
        for (int j = 0; j < groupQB.size(); j++) {
            if (j != childPosition && groupQB.get(j) != null) {
                groupQB.get(j).setIsSelected(false);
            }
        }
        // Siblings were cleared above, so this flip decides the final state. Tapping the selected
        // box clears it and leaves nothing selected, while tapping another box selects only that
        // one.
        if (questionBoxes.get(categories.get(groupPosition).getId()).get(childPosition).getIsSelected()) {
            questionBoxes.get(categories.get(groupPosition).getId()).get(childPosition).setIsSelected(false);
        } else {
            questionBoxes.get(categories.get(groupPosition).getId()).get(childPosition).setIsSelected(true);
        }

        // Redraws the rows so the highlight and the active icon follow the new flags.
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView titleText;
        ImageView arrowIcon;

        public ViewHolder(View convertView) {
            titleText = (TextView) convertView.findViewById(R.id.group_text);
            arrowIcon = (ImageView) convertView.findViewById(R.id.img_arrow);
        }
    }

    private class ChildViewHolder {
        ImageView activeIcon;
        TextView nameText;
        ImageView arrowIcon;

        public ChildViewHolder(View convertView) {
            activeIcon = (ImageView) convertView.findViewById(R.id.img_active);
            nameText = (TextView) convertView.findViewById(R.id.ttx_text);
            arrowIcon = (ImageView) convertView.findViewById(R.id.img_arrow);
        }
    }
}

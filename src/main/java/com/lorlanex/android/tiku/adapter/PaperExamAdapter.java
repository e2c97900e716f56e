/*
 * Drives an expandable list of exam papers grouped by category, with a category name and arrow on
 * each group row and a paper title on each child row. setData fills the adapter's own group list
 * and per-group paper lists, which are parallel by index. The list view reads them through the
 * counts, the getters and the bind methods. Tapping a paper row passes its view and its group and
 * child positions to the listener from setOnChildBtnClickListener.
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
import com.lorlanex.android.tiku.model.PaperInfo;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PaperExamAdapter extends BaseExpandableListAdapter {

    private List<Categories> groups = new ArrayList<>();
    /**
     * Entry i holds the papers of group i, in the same order as the list view's child positions.
     */
    private List<List<PaperInfo>> children = new ArrayList<>();
    private OnChildBtnClickListener childBtnClickListener;

    public interface OnChildBtnClickListener {
        public void onChildBtnClick(View v, int groupPosition, int childPosition);
    }

    private LayoutInflater inflater;

    public PaperExamAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        return bindChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if children has no entry for this group, so setData must receive lists of
        // matching length.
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

    /**
     * Each non-null argument replaces the old contents by copying its elements into the adapter's
     * list; a null argument leaves that list as it was.
     */
    public void setData(List<Categories> groupList, List<List<PaperInfo>> childList) {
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
        return childPosition;
    }

    @Override
    public PaperInfo getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public Categories getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows be selected; the row click itself is handled by the
        // listener set in bindChildView.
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
        View divider;
        View dividerBold;

        public ChildViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.ttx_text);
            dividerBold = view.findViewById(R.id.menu_divider_bold);
            divider = view.findViewById(R.id.menu_divider);
        }
    }

    private View bindGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Categories category = groups.get(groupPosition);
        ViewHolder holder;
        // A new group row gets a holder stored in its tag; a recycled row reuses it and skips the
        // view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_review_group, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The arrow is set on every bind because the view may have belonged to a group in the
        // opposite state.
        if (isExpanded) {
            holder.arrowView.setImageResource(R.mipmap.ic_expand);
        } else {
            holder.arrowView.setImageResource(R.mipmap.ic_collapse);
        }

        holder.groupText.setText(category.getName());

        return convertView;
    }

    public void setOnChildBtnClickListener(OnChildBtnClickListener listener) {
        this.childBtnClickListener = listener;
    }

    private View bindChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        PaperInfo paper = children.get(groupPosition).get(childPosition);
        ChildViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = this.inflater;
            convertView = inflater.inflate(R.layout.item_paper_child, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Only the final paper of a group gets the bold divider. For a group of two, childPosition
        // 1 matches 1 + 1 == 2, while childPosition 0 keeps the thin one.
        if (childPosition + 1 == children.get(groupPosition).size()) {
            holder.divider.setVisibility(View.GONE);
            holder.dividerBold.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.dividerBold.setVisibility(View.GONE);
        }
        holder.titleView.setText(paper.title);
        // A new listener is set on each bind so the positions it reports match the paper now
        // shown. setOnChildBtnClickListener must run before the first tap, since the handler calls
        // the listener directly.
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

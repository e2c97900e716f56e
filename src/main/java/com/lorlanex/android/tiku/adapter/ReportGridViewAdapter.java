/*
 * Fills a sticky-header grid of a report's questions: each ReportQuestionItem becomes a cell
 * showing its one-based number, styled by whether it was answered right, wrong or not at all.
 * getHeaderId returns the item's groupIndex, so the grid places items that share a group under one
 * header, which getHeaderView titles with the group's name. When smartRandom is set, every header
 * gets the same fixed smart-random title instead. forExercise picks the header layout only when a
 * header view is inflated, so it should be set before the grid first draws. countByGroup
 * separately tallies how many items each group holds.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.stickygridheaders.StickyGridHeadersSimpleAdapter;
import com.lorlanex.android.tiku.model.view.ReportQuestionItem;
import com.lorlanex.android.tiku.theme.ThemePlugin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单科报告下的题目分布页图标适配器
 */
public class ReportGridViewAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
    protected static final String TAG = ReportGridViewAdapter.class.getSimpleName();

    private LayoutInflater inflater;

    private Context context;

    private List<ReportQuestionItem> items;

    private int type;
    private int offset;

    public ReportGridViewAdapter(Context context, List<ReportQuestionItem> items,
                                 int type, int offset) {
        init(context, items, type, offset);
    }

    /**
     * 专门用于活动页面的特殊界面
     */
    private boolean forExercise;

    public void setForExercise(boolean forExercise) {
        this.forExercise = forExercise;
    }

    /**
     * 用于标识是否是智能随机的标题逻辑
     */
    private boolean smartRandom;

    public void setSmartRandom(boolean smartRandom) {
        this.smartRandom = smartRandom;
    }

    private boolean enabled;//内容是否可用

    @Override
    public boolean areAllItemsEnabled() {
        return enabled;
    }

    /**
     * 统计每个分组的题目数量
     */
    public Map<Integer, Integer> countByGroup() {
        // Walks every item and counts per groupIndex; for items with groups 0, 0, 1 the result is
        // {0=2, 1=1}. The HashMap gives no key order.
        Map<Integer, Integer> counts = new HashMap<>();
        for (int i = 0; i < getCount(); i++) {
            int groupIndex = items.get(i).groupIndex;
            if (!counts.containsKey(groupIndex)) {
                counts.put(groupIndex, 1);
            } else {
                Integer integer = counts.get(groupIndex);
                // Integer is immutable, so the increment makes a new boxed value and the put is
                // what stores it.
                integer ++;
                counts.put(groupIndex, integer);
            }
        }
        return counts;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ReportQuestionItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getHeaderId(int position) {
        // Items with the same groupIndex get the same header id.
        return items.get(position).groupIndex;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;

        if (convertView == null) {
            // The layout is fixed when the header is inflated, so a recycled header keeps its old
            // layout if forExercise changes later.
            convertView = inflater.inflate(forExercise ? R.layout.header_for_exercise : R.layout.header, parent, false);
            holder = new HeaderViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_chapter);

            holder.topDivider = convertView.findViewById(R.id.top_divider);
            holder.bottomDivider = convertView.findViewById(R.id.bottom_divider);

            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // Theme colors are applied on every bind, not only on inflation, so recycled headers also
        // pick up the current theme.
        ThemePlugin.getInstance().applyBackground(holder.topDivider, R.color.report_grid_header_divider);
        ThemePlugin.getInstance().applyBackground(holder.bottomDivider, R.color.report_grid_header_divider);
        ThemePlugin.getInstance().applyBackground((View) holder.title, R.color.report_grid_header_bg);
        ThemePlugin.getInstance().applyTextColor(holder.title, R.color.report_grid_header_tv);

        // The header title comes from the item at the position passed in, read through its
        // groupName.
        ReportQuestionItem headerItem = getItem(position);
        // Checked on every bind, so toggling smartRandom takes effect on the next redraw.
        if(smartRandom) {
            holder.title.setText(convertView.getContext().getResources().getString(R.string.smart_random_exercise));
        } else {
            holder.title.setText(headerItem.groupName);
        }

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item, parent, false);
            holder = new ViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.btn_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ReportQuestionItem item = getItem(position);

        // childIndex is shown plus one, so childIndex 0 is labeled "1".
        final int temp = item.childIndex + 1;
        holder.label.setText(String.valueOf(temp));

        // 根据答题情况设置背景和文字颜色

        int isCorrect = item.isCorrect;
        // isCorrect 2 gets the right-answer style; any other value of 0 or more, such as 0 or 1,
        // gets the wrong-answer style; any negative value gets the unanswered style with its own
        // text color.
        if (isCorrect == 2){
            holder.label.setBackgroundResource(R.drawable.selector_report_grid_item_right);
            holder.label.setTextColor(0xffffffff);
        } else if(isCorrect >= 0) {
            holder.label.setBackgroundResource(R.drawable.selector_report_grid_item_wrong);
            holder.label.setTextColor(0xffffffff);
        } else {
            //未答
            holder.label.setBackgroundResource(R.drawable.selector_report_grid_item_unanswer);
            holder.label.setTextColor(0xff9b989c);
        }

        return convertView;
    }

    private void init(Context context, List<ReportQuestionItem> items, int type, int offset) {
        this.items = items;
        this.type = type;
        this.offset = offset;
        // The inflater is created here from the given context, so it must be set before the grid
        // first asks for a view.
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    protected class ViewHolder {
        public TextView label;
    }

    protected class HeaderViewHolder {
        public TextView title;

        public View topDivider;
        public View bottomDivider;
    }
}

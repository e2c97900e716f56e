/*
 * Draws each row of a tree-shaped report of chapters or knowledge points: the row's name, a
 * progress bar of correct over total answers, a count text and a percentage. Building, flattening
 * and expanding the tree is left to TreeListViewAdapter; this class supplies only the row view
 * through getConvertView. Each node's data must be a ReportTreeModel.ChapterOrKnowledge, and the
 * node's level, last and start flags drive the TreeNodeNoCenterView drawn at the row's left.
 * correctPosition shifts positions from the superclass down by one.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.tree.Node;
import com.lorlanex.android.tiku.common.ui.tree.TreeListViewAdapter;
import com.lorlanex.android.tiku.common.ui.tree.TreeNodeNoCenterView;
import com.lorlanex.android.tiku.model.view.ReportTreeModel;
import com.lorlanex.android.tiku.theme.ThemePlugin;

import java.util.List;

/**
 * 报告二级页的树形结构
 */
public class ReportTreeViewAdapter extends TreeListViewAdapter {

    /**
     * Passes everything to the superclass constructor and declares the same exceptions it can
     * throw.
     */
    public ReportTreeViewAdapter(ListView mTree, Context context,
                                 List datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException, NullPointerException {
        super(mTree, context, datas, defaultExpandLevel);
    }

    @Override
    public View getConvertView(Node node, int position, View convertView,
                               ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_report_tree, parent, false);
            holder = new ViewHolder();
            holder.container = convertView.findViewById(R.id.rlyt_container);
            holder.navi = (TreeNodeNoCenterView) convertView.findViewById(R.id.rlyt_navi);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.percent = (TextView) convertView
                    .findViewById(R.id.text_right_percent);
            holder.count = (TextView) convertView
                    .findViewById(R.id.text_right_count);
            holder.progress = (ProgressBar) convertView
                    .findViewById(R.id.pro_capacity_progress);

            // The font is loaded from assets only when a row is inflated, not on every bind;
            // createFromAsset throws if Impact.ttf is absent from assets.
            Typeface tp = Typeface.createFromAsset(mContext.getAssets(),
                    "Impact.ttf");
            holder.percent.setTypeface(tp);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.navi.reset();
        holder.navi.setLevel(node);
        holder.navi.isLast(node.isLast());
        holder.navi.setState(node);
        holder.navi.isStart(node.isStart());//是否是链的开头
        // A node whose data is any other type throws ClassCastException here.
        ReportTreeModel.ChapterOrKnowledge entity = (ReportTreeModel.ChapterOrKnowledge) node.getData();
        holder.title.setText(entity.name);
        ThemePlugin.getInstance().applyTextColor(holder.title, R.color.report_tree_item_tv);
        // The max is set before the progress because ProgressBar clamps progress to the current
        // max, so a recycled row with a smaller old max would cut the new value.
        holder.progress.setMax(entity.total);
        holder.progress.setProgress(entity.correct);
        bindScore(entity.correct, entity.total, holder);

        // 绑定最外层的背景颜色
        ThemePlugin.getInstance().applyBackground(holder.container, R.color.report_grid_bg);
        return convertView;
    }

    private final class ViewHolder {
        View container;

        TreeNodeNoCenterView navi;
        TextView title;
        TextView percent;
        TextView count;
        ProgressBar progress;
    }

    public void bindScore(int correctNumber, int questionNumber, ViewHolder holder) {
        // Float division, then scaling, then a cast that drops the fraction: 2 correct of 3 gives
        // 66.66…, which becomes 66, shown as "66%" with count text "答对2/3".
        int correctPercent = (int) (((float) correctNumber / questionNumber) * 100);
        String correctPercentStr = correctPercent + "%";
        String correctCalStr = "答对" + correctNumber + "/" + questionNumber;

        holder.count.setText(correctCalStr);
        holder.percent.setText(correctPercentStr);

    }

    @Override
    public int correctPosition(int position){
        // Lowers each position the superclass passes by one; for example, 5 becomes 4.
        return position-1;
    }
}

/*
 * Renders each visible node of a chapter and knowledge-point tree as a ListView row, filling the
 * row through the getConvertView hook of TreeListViewAdapter. Every node carries an
 * ExerciseTreeModel.ChapterOrKnowledge. Each row shows the tree connector state through
 * TreeNodeView, a done/total progress bar, and a title styled by whether the item is a chapter or
 * a knowledge point. Taps on the row layout go to an optional OnPracticeClickListener along with
 * the item and its position. clearNodes empties both node lists held by the base class and
 * refreshes the list.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.tree.Node;
import com.lorlanex.android.tiku.common.ui.tree.TreeListViewAdapter;
import com.lorlanex.android.tiku.common.ui.tree.TreeNodeView;
import com.lorlanex.android.tiku.model.view.ExerciseTreeModel;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ExerciseTreeAdapter extends TreeListViewAdapter {

    /**
     * Row height in dp. It is converted to pixels on every bind with DpUtils and is used for
     * chapter and knowledge rows alike.
     */
    private final int itemHeight = 100;
    /**
     * Stays null until setPracticeClickListener is called. While it is null, clicks only run the
     * analytics call.
     */
    private OnPracticeClickListener practiceClickListener;

    /**
     * The arguments and the declared exceptions pass straight to the superclass, which builds the
     * nodes from datas and expands them down to defaultExpandLevel.
     */
    public ExerciseTreeAdapter(ListView mTree, Context context, List datas, int defaultExpandLevel) throws
            IllegalArgumentException, IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel);
    }

    @Override
    public View getConvertView(Node node, final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Each recycled row is inflated only once and its view lookups are cached in the holder
        // through setTag. Reused rows fetch that holder back with getTag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_chapter_exercise_tree, parent, false);
            holder = new ViewHolder();
            holder.nodeView = convertView.findViewById(R.id.rlyt_navi);

            holder.dividerView = convertView.findViewById(R.id.dividing_line);
            holder.progressBar = convertView.findViewById(R.id.pro_capacity_progress);
            holder.countRatioView = convertView.findViewById(R.id.tv_countratio);
            holder.titleView = convertView.findViewById(R.id.tv_title);
            holder.itemLayout = convertView.findViewById(R.id.llyt_item);
            holder.itemLayout = convertView.findViewById(R.id.rlyt_container_2);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // reset comes first so that a recycled TreeNodeView does not keep the level, last or start
        // state drawn for a previous node.
        holder.nodeView.reset();
        holder.nodeView.setLevel(node);
        holder.nodeView.isLast(node.isLast());
        holder.nodeView.setState(node);
        holder.nodeView.isStart(node.isStart());

        // The cast assumes every node's data is a ChapterOrKnowledge. Any other type throws
        // ClassCastException here.
        ExerciseTreeModel.ChapterOrKnowledge chapterOrKnowledge = (ExerciseTreeModel.ChapterOrKnowledge) node.getData();

        // The divider shows only under a node whose isLast() is true.
        if (node.isLast()) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }
        // In chapter rows, the first chapter gets a bold title with no indent. Other chapters get
        // a normal-weight title with a 9dp left indent.
        if (!chapterOrKnowledge.isKnowledge()) {
            bindProgress(holder, chapterOrKnowledge);

            if (chapterOrKnowledge.isFirstChapter()) {
                holder.titleView.setTypeface(null, Typeface.BOLD);
                holder.itemLayout.setPadding(0, 0, 0, 0);
            } else {
                holder.titleView.setTypeface(null, Typeface.NORMAL);
                holder.itemLayout.setPadding((int) DpUtils.dp2px(mContext.getResources(), 9), 0, 0, 0);
            }

            // Chapter titles may wrap, while knowledge titles are forced to one line with an end
            // ellipsis. Both branches set this explicitly because a recycled row may last have
            // shown the other kind.
            holder.titleView.setSingleLine(false);
            holder.titleView.setText(chapterOrKnowledge.name);
            holder.nodeView.getLayoutParams().height = (int) DpUtils.dp2px(mContext.getResources(), itemHeight);

        } else {
            // Knowledge rows always use normal weight and a 9dp indent, and their title is the
            // name after a fixed prefix.
            bindProgress(holder, chapterOrKnowledge);

            holder.titleView.setTypeface(null, Typeface.NORMAL);
            holder.titleView.setSingleLine(true);
            holder.titleView.setEllipsize(TextUtils.TruncateAt.END);
            holder.itemLayout.setPadding((int) DpUtils.dp2px(mContext.getResources(), 9), 0, 0, 0);
            holder.titleView.setText("知识点 " + chapterOrKnowledge.name);
            holder.nodeView.getLayoutParams().height = (int) DpUtils.dp2px(mContext.getResources(), itemHeight);
        }

        // A new listener is built on each bind, capturing this row's item and position. It
        // replaces the listener set when the recycled view was last bound.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (practiceClickListener != null) {
                    practiceClickListener.onPracticeClick(chapterOrKnowledge, position);
                }
                // The analytics tracking call runs on every click, whether or not a listener is
                // set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return convertView;
    }

    /**
     * A null count is treated as 0. For example, question_total 20 and done_total null give max
     * 20, progress 0 and the text "0/20". Both views are made visible on every bind.
     */
    private void bindProgress(ViewHolder holder, ExerciseTreeModel.ChapterOrKnowledge chapterOrKnowledge) {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.countRatioView.setVisibility(View.VISIBLE);
        int total = 0;
        Integer question_total = chapterOrKnowledge.question_total;
        if (question_total != null) {
            total = question_total;
        }

        int progress = 0;
        Integer done_total = chapterOrKnowledge.done_total;
        if (done_total != null) {
            progress = done_total;
        }
        holder.progressBar.setMax(total);
        holder.progressBar.setProgress(progress);
        holder.countRatioView.setText(progress + "/" + total);
    }

    public void setPracticeClickListener(OnPracticeClickListener practiceClickListener) {
        this.practiceClickListener = practiceClickListener;
    }

    public interface OnPracticeClickListener {
        void onPracticeClick(ExerciseTreeModel.ChapterOrKnowledge chapterOrKnowledge, int position);
    }

    private final class ViewHolder {
        TreeNodeView nodeView;
        View dividerView;
        ProgressBar progressBar;
        TextView countRatioView;
        TextView titleView;
        RelativeLayout itemLayout;
        RelativeLayout containerLayout;
    }

    /**
     * Clears both the full and the visible node lists of the base class, then notifies the list.
     * The tree stays empty until new nodes are supplied.
     */
    public void clearNodes() {
        mAllNodes.clear();
        mNodes.clear();
        notifyDataSetChanged();
    }

}

package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.tree.Node;
import com.lorlanex.android.tiku.common.ui.tree.TreeHelper;
import com.lorlanex.android.tiku.databinding.ItemTreeChapterBinding;
import com.lorlanex.android.tiku.model.view.ExerciseTreeModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题本章节树: chapters and knowledge points with their wrong-question counts; the icon expands
 * a chapter.
 */
public class WrongQuestionChapterAdapter extends BaseAdapter {

    protected final Context context;
    protected final int exerciseType;
    private List<Node> allNodes = new ArrayList<>();
    private List<Node> visibleNodes = new ArrayList<>();

    public WrongQuestionChapterAdapter(Context context, int exerciseType) {
        this.context = context;
        this.exerciseType = exerciseType;
    }

    public void setData(List<ExerciseTreeModel> models) {
        try {
            allNodes = TreeHelper.getSortedNodes(models, 0);
        } catch (IllegalAccessException e) {
            allNodes = new ArrayList<>();
        }
        visibleNodes = TreeHelper.filterVisibleNode(allNodes);
    }

    /** Takes new models and keeps the chapters that were open expanded. */
    public void attachModels(List<ExerciseTreeModel> models) {
        List<Integer> expanded = new ArrayList<>();
        for (Node node : allNodes) {
            if (node.isExpand()) {
                expanded.add(node.getId());
            }
        }
        setData(models);
        for (Node node : allNodes) {
            if (expanded.contains(node.getId())) {
                node.setExpand(true);
            }
        }
        visibleNodes = TreeHelper.filterVisibleNode(allNodes);
    }

    /** The number shown for a chapter: its wrong questions. */
    protected int getErrorTotal(ExerciseTreeModel.ChapterOrKnowledge module) {
        return module.err_total == null ? 0 : module.err_total;
    }

    public void expandOrCollapse(int position) {
        Node node = visibleNodes.get(position);
        if (!node.isLeaf()) {
            node.setExpand(!node.isExpand());
            visibleNodes = TreeHelper.filterVisibleNode(allNodes);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return visibleNodes.size();
    }

    @Override
    public Node getItem(int position) {
        return visibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemTreeChapterBinding binding;
        if (convertView == null) {
            binding = ItemTreeChapterBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (ItemTreeChapterBinding) convertView.getTag();
        }
        Node node = getItem(position);
        ExerciseTreeModel.ChapterOrKnowledge module = (ExerciseTreeModel.ChapterOrKnowledge) node.getData();
        binding.title.setText(module.name);
        binding.totalErrorCount.setText(String.valueOf(getErrorTotal(module)));
        binding.topDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        binding.middleImg.setVisibility(node.isLeaf() ? View.INVISIBLE : View.VISIBLE);
        binding.middleImg.setImageResource(node.isExpand() ? R.mipmap.img_minus_level_1 : R.mipmap.img_plus_level_1);
        binding.middleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandOrCollapse(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return binding.getRoot();
    }
}

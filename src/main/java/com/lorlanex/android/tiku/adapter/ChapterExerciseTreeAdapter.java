package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.tree.Node;
import com.lorlanex.android.tiku.common.ui.tree.TreeHelper;
import com.lorlanex.android.tiku.databinding.ItemChapterExerciseTreeBinding;
import com.lorlanex.android.tiku.model.view.ExerciseTreeModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节练习树: chapters and their knowledge points as a list; a tap on the arrow expands a chapter,
 * the "go" button starts its exercise. In error mode the rows count the wrong questions.
 */
public class ChapterExerciseTreeAdapter extends BaseAdapter {

    protected final Context context;
    protected final int exerciseType;
    private List<Node> allNodes = new ArrayList<>();
    private List<Node> visibleNodes = new ArrayList<>();
    private long currentChapterId;
    private boolean errorMode;
    private boolean showProgress = true;
    private OnPracticeClickListener onPracticeClickListener;

    public ChapterExerciseTreeAdapter(Context context, int exerciseType) {
        this.context = context;
        this.exerciseType = exerciseType;
    }

    public void setOnPracticeClickListener(OnPracticeClickListener listener) {
        this.onPracticeClickListener = listener;
    }

    /** The chapter last practised, marked "continue". */
    public void setCurrentChapterId(long chapterId) {
        this.currentChapterId = chapterId;
    }

    public void setErrorMode(boolean errorMode) {
        this.errorMode = errorMode;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /** Builds the tree from the models; only the roots are shown. */
    public void setData(List<ExerciseTreeModel> models) {
        try {
            allNodes = TreeHelper.getSortedNodes(models, 0);
        } catch (IllegalAccessException e) {
            allNodes = new ArrayList<>();
        }
        visibleNodes = TreeHelper.filterVisibleNode(allNodes);
    }

    /** Rebuilds the tree from new models, keeping the chapters that were expanded open. */
    public void updateData(List<ExerciseTreeModel> models) {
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

    /** Wrong questions of a chapter or knowledge point in error mode, else its questions. */
    protected int getCount(ExerciseTreeModel.ChapterOrKnowledge module) {
        Integer count = errorMode ? module.err_total : module.question_total;
        return count == null ? 0 : count;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemChapterExerciseTreeBinding binding;
        if (convertView == null) {
            binding = ItemChapterExerciseTreeBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (ItemChapterExerciseTreeBinding) convertView.getTag();
        }
        Node node = getItem(position);
        final ExerciseTreeModel.ChapterOrKnowledge module = (ExerciseTreeModel.ChapterOrKnowledge) node.getData();
        binding.tvTitle.setText(module.name);
        int total = getCount(module);
        int done = module.done_total == null ? 0 : module.done_total;
        binding.tvCountratio.setText(errorMode ? String.valueOf(total) : done + "/" + total);
        int percent = module.right_percent == null ? 0 : module.right_percent;
        binding.textRightPercent.setText("正确率" + percent + "%");
        binding.proCapacityProgress.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        binding.proCapacityProgress.setMax(Math.max(total, 1));
        binding.proCapacityProgress.setProgress(done);
        binding.tvContinue.setVisibility(module.id != null && module.id == currentChapterId ? View.VISIBLE : View.GONE);
        binding.ivArrow.setVisibility(node.isLeaf() ? View.INVISIBLE : View.VISIBLE);
        binding.ivArrow.setImageResource(node.isExpand() ? R.mipmap.img_minus_level_1 : R.mipmap.img_plus_level_1);
        binding.ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandOrCollapse(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.goPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPracticeClickListener != null) {
                    onPracticeClickListener.onPracticeClick(module, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return binding.getRoot();
    }

    public interface OnPracticeClickListener {
        void onPracticeClick(ExerciseTreeModel.ChapterOrKnowledge model, int position);
    }
}

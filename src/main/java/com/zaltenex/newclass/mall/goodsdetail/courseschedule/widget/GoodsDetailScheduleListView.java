/*
 * Shows a course schedule as a vertical tree list and turns schedule data into that tree.
 * buildNodes walks the stage groups, stages and lessons of a CourseScheduleInfo and creates group,
 * stage and lesson nodes. Its result is passed to setData, which replaces the adapter's contents.
 * Each constructor creates the adapter through initView, so setData works as soon as the view
 * exists. Expansion state is chosen while building, so the adapter receives the list with its
 * initial open and closed branches already set.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velrono.data.courseschedule.entity.CourseScheduleInfo;
import com.velrono.data.courseschedule.entity.ScheduleLesson;
import com.velrono.data.courseschedule.entity.StageDetailInfo;
import com.velrono.data.courseschedule.entity.StageGroupInfo;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter.GoodsDetailScheduleAdapter;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter.NodeStage;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter.NodeStageGroup;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter.NodeStageLesson;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailScheduleListView extends RecyclerView {
    private GoodsDetailScheduleAdapter adapter;
    public GoodsDetailScheduleListView(@NonNull Context context) {
        super(context);

        initView();
    }

    private void initView() {
        adapter = new GoodsDetailScheduleAdapter();
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        setAdapter(adapter);
        // Nested scrolling is disabled, so this list's scrolls are not dispatched to an enclosing
        // nested-scrolling parent.
        setNestedScrollingEnabled(false);
    }

    public GoodsDetailScheduleListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public GoodsDetailScheduleListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public void setData(List<BaseNode> nodeList) {
        if (adapter != null) {
            adapter.setList(nodeList);
        }
    }

    /**
     * Returns null, not an empty list, when the schedule has no stage groups, so callers must
     * check for null before passing the result to setData. Top-level entries are group nodes or
     * bare stage nodes, depending on each group's flag, and keep the source order.
     */
    public static List<BaseNode> buildNodes(CourseScheduleInfo scheduleData) {
        if (scheduleData.getStageGroups() == null || scheduleData.getStageGroups().size() <= 0) {
            return null;
        }
        List<BaseNode> data = new ArrayList<>();

        for (int i = 0; i < scheduleData.getStageGroups().size(); i++) {
            StageGroupInfo stageGroupInfo = scheduleData.getStageGroups().get(i);

            // A flag of 0 keeps the stages under a group node. Any other value drops the group
            // level and adds the stages straight to the top-level list. For example, group 1 (flag
            // 0) with stages A and B, followed by group 2 (flag 1) with stage C, gives [G1{A, B},
            // C].
            if (stageGroupInfo.getIsGroup() == 0) {
                // 阶段分组
                List<BaseNode> stages = new ArrayList<>();
                if (stageGroupInfo.getStages() != null && stageGroupInfo.getStages().size() > 0) {
                    for (int j = 0; j < stageGroupInfo.getStages().size(); j++) {
                        StageDetailInfo stageDetailInfo = stageGroupInfo.getStages().get(j);
                        BaseExpandNode stageNode;
                        if (stageDetailInfo.getLessons() != null && stageDetailInfo.getLessons().size() > 0) {
                            List<BaseNode> lessons = new ArrayList<>(stageDetailInfo.getLessons().size());
                            for (int k = 0; k < stageDetailInfo.getLessons().size(); k++) {
                                ScheduleLesson lessonDetailInfo = stageDetailInfo.getLessons().get(k);
                                NodeStageLesson nodeStageLesson = new NodeStageLesson(lessonDetailInfo);
                                // Every lesson gets the schedule's category id and a number
                                // counting from 1 within its own stage. A stage with three lessons
                                // numbers them 1, 2 and 3, and the next stage starts again at 1.
                                nodeStageLesson.setIndex(scheduleData.getCategoryId());
                                nodeStageLesson.setNumber(k + 1);
                                lessons.add(nodeStageLesson);
                            }
                            stageNode = new NodeStage(lessons, stageDetailInfo);
                        } else {
                            // A stage whose lesson list is null or empty gets a null child list.
                            stageNode = new NodeStage(null, stageDetailInfo);
                        }
                        // Stages start collapsed; the pass after the loop may open one of them.
                        stageNode.setExpanded(false);
                        stages.add(stageNode);
                    }
                }
                BaseExpandNode groupNode = new NodeStageGroup(stages, stageGroupInfo);
                // Group nodes start expanded, so their stages are visible while each stage's
                // lessons stay hidden.
                groupNode.setExpanded(true);

                data.add(groupNode);
            } else {
                if (stageGroupInfo.getStages() != null && stageGroupInfo.getStages().size() > 0) {
                    for (int j = 0; j < stageGroupInfo.getStages().size(); j++) {
                        StageDetailInfo stageDetailInfo = stageGroupInfo.getStages().get(j);
                        BaseExpandNode stageNode;
                        if (stageDetailInfo.getLessons() != null && stageDetailInfo.getLessons().size() > 0) {
                            List<BaseNode> lessons = new ArrayList<>(stageDetailInfo.getLessons().size());
                            for (int k = 0; k < stageDetailInfo.getLessons().size(); k++) {
                                ScheduleLesson lessonDetailInfo = stageDetailInfo.getLessons().get(k);
                                NodeStageLesson nodeStageLesson = new NodeStageLesson(lessonDetailInfo);
                                nodeStageLesson.setIndex(scheduleData.getCategoryId());
                                nodeStageLesson.setNumber(k + 1);
                                lessons.add(nodeStageLesson);
                            }
                            stageNode = new NodeStage(lessons, stageDetailInfo);
                        } else {
                            stageNode = new NodeStage(null, stageDetailInfo);
                        }
                        stageNode.setExpanded(false);
                        data.add(stageNode);
                    }
                }
            }
        }

        // Opens only the first top-level node that has children, plus that node's first child when
        // the child has a child list, and then stops. With [G1{A{L1, L2}, B}], G1 and A end up
        // open and B stays closed.
        if (data.size() > 0) {
            for (BaseNode node : data) {
                if (node.getChildNode() != null && node.getChildNode().size() > 0) {
                    ((BaseExpandNode)node).setExpanded(true);
                    BaseExpandNode stage = (BaseExpandNode) node.getChildNode().get(0);
                    if (stage.getChildNode() != null) {
                        stage.setExpanded(true);
                    }
                    break;
                }
            }
        }
        return data;
    }
}

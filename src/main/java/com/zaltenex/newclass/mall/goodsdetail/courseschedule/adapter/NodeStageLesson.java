/*
 * Leaf node of the schedule tree that holds one ScheduleLesson plus display data set after
 * construction. number becomes the row's shown position, while index and timeText are passed to
 * the stats event on tap. It has node type 3 and no children.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velrono.data.courseschedule.entity.ScheduleLesson;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class NodeStageLesson extends AbstractBaseNode {

    public static final int TYPE_LESSON = 3;
    private ScheduleLesson lesson;
    /**
     * index, number and timeText stay at 0, 0 and null until their setters are called.
     */
    private int index;
    private int number;
    private String timeText;
    public NodeItemClickListener clickListener;

    public NodeStageLesson(ScheduleLesson lesson) {
        this.lesson = lesson;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getIndex() {
        return index;
    }

    public String getTimeText() {
        return timeText;
    }

    public int getNumber() {
        return number;
    }

    public NodeItemClickListener getClickListener() {
        return clickListener;
    }

    public ScheduleLesson getLesson() {
        return lesson;
    }

    /**
     * Unlike getLesson, this is null safe and returns an empty string when no lesson is set.
     */
    public String getLessonName() {
        return lesson != null ? lesson.getName() : "";
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public void setLesson(ScheduleLesson lesson) {
        this.lesson = lesson;
    }

    public void setClickListener(NodeItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returning null marks this node as a leaf with nothing to expand.
        return null;
    }

    @Override
    public int getNodeType() {
        return TYPE_LESSON;
    }
}

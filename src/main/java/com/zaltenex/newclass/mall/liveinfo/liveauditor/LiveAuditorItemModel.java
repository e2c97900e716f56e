/*
 * Live-row model that reports ITEM_TYPE_LIVE and carries two group fields, which
 * MySubscribeFragment writes and LiveAuditorItemDecoration reads to size the timeline.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor;

import com.zaltenex.newclass.mall.examchannel.model.ExamChannelLiveModel;

public class LiveAuditorItemModel extends ExamChannelLiveModel {

    /**
     * Stays -1 until the fragment assigns the row's zero-based place in its group.
     */
    private int groupCount = -1;
    private int indexInGroup = 0;

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public void setIndexInGroup(int indexInGroup) {
        this.indexInGroup = indexInGroup;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public int getIndexInGroup() {
        return indexInGroup;
    }

    @Override
    public int type() {
        return LiveAuditorItemTypeFactory.ITEM_TYPE_LIVE;
    }
}

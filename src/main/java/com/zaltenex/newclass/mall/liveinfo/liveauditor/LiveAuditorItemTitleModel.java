/*
 * Title model whose only change is reporting ITEM_TYPE_TITLE, so the adapter builds a
 * LiveAuditorItemTitleHolder for it.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor;

import com.zaltenex.newclass.mall.examchannel.model.ExamChannelItemTitleModel;

public class LiveAuditorItemTitleModel extends ExamChannelItemTitleModel {
    @Override
    public int type() {
        return LiveAuditorItemTypeFactory.ITEM_TYPE_TITLE;
    }
}

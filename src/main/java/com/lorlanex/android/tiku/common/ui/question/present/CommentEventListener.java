package com.lorlanex.android.tiku.common.ui.question.present;

import com.lorlanex.android.tiku.model.QuestionComment;

import java.util.List;

/**
 * 题目笔记列表加载的结果
 */
public interface CommentEventListener {

    /** 第一页 */
    void onRefreshListData(List<QuestionComment> commentListData);

    /** 下一页 */
    void onGetListDataBack(List<QuestionComment> list);

    /** 第一页就没有数据 */
    void onNoData();

    /** 没有更多 */
    void onNoMoreData();

    /**
     * Loading failed for a reason other than having no data.
     */
    void onError();
}

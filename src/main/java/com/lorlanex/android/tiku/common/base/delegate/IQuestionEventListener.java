package com.lorlanex.android.tiku.common.base.delegate;

/**
 * 题目面板通知所在页面的事件；页面只需实现关心的方法
 */
public interface IQuestionEventListener {

    /** 分享题目（题目面板的分享） */
    default void onQuestionSwitched(long questionId) {
    }

    /** 报告题目错误（题目面板的纠错） */
    default void onQuestionUpdated(long questionId) {
    }
}

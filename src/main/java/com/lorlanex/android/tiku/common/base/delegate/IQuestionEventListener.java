package com.lorlanex.android.tiku.common.base.delegate;

/**
 * 题目面板通知所在页面的事件；页面只需实现关心的方法
 */
public interface IQuestionEventListener {

    /** 切换到另一道题 */
    default void onQuestionSwitched(long questionId) {
    }

    /** 题目的状态（作答、收藏等）有变化 */
    default void onQuestionUpdated(long questionId) {
    }

    /** 报告题目错误 */
    default void onCommitQuestionBug(long questionId) {
    }

    /** 分享题目 */
    default void onShareQuestion(long questionId) {
    }
}

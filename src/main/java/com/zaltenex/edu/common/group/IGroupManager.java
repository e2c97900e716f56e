/*
 * Contract that GroupManager implements: views register, then report show and dismiss so the
 * manager can hide or resume others.
 */
package com.zaltenex.edu.common.group;

public interface IGroupManager {
    /**
     * 添加到观察列表
     */
    void addView(IGroupView view);

    /**
     * 从观察列表内移除
     */
    void removeView(IGroupView view);

    /**
     * 被汇报消失的时候
     */
    void onViewDismiss(IGroupView view);

    /**
     * 被汇报要被显示的时候
     */
    void onViewShow(IGroupView view);
}

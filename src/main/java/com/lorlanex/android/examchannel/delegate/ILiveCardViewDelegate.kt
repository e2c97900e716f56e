package com.lorlanex.android.examchannel.delegate

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * 直播卡片视图代理接口
 * 不同布局的卡片需要实现此接口，提供必要的视图引用
 */
interface ILiveCardViewDelegate {
    
    /**
     * 获取卡片根视图
     */
    fun getCardView(): View
    
    /**
     * 获取标题视图
     */
    fun getTitleView(): TextView?
    
    /**
     * 获取老师视图
     */
    fun getTeacherView(): TextView?
    
    /**
     * 获取操作按钮视图（预约/已预约按钮）
     */
    fun getActionButton(): TextView?
    
    /**
     * 获取徽章视图（精品/峰会）
     */
    fun getBadgeView(): TextView?
    
    /**
     * 获取状态图标视图（正在直播图标）
     */
    fun getStatusIcon(): ImageView?
    
    /**
     * 获取在线人数视图
     */
    fun getOnlineCountView(): TextView?
    
    /**
     * 获取开始时间视图
     */
    fun getStartTimeView(): TextView?
    
    /**
     * 获取封面图片视图
     */
    fun getCoverImageView(): ImageView
    
}

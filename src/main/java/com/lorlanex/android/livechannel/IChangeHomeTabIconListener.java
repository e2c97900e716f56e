package com.lorlanex.android.livechannel;

/**
 * 首页 Tab 的容器实现：列表滚动超过首屏后切换首页 Tab 图标（如“回到顶部”）
 */
public interface IChangeHomeTabIconListener {
    /**
     * true asks for the default icon; false for the icon shown once the list passes its first
     * screen.
     */
    void changeHomeTabIcon(boolean showDefaultIcon);
}

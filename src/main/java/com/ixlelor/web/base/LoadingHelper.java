package com.ixlelor.web.base;

/**
 * 网页加载状态视图（进度、动画、错误页）
 */
public interface LoadingHelper {
    void setListener(WebListener listener);

    void showProgress();

    void showAnimation();

    void hideLoading();

    void showError(String title, int resultCode);

    void setErrorVisibility(int visibility);
}

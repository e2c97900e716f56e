package com.lorlanex.android.tiku.common.base;

/**
 * 页面的加载提示
 */
public interface ISimpleLoading {

    void showLoading();

    void hideLoading();

    /**
     * Kept separate from hideLoading; each implementing page decides how the two differ.
     */
    void dismissLoading();
}

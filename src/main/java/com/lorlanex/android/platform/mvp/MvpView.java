/*
 * View contract: two loading indicators and an active check that presenters consult.
 */
package com.lorlanex.android.platform.mvp;

public interface MvpView {

    void showLoading();

    void hideLoading();

    void showLoadingView();

    void hideLoadingView();

    boolean isActive();
}

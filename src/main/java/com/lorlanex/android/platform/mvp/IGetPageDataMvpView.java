/*
 * Callbacks a paged-list view receives; each data delivery carries a flag the presenter sets when
 * the page came back short.
 */
package com.lorlanex.android.platform.mvp;

import java.util.List;

/**
 *  @对照 BaseLoadMoreMvpView
 */
public interface IGetPageDataMvpView<T>  extends  MvpView {

    void showRefreshData(List<T> data, boolean isNoMoreData);

    void showMoreData(List<T> data, boolean isNoMoreData);

    void onNoData();

    void onNoMoreData();

    void onError(boolean isFirstTime, Throwable e);

}

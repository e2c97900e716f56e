/*
 * Deprecated callbacks a paged-list view receives: loading state, first-page data, next-page data,
 * an empty result and errors.
 */
package com.lorlanex.android.platform.mvp;

import java.util.List;

/**
 *  @对照 IGetPageDataMvpView
 */
@Deprecated
public interface BaseLoadMoreMvpView<T> extends MvpView {

    void setLoading(boolean isLoading);

    void onRefreshData(List<T> data);

    void onMoreData(List<T> data);

    void onNoData();

    void onError(boolean isFirstTime, Throwable e);
}

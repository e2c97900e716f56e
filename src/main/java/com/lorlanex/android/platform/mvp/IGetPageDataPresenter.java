package com.lorlanex.android.platform.mvp;

public interface IGetPageDataPresenter<V extends MvpView> extends MvpPresenter<V> {
    /**
     * This only clears state. The caller decides when to refresh.
     */
    void reset();

    void refresh();

    void loadMore();

    void setPageSize(int pageSize);

    default void getFirstPageData() {
        refresh();
    }

    default void getNextPageData() {
        loadMore();
    }
}

package com.lorlanex.android.platform.mvp;

public interface IGetPageDataPresenter<V extends MvpView> extends MvpPresenter<V> {
    /**
     * This only clears state. The caller decides when to refresh.
     */
    void reset();

    void refresh();

    void loadMore();

    void setPageSize(int pageSize);

    /** The first page again: what was loaded is dropped first (refresh alone loads after it). */
    default void getFirstPageData() {
        reset();
        refresh();
    }

    default void getNextPageData() {
        loadMore();
    }
}

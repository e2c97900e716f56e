package com.lorlanex.android.platform.mvp;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 1.使用说明
 * 使用该BaseGetPageDataPresenter管理
 * #reset()  重置list数据和页数
 * #setPageSize(int size)  每页数据大小
 * #refresh() 重新加载最新的list数据
 * #loadMore()加载更多的list数据，即下一页列表数据
 * #requestData（isFirstTime，isMore）请求数据，子类需要实现方法
 * #onDataLoaded(list,isFirstTime) 页面数据加载完毕
 *
 * 2.使用说明
 * 使用时要把BaseGetPageDataPresenter#items对象暴露出给到子类使用
 *
 */
public abstract class BaseGetPageDataPresenter<T, V extends IGetPageDataMvpView<T>>
    extends BaseMvpPresenter<V> implements IGetPageDataPresenter<V> {

    public static final int DEFAULT_PAGE_SIZE = 12; // 默认分页大小

    protected List<T> items = new ArrayList<>(); //已加载的数据列表

    //----数据列表访问控制-----//
    protected int offset = 0;
    protected int limit = DEFAULT_PAGE_SIZE;
    //-------------------------//

    protected int pageSize = DEFAULT_PAGE_SIZE; // 默认使用12条为一页



    /**
     * override this method if necessary
     */
    public void onDataLoaded(List<T> newItems, boolean isFirstTime) {
        if (newItems != null && newItems.size() > 0) {
            // New items are appended before the view is told, so items.size() already includes
            // this page afterwards.
            items.addAll(newItems);
            if (getMvpView() != null) {
                if(isFirstTime) {
                    // A page shorter than pageSize is taken as the last one. A full final page is
                    // only detected by the next, empty load.
                    getMvpView().showRefreshData(newItems, newItems.size() < pageSize);
                } else {
                    getMvpView().showMoreData(newItems, newItems.size() < pageSize);
                }
            }
        } else {
            if (getMvpView() != null) {
                //如果已经加载了数据，并且加载后的data为空，提示已经全部加载完毕，没有更多数据
                if (items.size() > 0) {
                    getMvpView().onNoMoreData();
                } else {
                    getMvpView().onNoData();
                }
            }
        }
    }

    protected abstract void requestData(boolean isFirstTime, boolean isMore);

    @Override
    public void reset() {
        // This clears the list and offset but does not request anything, so refresh() must follow
        // to show data again.
        offset = 0;
        items.clear();
        limit = pageSize;
    }

    @Override
    public void refresh() {
        // The next request starts after what is already held, and it counts as a first load only
        // while items is empty.
        offset = items.size();
        limit = pageSize;
        requestData(items.size() == 0, false);
    }

    @Override
    public void setPageSize(int pageSize) {
        // This does not change limit until the next refresh, reset or loadMore.
        this.pageSize = pageSize;
    }

    public int getPageCount() {
        // Integer division, so with pageSize 12 and 24 loaded items this gives 3, the next page to
        // fetch. A pageSize of zero throws ArithmeticException.
        return items.size() / pageSize + 1;
    }

    @Override
    public void loadMore() {
        // limit is computed from the old offset, and the next page starts after the items held.
        // With offset 12 and pageSize 12, limit becomes 24.
        limit = offset + pageSize;
        offset = items.size();
        requestData(false, true);
    }
}

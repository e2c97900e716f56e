/*
 * Contract for a paged live list filtered by category id: reset rewinds paging, requestLiveList
 * fetches the current page and loadNextPage advances it.
 */
package com.zaltenex.newclass.mall.liveinfo.presenter;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public interface ILiveCommonCategoryFrgPresenter {
    void reset();
    void requestLiveList(boolean isFirst, boolean isReset, int categoryId);
    void loadNextPage(int categoryId);
    interface ILiveCommonCategoryFrgView {
        void appendLiveList(List<GoodsLiveDetailBean> liveList);
        void showLiveList(List<GoodsLiveDetailBean> liveList);
        void onLoadFailed(boolean isReset);
        void onNoData();
        void setHasMore(boolean more);
        void showLoading();
        void hideLoading();
        /**
         * The presenter adds its requests to this container, which the view supplies.
         */
        CompositeSubscription getCompositeSubscription();
    }
}

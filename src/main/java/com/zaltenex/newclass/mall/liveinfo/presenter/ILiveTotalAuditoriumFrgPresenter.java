/*
 * Contract for a page that steps through lists of TotalAuditoriumTypeLiveList entries selected by
 * a type string and loads banners separately; reset, requestLiveList and loadNextPage share one
 * paging position in the presenter.
 */
package com.zaltenex.newclass.mall.liveinfo.presenter;

import com.velrono.data.server.entity.NewBanner;
import com.velrono.data.server.liveinfo.entity.TotalAuditoriumTypeLiveList;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public interface ILiveTotalAuditoriumFrgPresenter {
    void reset();
    void requestLiveList(boolean isFirst, boolean isReset, String type);
    void loadNextPage(String type);
    void loadBanners();
    interface ILiveTotalAuditoriumFrgView {
        void appendLiveList(List<TotalAuditoriumTypeLiveList> liveList);
        void showLiveList(List<TotalAuditoriumTypeLiveList> liveList);
        void onLoadFailed(boolean isReset);
        void onNoData();
        void setHasMore(boolean more);
        void showLoadingView();
        void hideLoadingView();
        void showBanners(List<NewBanner> bannerList);
        /**
         * Supplies the container that the presenter adds its request subscriptions to.
         */
        CompositeSubscription getCompositeSubscription();
    }
}

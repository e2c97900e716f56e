/*
 * Defines the contract between the live-channel list screen and its presenter. The view asks for a
 * refresh or the next page, and the presenter answers with a full list, an appended page, an empty
 * view, a load-more finish or an error.
 */
package com.lorlanex.android.livechannel;

import com.lorlanex.android.livechannel.model.LiveCardDataModel;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface HomeLiveContract {
    interface IHomeLiveMvpView extends MvpView {
        /**
         * loadComplete is true when the first page came back shorter than a full page, so there is
         * no later page to fetch.
         */
        void showLiveList(List<LiveCardDataModel> data, boolean loadComplete);

        void finishLoadMore(boolean complete);

        void showEmptyView();

        void onError(Throwable throwable);
        void appendLiveList(List<LiveCardDataModel> data);
    }

    interface IHomeLivePresenter<V extends MvpView> extends MvpPresenter<V> {

        void refresh(boolean showLoading, boolean forceRefresh, String belongPage);

        void onLiveStateChanged(long liveId, int state);

        void loadNextPage(boolean updateCommodity, boolean showLoading, String belongPage);
    }
}

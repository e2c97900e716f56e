/*
 * Contract between the live detail screen and its presenter: the screen requests a live by id and
 * receives the combined detail model back.
 */
package com.zaltenex.newclass.mall.liveinfo.presenter;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailModel;
import com.lorlanex.android.platform.mvp.MvpView;

public interface IGoodsLiveDetailActPresenter {
    void loadLiveDetail(int liveId);

    interface IGoodsLiveDetailActView extends MvpView {
        void showLiveDetail(GoodsLiveDetailModel model);
    }
}

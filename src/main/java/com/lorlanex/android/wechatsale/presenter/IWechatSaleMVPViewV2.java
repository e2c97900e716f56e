/*
 * View side of WechatSalePresenterV2. The isEntrance flag lets one view tell entrance-lookup
 * results apart from QR-code results.
 */
package com.lorlanex.android.wechatsale.presenter;

import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.lorlanex.android.platform.mvp.MvpView;

public interface IWechatSaleMVPViewV2 extends MvpView {

    void onSaleLoaded(boolean isEntrance, ISaleBean saleBean);

    void onLoadFailed(boolean isEntrance, Throwable e);
}

/*
 * View contract used by GetDeliveryDetailPresenter, which calls showDeliveries only with a
 * non-empty list and calls onError only after hiding loading.
 */
package com.zaltenex.newclass.order.delivery.presenter;

import com.velrono.data.server.entity.BuyOrderDeliveryNo100;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface IGetDeliveryDetailMvpView extends MvpView {
    /**
     * 展示物流列表
     * @param deliveries
     */
    void showDeliveries(List<BuyOrderDeliveryNo100> deliveries);

    /**
     * 展示空数据
     */
    void showEmpty();

    void onError(Throwable e);
}

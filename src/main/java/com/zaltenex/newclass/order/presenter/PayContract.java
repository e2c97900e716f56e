/*
 * Declares the contract between a payment presenter and its view. The presenter loads order info,
 * requests a payment URL and creates a payment order. The view receives progress calls, the order
 * info, a pay model, the pay URL, a success signal and failure callbacks.
 */
package com.zaltenex.newclass.order.presenter;

import com.velrono.data.server.entity.OrderInfo;
import com.velrono.data.server.response.PayUrlRes;
import com.zaltenex.newclass.order.model.PayModel;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

public interface PayContract {

    interface Presenter extends BasePresenter {
        void loadOrderInfo(String token, String orderCode);

        /**
         * Asks for a payment URL for an order with the given price and pay type.
         */
        void requestPayUrl(String token, double price, int payType, String orderCode);

        /**
         * Creates the payment order. Both orderId and orderCode are passed.
         */
        void createPayOrder(String token,
                            long orderId,
                            String channelId,
                            double money,
                            String wxAppId,
                            String orderCode,
                            int period,
                            String payMethod);
    }

    /**
     * Besides the progress pair, the view exposes a general onError alongside the order-info and
     * pay-URL failure callbacks.
     */
    interface View extends BaseView<Presenter> {
        void showProgressDialog();

        void dismissProgressDialog();

        void onError(Throwable t);

        void showOrderInfo(OrderInfo result);

        void onOrderInfoFailed(Throwable t);

        void showPayModel(PayModel model);

        void showPayUrl(PayUrlRes.PayUrlBean result);

        void onPayUrlFailed(Throwable t);

        void onPaySuccess();
    }
}

package com.zaltenex.newclass.order.presenter;

import com.velrono.data.server.entity.OrderInfo;
import com.velrono.data.server.response.PayUrlRes;
import com.zaltenex.newclass.order.model.PayModel;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

/**
 * Contract between the pay screen and its presenter.
 */
public interface PayContract {

    interface Presenter extends BasePresenter {
        void loadOrderInfo(String accessToken, String orderNo);

        /**
         * Asks for a payment URL for an order with the given title, price and pay type.
         */
        void requestPayUrl(String title, double price, int payType, String orderId);

        /**
         * Creates the payment order. Both orderNo and orderId are passed, and userId is a String
         * here.
         */
        void createPayOrder(String token,
                            long mealID,
                            String channel,
                            double amount,
                            String orderNo,
                            String orderId,
                            int payType,
                            String userId);
    }

    interface View extends BaseView<Presenter> {
        void showProgressDialog();

        void dismissProgressDialog();

        /**
         * General error callback, separate from the failures specific to order info and pay URL.
         */
        void onError(Throwable t);

        void showOrderInfo(OrderInfo result);

        void onOrderInfoFailed(Throwable t);

        void showPayModel(PayModel model);

        void showPayUrl(PayUrlRes.PayUrlBean result);

        void onPayUrlFailed(Throwable t);

        void onPaySuccess();
    }
}

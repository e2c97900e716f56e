package com.zaltenex.newclass.order.presenter;

import com.velrono.data.server.entity.OrderDetail;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

/**
 * Contract between the order detail screen and its presenter.
 */
public interface OrderDetailContract {

    interface Presenter extends BasePresenter {
        void loadOrderDetail(String token, long orderId);
        void cancelOrder(String token, long orderId);
        /**
         * Sets the order's delivery address to the picked address.
         */
        void updateOrderAddress(String token, long orderId, long addressId);
    }

    interface View extends BaseView<Presenter> {
        /**
         * Shows the loading indicator around each detail, cancel or delete request. Every
         * showProgressDialog is paired with dismissProgressDialog on both success and failure.
         */
        void showProgressDialog();
        void dismissProgressDialog();
        void showOrderDetail(OrderDetail orderDetail);
        void onLoadOrderDetailFailed(Throwable t);
        void onCancelOrderSuccess();
        void onCancelOrderFailed(Throwable t);
        void onUpdateOrderAddressSuccess();
        void onUpdateOrderAddressFailed(Throwable t);
    }
}

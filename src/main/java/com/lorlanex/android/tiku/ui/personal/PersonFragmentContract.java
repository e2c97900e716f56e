/*
 * Contract for the personal page. Each presenter load call ends in either a success callback or a
 * failure callback on the view.
 */
package com.lorlanex.android.tiku.ui.personal;

import com.velrono.data.server.entity.TypeUserCouponBeanList;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface PersonFragmentContract {

    interface View extends MvpView {
        /**
         * PersonFragmentPresenter passes the size of the returned order list here.
         */
        void onGetUnpayOrderCount(int count);

        void onGetUnpayOrderCountFailure(Throwable e);

        void onGetUserCouponList(TypeUserCouponBeanList couponList);

        void onGetUnusedCouponFailure(Throwable e);
    }

    interface Presenter extends MvpPresenter<View> {
        void loadUserCoupons();

        void loadUnpayOrders();
    }
}

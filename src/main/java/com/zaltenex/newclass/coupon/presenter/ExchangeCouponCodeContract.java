/*
 * Declares the view and presenter contracts for redeeming a coupon code: the presenter takes a
 * code, and the view shows messages and learns of success.
 */
package com.zaltenex.newclass.coupon.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public class ExchangeCouponCodeContract {

    public interface IExchangeCouponCodeMvpView extends MvpView {

        void showMessage(String message);

        void onExchangeSuccess();
    }

    public interface IExchangeCouponCodePresenter<IExchangeCouponCodeMvpView extends MvpView> extends MvpPresenter<IExchangeCouponCodeMvpView> {

        void exchangeCoupon(String couponCode);
    }
}

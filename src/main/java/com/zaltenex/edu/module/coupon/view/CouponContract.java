/*
 * Pairs the coupon view and presenter: the presenter drives the view through show, hide and
 * showCoupons, and the view calls back to report the coupons the user received.
 */
package com.zaltenex.edu.module.coupon.view;

import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

import java.util.List;

public class CouponContract {

    interface View extends IView<Presenter> {

        void hide();

        void showCoupons(List<Integer> couponIds, UrlParamsModel urlParams);

        void show();
    }

    public interface Presenter extends IPresenter<View> {
        void reportCouponReceived(List<Integer> couponIds);
    }
}

/*
 * Contract between a coupon-list fragment and its presenter. The presenter loads coupons of one
 * type a page at a time; the view shows the first page, appends later pages, and reports loading,
 * empty, error and end-of-list states.
 */
package com.zaltenex.newclass.coupon.presenter;

import com.velrono.data.server.entity.TypeUserCouponBeanList;

public interface IUserCouponTypeFrgPresenter {
    void reset();

    void loadCoupons(int couponType, boolean isRefresh);

    void loadNextPage();

    void setCouponType(int couponType);

    interface IUserCouponTypeFrgView {
        void showCoupons(TypeUserCouponBeanList typeUserCouponBeanList);

        void appendCoupons(TypeUserCouponBeanList couponBeanList);

        void hideRefreshLoading();

        void showRefreshLoading();

        void showError(Throwable t);

        void showEmpty();

        void setHasMore(boolean hasMore);

        void showLoadMoreError();

        void showLoadMoreEmpty();

    }
}

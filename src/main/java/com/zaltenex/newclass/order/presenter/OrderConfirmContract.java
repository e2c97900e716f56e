package com.zaltenex.newclass.order.presenter;

import com.velrono.data.server.entity.CartGroupInfo;
import com.velrono.data.server.entity.CartGroupPrice;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.velrono.data.server.goodsdetail.entity.GoodsPintuanCheckInfo;
import com.velrono.data.server.goodsdetail.entity.LiveReferParams;
import com.velrono.data.server.order.entity.ApplyDataBean;
import com.velrono.data.server.response.AvailableCouponListRes;
import com.velrono.data.server.response.CreateOrderRes;
import com.zaltenex.newclass.order.IPackageViewListener;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * Contract between the order-confirmation screen and its presenter, covering cart pricing,
 * coupons, address, package views and several order-submission paths.
 */
public interface OrderConfirmContract {

    interface View extends BaseView<Presenter> {
        void showProgress();

        void dismissProgress();

        void showLoadFailure(Throwable throwable);

        void showCartError(Throwable throwable);

        void showCartGroupPrice(CartGroupPrice cartGroupPrice);

        void showAvailableCoupons(AvailableCouponListRes.AvailableCouponListData data);

        void showCartGroupInfo(CartGroupInfo cartGroupInfo);

        void showApplyData(int activityId, int activityApplyId, List<ApplyDataBean> applyData);

        void showUserAddress(UserAddressDetailBean addressDetail);

        void showAddressError(Throwable throwable);

        void showCreateOrderResult(CreateOrderRes.CreateOrderDataBean data);

        void showSumbitError(Throwable throwable);

        /**
         * The view owns the subscriptions, so the presenter can register requests that end with
         * the screen's lifecycle.
         */
        CompositeSubscription getSubscriptions();

        void showNetworkError(Throwable throwable);

        /**
         * Package callbacks carry both the listener and the packageId, so one screen can drive
         * several package views and route each result to the right one.
         */
        void showPackageView(IPackageViewListener packageView, int packageId);

        /**
         * The WithFlag variants also carry isTrailClass so the view can tell a trial-class package
         * from a paid one.
         */
        void showPackageViewWithFlag(IPackageViewListener packageView, int packageId, boolean isTrailClass);

        /**
         * orderFrom is echoed back so the view can tell which entry point's order failed.
         */
        void showOrderError(Throwable throwable, int orderFrom);

        void showPintuanCheckError(Throwable throwable, GoodsPintuanCheckInfo goodsPintuanCheckInfo);

        /**
         * The package error callbacks carry the listener and packageId so the view can update only
         * the package view that failed.
         */
        void showPackageError(Throwable throwable, IPackageViewListener packageView, int packageId);

        void showPackageErrorWithFlag(Throwable throwable, IPackageViewListener packageView, int packageId, boolean isTrailClass);

        void hidePackageView(IPackageViewListener packageView, int packageId);

        void showPackageRetryError(Throwable throwable, IPackageViewListener packageView, int packageId);
    }

    interface Presenter extends BasePresenter {
        void loadCartGroups(int cartGroupId, int groupType);
        /**
         * cartIds is a string, not a list; callers must pass it in the format the backend expects.
         */
        void loadPackageView(String cartIds, int goodsId, int orderFrom, int packageId, boolean isSuperGoods, boolean isTrailClass, IPackageViewListener iPackageViewListener);
        void queryCoupons(String cartIds, double totalAmount, String token);
        void loadUserAddress(String token, long goodsId, String cartId, String childOrdersData);
        void createPackageOrder(String token, int productId, int packageId, int classId, IPackageViewListener packageView);
        /**
         * totalAmount is an int here but a double in the live and pintuan submit methods, so
         * callers must convert the amount for each path.
         */
        void submitOrder(String token, int payType, int couponId, int totalAmount,
                         String cartIds, String province, String city, String area, String address, String consignee,
                         String phone, int activityId, int activityApplyId, int addressId, boolean isTrailClass, IPackageViewListener packageView);

        void checkLiveRefer(String cartIds, int type, String token, LiveReferParams params);

        /**
         * The live-order paths take long ids, unlike the int ids of submitOrder.
         */
        void submitLiveOrder(String cartIds,
                             int type,
                             String courseIds,
                             double totalAmount,
                             String token,
                             long packageId,
                             long activityId,
                             long activityApplyId,
                             String courseName,
                             LiveReferParams params);

        /**
         * The name suggests this path omits an X parameter; it takes a chainId, as
         * submitPintuanOrder does.
         */
        void submitLiveOrderWithoutX(String cartIds, int type, String token, double totalAmount, String courseIds, long activityId, long chainId, String courseName, LiveReferParams params);

        /**
         * imei is sent with the pintuan order; province is the only address field, unlike
         * submitOrder, which takes the full address.
         */
        void submitPintuanOrder(String token, String cartIds, int couponId, int type, String province, double totalAmount, String imei, long activityId, long chainId, String courseName, LiveReferParams params);

        void queryAddressDetail(String addressId);
    }
}

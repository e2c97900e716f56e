/*
 * Declares the OrderConfirm view and presenter contract. The presenter's loading, cart-editing and
 * order-creation calls take a token and explicit ids. The view has success callbacks that carry
 * the loaded data and error callbacks that carry a Throwable. Package-related calls on both sides
 * carry an IPackageViewListener and a packageId, which lets a result or error be matched to the
 * package view involved.
 */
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

public interface OrderConfirmContract {

    interface View extends BaseView<Presenter> {
        void showEmptyState();

        void dismissProgress();

        void showLoadFailure(Throwable throwable);

        void showCartError(Throwable throwable);

        void showCartGroupPrice(CartGroupPrice cartGroupPrice);

        void showAvailableCoupons(AvailableCouponListRes.AvailableCouponListData data);

        void showCartGroupInfo(CartGroupInfo cartGroupInfo);

        /**
         * The list arrives together with both an activityId and an activityApplyId, so the view
         * gets them alongside the data instead of looking them up.
         */
        void showApplyData(int activityId, int activityApplyId, List<ApplyDataBean> applyData);

        void showUserAddress(UserAddressDetailBean addressDetail);

        void showAddressError(Throwable throwable);

        void showCreateOrderResult(CreateOrderRes.CreateOrderDataBean data);

        void showSubmitError(Throwable throwable);

        /**
         * Exposes a CompositeSubscription from the view side; subscriptions added there can be
         * unsubscribed together.
         */
        CompositeSubscription getSubscriptions();

        void showNetworkError(Throwable throwable);

        void showPackageView(IPackageViewListener packageView, int packageId);

        /**
         * The WithFlag variants differ from showPackageView and showPackageError only by the
         * isTrailClass boolean.
         */
        void showPackageViewWithFlag(IPackageViewListener packageView, int packageId, boolean isTrailClass);

        /**
         * orderFrom is an int passed along with the error; its meaning is set by the caller.
         */
        void showOrderError(Throwable throwable, int orderFrom);

        /**
         * The check info is passed with the error, so the view has both at hand.
         */
        void showPintuanCheckError(Throwable throwable, GoodsPintuanCheckInfo goodsPintuanCheckInfo);

        void showPackageError(Throwable throwable, IPackageViewListener packageView, int packageId);

        void showPackageErrorWithFlag(Throwable throwable, IPackageViewListener packageView, int packageId, boolean isTrailClass);

        void hidePackageView(IPackageViewListener packageView, int packageId);

        void showPackageRetryError(Throwable throwable, IPackageViewListener packageView, int packageId);
    }

    /**
     * Extends BasePresenter rather than MvpPresenter, unlike HBFQPayContract and MonthPayContract.
     */
    interface Presenter extends BasePresenter {
        void loadUserAddress(String token);

        void getCartGroupInfo(String token, int groupId, String goodsId, LiveReferParams referParams);

        /**
         * addressId is a long and cartIds is a single String; couponCode is passed as given.
         */
        void getCartGroupPrice(String token, long addressId, String couponCode, String cartIds);

        void getAvailableCoupons(String token, double payPrice, String goodsIds);

        /**
         * Loads the proxy-sign apply data of a goods in the cart.
         */
        void getProxySignData(int goodsId, int applyDataId);

        /**
         * Adds an accessory goods to the cart.
         */
        void addApplyToCart(String token, int goodsId, int parentGoodsId, int cartId, IPackageViewListener packageView);

        /**
         * Removes an accessory goods from the cart.
         */
        void updatePairGoods(String token, int goodsId, int parentGoodsId, int cartId, boolean isPop,
                             boolean fromFrontPage, IPackageViewListener packageView);

        /**
         * Takes the parent cart and goods ids, the form fields as strings and ids, and the
         * IPackageViewListener tied to the package being edited.
         */
        void saveProxySignMessage(String token, int parentsCartId, int parentsGoodsId, int goodsId, String userName,
                                  String mobile, String email, String price, String province, String city,
                                  String examDate, int provinceId, int cityId, int examDateId, boolean isEdit,
                                  IPackageViewListener packageView);

        /**
         * The three create calls share token, groupId, cartIds, useBalance, couponCode, addressId,
         * roomId, source and params; createCantuanOrder adds cantuanId, and createPintuanOrder
         * adds a String goodsId and an activityId.
         */
        void createOrder(String token, int groupId, String cartIds, double useBalance, String couponCode,
                         long addressId, long roomId, String source, LiveReferParams params);

        void createCantuanOrder(String token, int groupId, String cartIds, double useBalance, String couponCode,
                                long addressId, long cantuanId, long roomId, String source, LiveReferParams params);

        void createPintuanOrder(String token, String goodsId, int groupId, int activityId, String cartIds,
                                double useBalance, String couponCode, long addressId, long roomId, String source,
                                LiveReferParams params);
    }
}

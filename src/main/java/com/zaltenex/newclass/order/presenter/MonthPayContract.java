package com.zaltenex.newclass.order.presenter;

import com.velrono.data.server.order.entity.HBMiniProAuthorResult;
import com.velrono.data.server.order.entity.HBMiniProSign;
import com.velrono.data.server.order.entity.HBMonthPayInfo;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

/**
 * MVP contract for the monthly-payment flow: permission check, sign lookup and authorisation
 * queries, each with its own not-found callback.
 */
public interface MonthPayContract {

    interface MonthPayMvpView extends MvpView {

        void showPermissionNotFound();

        void showAuthorResult(HBMiniProAuthorResult result);

        void showSignResult(HBMiniProSign sign);

        void showMonthPayInfo(HBMonthPayInfo payInfo);

        void showSignAuthorResult(HBMiniProAuthorResult result);

        void showSignNotFound();

        void showAuthorFailed();

        void showAuthorNotFound();
    }

    interface Presenter<V extends MvpView> extends MvpPresenter<V> {

        /**
         * token, studentId and goodsId come from the caller, but the presenter may use the account
         * token instead of the token given here.
         */
        void queryMiniProAuthor(String token, long studentId, Integer[] goodsId);

        void querySign(String token, long studentId, Integer[] goodsId);

        void queryMonthPayPermission(String token, long studentId, Integer[] goodsId, double orderPrice, int couponId);

        void queryAuthorByTicket(String token, Integer[] goodsId, String ticket);
    }
}

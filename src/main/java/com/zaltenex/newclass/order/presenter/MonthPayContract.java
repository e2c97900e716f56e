/*
 * Declares the view callbacks and four presenter queries used by MonthPayPresenter, where each
 * query ends in one success callback or in one of the not-found or failed callbacks.
 */
package com.zaltenex.newclass.order.presenter;

import com.velrono.data.server.order.entity.HBMiniProAuthorResult;
import com.velrono.data.server.order.entity.HBMiniProSign;
import com.velrono.data.server.order.entity.HBMonthPayInfo;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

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
         * token, orderId and catgIds come from the caller, but the presenter may use the account
         * token instead of the token given here.
         */
        void queryMiniProAuthor(String token, long orderId, Integer[] catgIds);

        void querySign(String token, long orderId, Integer[] catgIds);

        /**
         * Only this query carries the order price and stage count, in addition to catgIds.
         */
        void queryMonthPayPermission(String token, long orderId, Integer[] catgIds, double orderPrice, int stageCount);

        /**
         * Takes a ticket instead of an orderId; in MonthPayPresenter the result arrives through
         * showAuthorResult.
         */
        void queryAuthorByTicket(String token, Integer[] catgIds, String ticket);
    }
}

/*
 * Defines the credit operations the app uses: reading the ratio, balance and spending history,
 * listing tasks, categories and exchangeable items, and redeeming items. Every method returns an
 * rx Observable. In IntegrationApiImpl the request runs only when that Observable is subscribed,
 * and it emits one response or an error.
 */
package com.velrono.data.server.integration;

import com.velrono.data.server.integration.response.CreditRatioRes;
import com.velrono.data.server.integration.response.ExchangeCouponRes;
import com.velrono.data.server.integration.response.IntegrationCategoryListRes;
import com.velrono.data.server.integration.response.IntegrationCoastListRes;
import com.velrono.data.server.integration.response.IntegrationCourseDetailBeanRes;
import com.velrono.data.server.integration.response.IntegrationGoodsDetailRes;
import com.velrono.data.server.integration.response.IntegrationGoodsListRes;
import com.velrono.data.server.integration.response.IntegrationGoodsMultiSpecRes;
import com.velrono.data.server.integration.response.IntegrationTaskListRes;
import com.velrono.data.server.integration.response.IntegrationUserCreditRes;
import com.lorlanex.android.platform.server.BaseRes;

import rx.Observable;

/**
 * Implementations receive the session as a plain token argument; methods without one, such as
 * getCreditRatio and getGroupGoods, are called without a session.
 */
public interface IntegrationApi {

    Observable<CreditRatioRes> getCreditRatio();

    /**
     * isUpdate is a switch, not a value: the implementation adds a flag only when it is true.
     */
    Observable<IntegrationUserCreditRes> getUserCredit(final String token, final boolean isUpdate);

    Observable<IntegrationGoodsMultiSpecRes> getGroupGoods(final long id);

    Observable<IntegrationCourseDetailBeanRes> getCourseDetail(final String token, final long id);

    Observable<IntegrationCoastListRes> getUserCreditList(final String token, final int from, final int rows);

    Observable<IntegrationCategoryListRes> getExchangeCategoryList();

    /**
     * A second_category of 0 or below means no sub-category filter; only positive values are sent.
     */
    Observable<IntegrationGoodsListRes> getExchangeList(final String token, final int type, final int second_category);

    /**
     * getGoodsDetail and getCourseDetail hit the same path with the same inputs and differ only in
     * the result type.
     */
    Observable<IntegrationGoodsDetailRes> getGoodsDetail(final String token, final long id);

    /**
     * exchange and exchangeForCoupon also share one path; choose by the response type the caller
     * needs.
     */
    Observable<BaseRes> exchange(final String token, final long id);

    Observable<BaseRes> finishCreditTask(final String token, final int id);

    Observable<ExchangeCouponRes> exchangeForCoupon(final String token, final long id);

    Observable<IntegrationTaskListRes> getCreditTaskList(final String token, final int type);
}

/*
 * Declares the one call that fetches a user's purchased-service info as an rx Observable;
 * StudyApiImpl implements it.
 */
package com.velrono.data.server.study;

import com.velrono.data.server.study.response.UserBuyServiceInfoRes;

import rx.Observable;

public interface IStudyApi {

    /**
     * 获取用户购买的服务信息
     *
     * @param zaltenexToken 账号标识
     * @return UserBuyServiceInfoRes
     */
    Observable<UserBuyServiceInfoRes> getUserBuyServiceInfo(String zaltenexToken, long buyOrderId, int buyOrderType);
}

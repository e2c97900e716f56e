/*
 * Sends the refund and restudy requests of IRefundReStudyApi to goods endpoints built by sign.
 * Every call starts from the base headers returned by getHeaders and adds the token and all its
 * arguments as string headers, so nothing travels in a request body built here. The status check
 * has a blocking form and an Observable form, both using httpClient.post, while the two submit
 * calls are Observable only and use httpClient.get. Each Observable does its work only when
 * subscribed, once per subscription, and reports either one parsed response followed by
 * completion, or one error.
 */
package com.velrono.data.server.refund;

import androidx.annotation.NonNull;

import com.velrono.data.DataConstant;
import com.velrono.data.server.AbsBaseApi;
import com.zaltenex.android.hqdns.IHqHttp;

import java.util.Hashtable;

import rx.Observable;
import rx.Subscriber;

/**
 * 退款重学接口
 */

public class RefundReStudyApiImpl extends AbsBaseApi implements IRefundReStudyApi {

    /**
     * The client, version and app id go straight to AbsBaseApi, which supplies the httpClient and
     * getHeaders used below.
     */
    public RefundReStudyApiImpl(IHqHttp httpClient, String version, String appId) {
        super(httpClient, version, appId);
    }

    /**
     * 拼接商品接口地址
     */
    @Override
    public String sign(@NonNull String path) {
        // For example sign("/checkReStudyAndRefund") gives kjApiBaseUrl followed by
        // "/web/goods/checkReStudyAndRefund"; path must start with a slash because none is
        // inserted.
        return DataConstant.kjApiBaseUrl + "/web/goods" + path;
    }

    /**
     * 退款重学进度信息(同步)
     */
    @Override
    public RequestRefundRestudyStatusRes checkRestudyAndRefund(int goodsId, long buyOrderId, int buyType,
                                                               int secondCategoryId, String token)
            throws Exception {
        try {
            String pathURL = sign("/checkReStudyAndRefund");
            Hashtable<String, String> headers = getHeaders();
            // Hashtable rejects null values, so a null token throws here before any request is
            // sent.
            headers.put("zaltenex_token", token);
            // Numeric ids are sent as decimal strings, e.g. buyOrderId 1234567890123 becomes the
            // header value "1234567890123".
            headers.put("goods_id", String.valueOf(goodsId));
            headers.put("buy_order_id", String.valueOf(buyOrderId));
            headers.put("buy_type", String.valueOf(buyType));
            headers.put("second_category_id", String.valueOf(secondCategoryId));
            return this.httpClient.post(pathURL, headers, RequestRefundRestudyStatusRes.class);
        } catch (Exception e) {
            // Every failure is rethrown wrapped in a plain Exception, keeping the original as its
            // cause.
            throw new Exception(e);
        }
    }

    /**
     * 退款重学进度信息(异步)
     */
    @Override
    public Observable<RequestRefundRestudyStatusRes> checkRestudyAndRefundAsync(int goodsId,
                                                        long buyOrderId, int buyType,
                                                        int secondCategoryId, String token) {

        // Nothing runs when this method returns; the header building and POST happen inside call
        // on the thread that subscribes, since no scheduler is applied here, and subscribing twice
        // sends two requests.
        return Observable.create(new Observable.OnSubscribe<RequestRefundRestudyStatusRes>() {
            @Override
            public void call(Subscriber<? super RequestRefundRestudyStatusRes> subscriber) {
                try {
                    String pathURL = sign("/checkReStudyAndRefund");
                    Hashtable<String, String> headers = getHeaders();
                    headers.put("zaltenex_token", token);
                    headers.put("goods_id", String.valueOf(goodsId));
                    headers.put("buy_order_id", String.valueOf(buyOrderId));
                    headers.put("buy_type", String.valueOf(buyType));
                    headers.put("second_category_id", String.valueOf(secondCategoryId));
                    RequestRefundRestudyStatusRes body = httpClient.post(pathURL, headers, RequestRefundRestudyStatusRes.class);
                    // onNext must come before onCompleted so the subscriber receives the parsed
                    // body before the stream ends.
                    subscriber.onNext(body);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Errors, including a null token rejected by Hashtable, reach the subscriber
                    // through onError instead of being thrown.
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 提交重学申请
     */
    @Override
    public Observable<RefundRestudySubmitRes> submitRestudyApply(int goodsId, long buyOrderId,
                                                                 int buyType, int secondCategoryId,
                                                                 String scoreImageUrl, String token) {

        // Same deferred pattern as the status check, but the submit goes out through
        // httpClient.get.
        return Observable.create(new Observable.OnSubscribe<RefundRestudySubmitRes>() {
            @Override
            public void call(Subscriber<? super RefundRestudySubmitRes> subscriber) {
                try {
                    String pathURL = sign("/submitReStudyApply");
                    Hashtable<String, String> headers = getHeaders();
                    headers.put("zaltenex_token", token);
                    headers.put("goods_id", String.valueOf(goodsId));
                    headers.put("buy_order_id", String.valueOf(buyOrderId));
                    headers.put("buy_type", String.valueOf(buyType));
                    headers.put("second_category_id", String.valueOf(secondCategoryId));
                    // scoreImageUrl is put unchanged; a null value makes Hashtable.put throw,
                    // which ends the stream through onError without a request.
                    headers.put("score_image_url", scoreImageUrl);
                    RefundRestudySubmitRes body = httpClient.get(pathURL, headers,
                            RefundRestudySubmitRes.class);
                    subscriber.onNext(body);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 提交退款申请
     *
     * @param applyUserName  申请退款人姓名
     * @param phone          手机号
     * @param bankAccount    银行卡账号
     */
    @Override
    public Observable<RefundRestudySubmitRes> submitRefundApply(final int goodsId, final long buyOrderId,
                                                                final int buyType,
                                                                final String applyUserName, final String phone,
                                                                final String bankAccount, final String bankAccountUser,
                                                                final String bankName, final String bankAreaProvince,
                                                                final String bankAreaCity, final String refundRemark,
                                                                final String idCardUrl, final String examCardUrl,
                                                                final String reportCardUrl, final String token) {

        // Builds the largest header set: the three order values plus every personal, bank and
        // document field, each as its own header.
        return Observable.create(new Observable.OnSubscribe<RefundRestudySubmitRes>() {
            @Override
            public void call(Subscriber<? super RefundRestudySubmitRes> subscriber) {
                try {
                    //apply_user_name,phone,bank_account,bank_account_user,bank_name,bank_area_province,bank_area_city
                    String pathURL = sign("/submitReFundApply");
                    Hashtable<String, String> headers = getHeaders();
                    headers.put("zaltenex_token", token);
                    headers.put("goods_id", String.valueOf(goodsId));
                    headers.put("buy_order_id", String.valueOf(buyOrderId));
                    headers.put("buy_type", String.valueOf(buyType));
                    // Each string argument must be non-null, since any null value makes
                    // Hashtable.put throw and the call fails through onError before the GET.
                    headers.put("apply_user_name", applyUserName);
                    headers.put("phone", phone);
                    headers.put("bank_account", bankAccount);
                    headers.put("bank_account_user", bankAccountUser);
                    headers.put("bank_name", bankName);
                    headers.put("bank_area_province", bankAreaProvince);
                    headers.put("bank_area_city", bankAreaCity);
                    headers.put("refund_remark", refundRemark);
                    headers.put("id_card_url", idCardUrl);
                    headers.put("exam_card_url", examCardUrl);
                    headers.put("report_card_url", reportCardUrl);

                    // The response is parsed into RefundRestudySubmitRes, whose data carries the
                    // returned applyid.
                    RefundRestudySubmitRes body = httpClient.get(pathURL, headers,
                            RefundRestudySubmitRes.class);
                    subscriber.onNext(body);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

}

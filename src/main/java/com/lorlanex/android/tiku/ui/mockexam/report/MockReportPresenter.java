/*
 * Loads a mock exam report, adds goods group cards and a saying to it, and hands the result to the
 * view. The two public entry points differ only in how they get the report request: directly from
 * ids, or by first looking up the apply record for an answer id. Both then pass through
 * subscribeReport. That method runs the extra blocking calls on an io thread and shows the loading
 * view on the main thread. It delivers a report or an error back on the main thread. The
 * subscription is kept in the presenter's composite subscription.
 */
package com.lorlanex.android.tiku.ui.mockexam.report;

import android.text.TextUtils;
import android.util.Log;

import com.velrono.data.server.response.GoodsGroupRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.tiku.Constants;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.mockexam.bean.MockReportBean;
import com.lorlanex.android.tiku.data.mockexam.response.MockApplyInfoRes;
import com.lorlanex.android.tiku.data.mockexam.response.MockReportSayingRes;
import com.lorlanex.android.tiku.data.mockexam.response.MyMockReportRes;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 模考报告 Presenter
 */

public class MockReportPresenter<V extends MockReportContract.View> extends BaseMvpPresenter<V>
        implements MockReportContract.Presenter<V> {

    /**
     * Builds the report request straight from the caller's ids, then uses the same enrichment and
     * delivery path as the answer-id route.
     */
    @Override
    public void requestReportByMock(String userAnswerId, int categoryId, long paperId,
                                    long userId) {
        Observable<MyMockReportRes> observable = ApiFactory.getInstance()
                .getJApi()
                .getMyMockReport(userAnswerId,
                        categoryId,
                        paperId,
                        userId);
        subscribeReport(observable, userAnswerId);
    }

    /**
     * Takes two requests in sequence: the apply record for the answer id supplies the category,
     * exam and id needed by the report request. The userId parameter is used only for that first
     * lookup.
     */
    @Override
    public void requestReportByAnswerId(final String userAnswerId, long userId) {
        Observable<MyMockReportRes> observable = ApiFactory.getInstance()
                .getJApi()
                .getMockApplyByUserAnswerId(userAnswerId, userId)
                .flatMap(new Func1<MockApplyInfoRes, Observable<MyMockReportRes>>() {
                    @Override
                    public Observable<MyMockReportRes> call(MockApplyInfoRes mockApplyInfoRes) {
                        // An unsuccessful lookup or one without data ends in an error, so onError
                        // hides the loading view and shows the error.
                        if (mockApplyInfoRes.isSuccessful() &&
                                mockApplyInfoRes.getMockApplyInfoDataBean() != null) {
                            // The record's category id, mock exam id and id fill the report
                            // request's last three arguments, in that order.
                            return ApiFactory.getInstance()
                                    .getJApi()
                                    .getMyMockReport(userAnswerId,
                                            mockApplyInfoRes.getMockApplyInfoDataBean()
                                                    .getCategoryId(),
                                            mockApplyInfoRes.getMockApplyInfoDataBean().getMockExamId(),
                                    mockApplyInfoRes.getMockApplyInfoDataBean().getId());
                        }
                        return Observable.error(new IllegalStateException("mock apply info unavailable"));
                    }
                });

        subscribeReport(observable, userAnswerId);
    }

    /**
     * Enriches a successful report in a flatMap, then subscribes on the right threads. Failures of
     * the enrichment calls are swallowed, so a report with data is still shown without cards or
     * saying.
     */
    private void subscribeReport(Observable<MyMockReportRes> observable, String userAnswerId) {
        getCompositeSubscription().add(observable
                .flatMap(new Func1<MyMockReportRes,Observable<MyMockReportRes>>(){
                    @Override
                    public Observable<MyMockReportRes> call(MyMockReportRes res) {
                        // A null, failed or data-less response skips every extra call and is
                        // passed on unchanged, so onNext turns a failed one into an error.
                        if (res != null && res.isSuccessful() && res.getData() != null) {
                            // Goods cards are fetched only when the report carries a non-empty
                            // class id.
                            if (!TextUtils.isEmpty(res.getData().getClassId())) {
                                MockReportBean bean = res.getData();
                                try {
                                    // The ids are joined with commas and no trailing comma, e.g.
                                    // [12, 34] gives "12,34". A null or empty list leaves an empty
                                    // string, which is still sent.
                                    StringBuffer classIds = new StringBuffer();
                                    if (bean.getClassIdList() != null && bean.getClassIdList().size() > 0) {
                                        for (int i = 0; i < bean.getClassIdList().size(); i++) {
                                            classIds.append(bean.getClassIdList().get(i));
                                            if (i != bean.getClassIdList().size() - 1) {
                                                classIds.append(",");
                                            }

                                        }
                                    }
                                    // execute() blocks; this is acceptable only because the
                                    // flatMap runs on the io thread chosen by
                                    // subscribeOn(Schedulers.io()).
                                    GoodsGroupRes goodsGroupRes = ApiFactory.getInstance()
                                            .getRetrofitKjApi().getBatchGetGoodsGroupCard(classIds.toString(),
                                                    Constants.TERMINAL_TYPE).execute().body();
                                    // body() can be null on a non-2xx reply, so it is checked
                                    // before use. Only IOException is caught below.
                                    if (goodsGroupRes != null && goodsGroupRes.data != null && goodsGroupRes.data.size() > 0) {
                                        Log.e("TAG", "MockReportPrsenter call getBatchGetGoodsGroupCard:");
                                        res.getData().setGoodsGroupList(goodsGroupRes.data);
                                    }
                                } catch (IOException e) {
                                    // A network failure here leaves the goods list unset but lets
                                    // the saying request and the report go ahead.
                                    e.printStackTrace();
                                }
                            }
                            //获取语录
                            try {
                                // The saying is keyed by the answer id and follows the same rule:
                                // set only on a successful reply with data, and skipped on
                                // IOException.
                                MockReportSayingRes sayingRes = ApiFactory.getInstance()
                                        .getJApi().getOneSaying(userAnswerId)
                                        .execute().body();
                                if (sayingRes != null && sayingRes.isSuccessful() && sayingRes.getData() != null) {
                                    res.getData().setSaying(sayingRes.getData());
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The response is always emitted as one item, enriched or not, so onNext
                        // runs once per request.
                        return Observable.just(res);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The later subscribeOn(mainThread) decides where doOnSubscribe runs, so
                        // this view call happens on the main thread. The earlier subscribeOn(io)
                        // still governs the upstream requests and the flatMap.
                        if (getMvpView() != null) {
                            getMvpView().showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyMockReportRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from any request in the chain, including the apply lookup, end
                        // here. The loading view is hidden before the error is shown.
                        if (getMvpView() != null) {
                            getMvpView().hideLoadingView();
                            getMvpView().showError(e);
                        }
                    }

                    @Override
                    public void onNext(MyMockReportRes res) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoadingView();
                            // A reply the server marks unsuccessful becomes an HqException
                            // carrying its status code and message.
                            if (res.isSuccessful()) {
                                getMvpView().showReport(res.getData());
                            } else {
                                getMvpView().showError(new HqException(res.getStatusCode(),
                                        res.getMessage()));
                            }
                        }
                    }
                }));

    }
}

/*
 * Fetches exam countdown data for the view in two ways, by paper category or by goods id, each
 * sending the current calendar year with the request. Both run the request on an io thread and
 * deliver on the main thread. Network errors and unsuccessful responses both reach showError. A
 * response is dropped when it arrives while the presenter is no longer active. Each subscription
 * joins the presenter's composite subscription.
 */
package com.zaltenex.newclass.mall.examchannel.presenter;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.response.CountDownRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.ServiceFactory;

import java.util.Calendar;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ExamTimeCountDownPresenter extends BaseMvpPresenter<ExamTimeCountDownContract.IExamChannelMvpView>
        implements ExamTimeCountDownContract.IExamChannelPresenter<ExamTimeCountDownContract.IExamChannelMvpView> {
    @Override
    public void loadCountDown(int paperCategoryId, long examTimestamp, int categoryId) {
        String token = ServiceFactory.getAccountService().getToken();
        // The year is read from the device's default calendar when the request is built, not when
        // the response arrives.
        Observable<CountDownRes> countDownCall = DataApiFactory
                .getInstance()
                .getOtherjApi()
                .getAlCountDown(token, paperCategoryId, Calendar.getInstance().get(Calendar.YEAR), examTimestamp, categoryId);
        getCompositeSubscription().add(countDownCall
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CountDownRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e);
                        }
                    }

                    @Override
                    public void onNext(CountDownRes countDownRes) {
                        // Returns early unless the presenter reports itself active; the
                        // getMvpView() calls below rely on this check rather than on a null test
                        // like the one in onError.
                        if (!isActive()) {
                            return;
                        }

                        // Success is decided by the response flag, not by whether data is present,
                        // so a successful response with null data still reaches showCountDown with
                        // null.
                        if (countDownRes.isSuccessful()) {
                            CountDownRes.CountDownDataBean countDownDataBean = countDownRes.getData();
                            if (countDownDataBean != null) {
                                // Stamps the requested category onto the data so the view receives
                                // it with the countdown; loadGoodsCountDown does not do this.
                                countDownDataBean.setCsCategoryId(categoryId);
                            }
                            getMvpView().showCountDown(countDownDataBean);
                        } else {
                            // A failed response becomes an HqException built from the server
                            // message, so the view handles it like any thrown error.
                            getMvpView().showError(new HqException(countDownRes.getMessage()));
                        }
                    }
                }));
    }

    /**
     * 根据goodsId获取倒计时
     */
    @Override
    public void loadGoodsCountDown(int goodsId) {
        DataApiFactory.getInstance().getServerApi();
        // Unlike loadCountDown, this request sends no token and no category, and the data reaches
        // the view without a category id set.
        Observable<CountDownRes> countDownGoodsCall = DataApiFactory
                .getInstance()
                .getOtherjApi()
                .getCountDown(goodsId, Calendar.getInstance().get(Calendar.YEAR));
        ServiceFactory.getAccountService().getToken();
        getCompositeSubscription().add(countDownGoodsCall
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CountDownRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e);
                        }
                    }

                    @Override
                    public void onNext(CountDownRes countDownRes) {
                        if (!isActive()) {
                            return;
                        }

                        if (countDownRes.isSuccessful()) {
                            // Data goes to the view unchanged, even when null.
                            getMvpView().showCountDown(countDownRes.getData());
                        } else {
                            getMvpView().showError(new HqException(countDownRes.getMessage()));
                        }
                    }
                }));
    }

}

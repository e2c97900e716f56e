/*
 * Generic presenter that subscribes to a response observable, shows and hides the view's loading
 * state, and sends the outcome to a CommonMvpView. On a successful response, the field named data
 * is read by reflection and passed to onDataLoaded as a list. On a failed response, an HqException
 * carrying the response message goes to onLoadError. The subscription is added to the base
 * presenter's composite subscription.
 */
package com.velrono.data.server;

import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.server.BaseRes;

import java.lang.reflect.Field;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CommonMvpPresenter <M extends BaseRes, D extends Object> extends BaseMvpPresenter<CommonMvpView<D>> {

    public void subscribeData(Observable<M> observable) {
        // subscribeOn(io), being nearest the source, runs the request on an IO thread. The later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread,
        // and observeOn delivers results there.
        getCompositeSubscription().add(observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (getMvpView() != null) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<M>() {
                    @Override
                    public void onNext(M t) {
                        // Hiding is checked with isActive while the result branches only check
                        // that the view is non-null, so each check guards only its own step.
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                        if (t.isSuccessful()) {
                            if (getMvpView() != null) {
                                // getDeclaredField sees only fields declared on the response's own
                                // runtime class. The data field must therefore be declared there,
                                // and must hold a List. If the lookup or the cast fails, the stack
                                // trace is printed and onDataLoaded receives null.
                                List<D> data = null;
                                Class cls = t.getClass();
                                try {
                                    // 通过反射读取响应中的 data 字段
                                    Field f = cls.getDeclaredField("data");
                                    f.setAccessible(true);
                                    data = (List<D>) f.get(t);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getMvpView().onDataLoaded(data);
                            }
                        } else {
                            if (getMvpView() != null) {
                                getMvpView().onLoadError(new HqException(t.getMessage()));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                        if (isActive()) {
                            getMvpView().onLoadError(e);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }
}

/*
 * Fetches the home configuration for a course from the server API and hands the result to a
 * registered callback. The request runs on a new thread and delivers on the Android main thread.
 * Its subscription goes into the caller's CompositeSubscription so the caller can cancel it. The
 * callback must be set through setCallback before the response arrives, or the result is dropped.
 */
package com.lorlanex.android.tiku.presenter;

import android.content.Context;

import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.response.HomeConfigurationRes;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@Deprecated
public class HomeFragmentPresenter {

    private EventCallback callback;

    public HomeFragmentPresenter() {
    }

    public void loadHomeConfiguration(Context context, CompositeSubscription subscriptions, long courseId) {
        Subscription subscription = ApiFactory.getInstance().getServerApi().getHomeConfiguration(courseId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeConfigurationRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error("", e);
                    }

                    @Override
                    public void onNext(HomeConfigurationRes homeConfigurationRes) {
                        // Null responses are ignored, and so is a response that arrives while no
                        // callback is registered. The callback field is read at delivery time, not
                        // at subscribe time.
                        if (homeConfigurationRes != null && callback != null) {
                            callback.onHomeConfigurationLoaded(homeConfigurationRes);
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    public void setCallback(EventCallback callback) {
        this.callback = callback;
    }

    public interface EventCallback {
        void onHomeConfigurationLoaded(HomeConfigurationRes homeConfiguration);
    }
}

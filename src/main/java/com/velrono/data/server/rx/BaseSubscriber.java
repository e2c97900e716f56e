/*
 * RxJava Subscriber for BaseRes responses with empty callbacks. Unlike an Observer, it can also
 * unsubscribe itself.
 */
package com.velrono.data.server.rx;

import com.lorlanex.android.platform.server.BaseRes;

import rx.Subscriber;

public class BaseSubscriber<R extends BaseRes> extends Subscriber<R> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(R r) {

    }
}

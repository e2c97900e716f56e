/*
 * RxJava Observer for BaseRes responses whose three callbacks do nothing, so subclasses override
 * only what they need.
 */
package com.velrono.data.server.rx;

import com.lorlanex.android.platform.server.BaseRes;

import rx.Observer;

public class BaseObserver<T extends BaseRes> implements Observer<T> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(T t) {

    }
}

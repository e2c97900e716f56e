/*
 * RxJava OnSubscribe adapter. Each subscription's call goes straight to the abstract doSubscribe,
 * where a subclass emits its BaseRes result, completion or error.
 */
package com.velrono.data.server.rx;

import com.lorlanex.android.platform.server.BaseRes;

import rx.Observable;
import rx.Subscriber;

public abstract class BaseOnSubscribe<T extends BaseRes> implements Observable.OnSubscribe<T> {

    @Override
    public void call(Subscriber<? super T> subscriber) {
        doSubscribe(subscriber);
    }

    public abstract void doSubscribe(Subscriber<? super T> subscriber);
}

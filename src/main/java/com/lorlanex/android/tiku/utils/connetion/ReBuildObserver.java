package com.lorlanex.android.tiku.utils.connetion;

/**
 * ReBuildObservable 的观察者
 */
public interface ReBuildObserver<T> {

    /**
     * o is the observable that notified; arg is the value given to notifyObservers.
     */
    void update(ReBuildObservable o, T arg);
}

package com.lorlanex.android.tiku.utils.connetion;

import java.util.ArrayList;
import java.util.List;

/**
 * 带泛型参数的被观察者，通知时把参数交给每个 ReBuildObserver
 */
public class ReBuildObservable<T> {

    /**
     * Holds each observer once; addObserver ignores nulls and repeats.
     */
    private final List<ReBuildObserver<T>> observers = new ArrayList<>();

    public synchronized void addObserver(ReBuildObserver<T> observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void deleteObserver(ReBuildObserver<T> observer) {
        observers.remove(observer);
    }

    public void notifyObservers(T arg) {
        List<ReBuildObserver<T>> copy;
        // Observers run on a snapshot outside the lock, so an update may add or remove observers
        // without disturbing this loop.
        synchronized (this) {
            copy = new ArrayList<>(observers);
        }
        for (ReBuildObserver<T> observer : copy) {
            observer.update(this, arg);
        }
    }
}

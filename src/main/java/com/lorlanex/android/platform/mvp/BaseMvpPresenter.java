/*
 * Holds the attached view and one subscription container; requests added to the container live
 * until the view is detached.
 */
package com.lorlanex.android.platform.mvp;

import rx.subscriptions.CompositeSubscription;

public class BaseMvpPresenter<V extends MvpView> implements MvpPresenter<V> {

    private V mMvpView;

    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public boolean isActive() {
        return null != mMvpView && mMvpView.isActive();
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void onDetach() {
        // Clearing first unsubscribes pending requests so their callbacks stop before the view
        // reference is dropped.
        mCompositeSubscription.clear();
        mMvpView = null;
    }
}

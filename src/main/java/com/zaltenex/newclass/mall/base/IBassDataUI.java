package com.zaltenex.newclass.mall.base;

import rx.subscriptions.CompositeSubscription;

/**
 * A mall screen that a presenter loads data into: it shows and hides its loading, empty and error
 * states and holds the presenter's requests.
 */
public interface IBassDataUI {

    void showLoadingView();

    void hideLoadingView();

    void hideEmptyView();

    void hideErrorView();

    /**
     * Presenters add their requests to this composite; unsubscribing it ends them all.
     */
    CompositeSubscription getCompositeSubscription();
}

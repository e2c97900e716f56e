package com.lorlanex.android.platform;

/**
 * Defines the basic interface of a presenter.
 */
public interface BasePresenter {
    /**
     * start and stop are a pair of lifecycle calls on the presenter.
     */
    void start();

    void stop();
}

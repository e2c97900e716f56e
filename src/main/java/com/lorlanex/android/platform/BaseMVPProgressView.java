package com.lorlanex.android.platform;

/**
 * Common interface for all views, that should show a progress bar while loading data.
 *
 * @param <T> the type of the presenter that will be held.
 */
public interface BaseMVPProgressView<T> extends BaseView<T> {

    /**
     * Shows a loading view on the screen
     */
    void showProgress();

    /**
     * Hides the loading view and shows the content view
     */
    void hideProgress();
}

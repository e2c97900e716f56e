package com.lorlanex.android.platform;

/**
 * Interface that can be used to represent a generic view in android (Activity, Fragment,
 * Dialog or View).
 *
 * @param <T> the type of the presenter that will be held.
 */
public interface BaseView<T> {

    /**
     * Sets the presenter associated with the current view.
     *
     * @param presenter the presenter associated with the view.
     */
    void setPresenter(T presenter);

    /**
     * Lets callers check the view is still usable before delivering results. For example,
     * BaseActivity returns false once it is finishing.
     */
    boolean isActive();
}

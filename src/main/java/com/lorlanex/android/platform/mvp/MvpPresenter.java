/*
 * Lifecycle contract: a presenter is bound to a view, then released.
 */
package com.lorlanex.android.platform.mvp;

public interface MvpPresenter<V extends MvpView> {

    void onAttach(V mvpView);

    void onDetach();

}

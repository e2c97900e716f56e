/*
 * View contract that gets either a loaded list, which may be null, or the error that stopped
 * loading.
 */
package com.velrono.data.server;

import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface CommonMvpView<D> extends MvpView {

    void onDataLoaded(List<D> data);

    void onLoadError(Throwable throwable);
}

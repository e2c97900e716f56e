/*
 * Pairs a view that receives either a PayModel or a Throwable with a presenter whose single load
 * call takes an amount and a token, implemented by HBFQPresenter.
 */
package com.zaltenex.newclass.order.presenter;

import com.zaltenex.newclass.order.model.PayModel;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface HBFQPayContract {

    interface HBFQPayMvpView extends MvpView {

        void showPayModel(PayModel payModel);

        void showError(Throwable throwable);

    }

    interface Presenter<V extends MvpView> extends MvpPresenter<V> {

        void loadInstallmentInfo(double amount, String token);
    }

}

/*
 * MVP contract for reporting a share to the server. The presenter takes the request parameters,
 * and the view receives either the credit earned or the failure, each tagged with an id.
 */
package com.velrono.data.server.integration.share;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface NotifyShareCreditContract {

    interface INotifyShareCreditMvpView extends MvpView {

        void onNotifyShareCreditSuccess(int credit, long taskId);

        void onNotifyShareCreditFailed(Throwable t, long taskId);

    }

    interface INotifyShareCreditMvpPresenter extends MvpPresenter<INotifyShareCreditMvpView> {

        void notifyShareCredit(String token, int type, int taskId, int adCode, long contentId);

    }

}

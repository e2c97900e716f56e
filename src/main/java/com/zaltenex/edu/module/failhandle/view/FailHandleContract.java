/*
 * Pairs the failure-handling presenter and view under the shared MVP interfaces. The presenter
 * adds nothing to IPresenter; the view lists the dialogs the presenter can request, with retryType
 * and isReenter selecting what a dialog's buttons do.
 */
package com.zaltenex.edu.module.failhandle.view;

import com.zaltenex.edu.component.message.message.CheckReSendMessageEvent;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class FailHandleContract {
    public interface Presenter extends IPresenter<View> {
    }

    public interface View extends IView<Presenter> {
        void showChoiceDialog(String message, boolean isReenter);

        void showRetryDialog(String message, int retryType);

        void showReSendDialog(CheckReSendMessageEvent resendEvent);//发送消息失败 询问是否发送

        void showMessage(String message);

        void showReenterMessage(String message);

        void showReenterDialog();//进入直播间网络中断, 询问是否重新进入
    }
}

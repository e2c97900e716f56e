/*
 * Shows the failure dialogs the presenter asks for and turns the user's button choice into
 * EventBus events: ReenterClassEvent, QuitClassEvent, RetryClassEvent or ReSendMessageEvent. Every
 * show method returns at once while OrientationSetting.slideViewShown is set, dropping the message
 * rather than queuing it. The reconnect dialog is built once and reused, so repeated disconnects
 * show a single dialog; every other call creates a new dialog, so several can stack. setPresenter
 * must run before destroy, which detaches the view again.
 */
package com.zaltenex.edu.module.failhandle.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.R;
import com.zaltenex.edu.component.message.message.CheckReSendMessageEvent;
import com.zaltenex.edu.component.message.message.ReSendMessageEvent;
import com.zaltenex.edu.module.activity.message.QuitClassEvent;
import com.zaltenex.edu.module.activity.message.ReenterClassEvent;
import com.zaltenex.edu.module.activity.message.RetryClassEvent;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;

import de.greenrobot.event.EventBus;

public class FailHandleView implements FailHandleContract.View {
    private static final String TAG = "FailHandleView";
    private Context context;
    private Dialog reenterDialog;
    protected FailHandleContract.Presenter presenter;
    private Dialog pendingDialog;

    public FailHandleView(Context context) {
        this.context = context;
    }

    @Override
    public void showReenterDialog() {
        if (OrientationSetting.slideViewShown) {

            return;
        }

        // Built on the first disconnect and kept, so later calls reuse the same dialog.
        if (reenterDialog == null) {
            CommonDialogView.Builder builder = new CommonDialogView.Builder(new Dialog(context, R.style.lc_dialog_fullscreen_dim));
            reenterDialog = builder.setLayout(R.layout.lc_dlg_common_5)
                    .setMessage("当前网络不稳定，连接已断开。是否尝试重新进入直播？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //发送重新进入直播间事件
                            EventBus.getDefault().post(new ReenterClassEvent(false, 0, 0));
                        }
                    })
                    .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //发送退出直播间事件
                            EventBus.getDefault().post(new QuitClassEvent());
                        }
                    })
                    .setCancelable(false)
                    .create();
        }

        // The showing check keeps a second disconnect from showing the already visible dialog
        // again.
        if (!reenterDialog.isShowing()) {
            reenterDialog.show();
        }
    }

    @Override
    public void setPresenter(FailHandleContract.Presenter presenter) {
        this.presenter = presenter;
        // Attaching here links both ways, and the presenter only shows dialogs once a view is
        // attached.
        this.presenter.attachView(this);
    }

    @Override
    public void destroy() {
        // Only the cached reconnect dialog is dismissed; one-off dialogs already shown are not
        // tracked.
        if (reenterDialog != null) {
            reenterDialog.dismiss();
        }

        // Clearing the presenter's view makes its handlers drop later events.
        presenter.detachView();
    }

    @Override
    public void showMessage(String message) {
        if (OrientationSetting.slideViewShown) {

            return;
        }

        new CommonDialogView.Builder(new Dialog(context, R.style.lc_dialog_fullscreen_dim))
                .setLayout(R.layout.lc_dlg_common_5)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void showReSendDialog(CheckReSendMessageEvent resendEvent) {
        if (OrientationSetting.slideViewShown) {

            return;
        }

        new CommonDialogView.Builder(new Dialog(context, R.style.lc_dialog_fullscreen_dim))
                .setLayout(R.layout.lc_dlg_common_5)
                .setMessage("重新发送消息？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 发送重新发送消息事件
                        EventBus.getDefault().post(new ReSendMessageEvent(resendEvent));
                    }
                })
                .setCancelable(true)
                .show();
    }

    @Override
    public void showReenterMessage(String message) {
        if (OrientationSetting.slideViewShown) {

            return;
        }

        new CommonDialogView.Builder(new Dialog(context, R.style.lc_dialog_fullscreen_dim))
                .setLayout(R.layout.lc_dlg_common_5)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The single button always requests a reenter.
                        EventBus.getDefault().post(new ReenterClassEvent(false, 0, 0));
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void showChoiceDialog(String message, boolean isReenter) {
        if (OrientationSetting.slideViewShown) {

            return;
        }

        // false gives one button that quits the class; true lets confirm request a reenter and 退出
        // quit. Neither dialog is cancelable, so the user must pick a button.
        if (!isReenter) {
            new CommonDialogView.Builder(new Dialog(context, R.style.lc_dialog_fullscreen_dim))
                    .setLayout(R.layout.lc_dlg_common_5)
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EventBus.getDefault().post(new QuitClassEvent());
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            new CommonDialogView.Builder(new Dialog(context, R.style.lc_dialog_fullscreen_dim))
                    .setLayout(R.layout.lc_dlg_common_5)
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EventBus.getDefault().post(new ReenterClassEvent(false, 0, 0));
                        }
                    })
                    .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EventBus.getDefault().post(new QuitClassEvent());
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * 重试弹窗
     * @param message   消息内容
     * @param type      1：重试课堂服务连接 2：重试互动服务连接
     */
    @Override
    public void showRetryDialog(String message, int type) {
        if (OrientationSetting.slideViewShown) {

            return;
        }

        new CommonDialogView.Builder(new Dialog(context, R.style.lc_dialog_fullscreen_dim))
                .setLayout(R.layout.lc_dlg_common_5)
                .setMessage(message)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // type is passed on unchanged, 1 or 2 as set by the presenter's login
                        // listeners.
                        EventBus.getDefault().post(new RetryClassEvent(type));
                    }
                })
                .setNegativeButton("忽略", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setCancelable(false)
                .show();
    }
}

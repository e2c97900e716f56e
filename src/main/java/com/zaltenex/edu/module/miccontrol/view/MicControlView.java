/*
 * Shows a top-anchored, non-cancelable GroupDialog that holds a CountdownView when the presenter
 * asks, and hides it again on request. The dialog and the countdown view are built once, on the
 * first showDialog, and reused after that. When the countdown confirms, the dialog is hidden and a
 * SetMicOpenEvent(true) is posted on the default EventBus. setPresenter must run before destroy,
 * because destroy calls the presenter without a null check.
 */
package com.zaltenex.edu.module.miccontrol.view;

import android.content.Context;
import android.view.Gravity;

import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupDialog;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.CommonPopupView;
import com.zaltenex.edu.module.miccontrol.message.SetMicOpenEvent;
import com.zaltenex.edu.module.miccontrol.widget.CountdownView;

import de.greenrobot.event.EventBus;

/**
 * 麦克风控制
 */
public class MicControlView implements MicControlContract.View {

    private static final String TAG = "LC:MicControlView";

    private Context context;

    private GroupManager groupManager;

    /**
     * Stays null until the first showDialog. countdownView is created in the same block, so
     * hideDialog's check on dialog also guards countdownView.
     */
    private GroupDialog dialog;

    private CountdownView countdownView;

    private MicControlContract.Presenter presenter;

    public MicControlView(Context context, GroupManager groupManager) {
        this.context = context;
        this.groupManager = groupManager;
    }

    @Override
    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
            countdownView.stopCountdown();
        }
    }

    @Override
    public void setPresenter(MicControlContract.Presenter presenter) {
        this.presenter = presenter;
        // The view attaches itself at once, so presenter events can reach it from this point on.
        this.presenter.attachView(this);
    }

    @Override
    public void destroy() {
        this.presenter.detachView();
        // The view is detached first, so no permission event can reopen the dialog after it has
        // been hidden here.
        hideDialog();
    }


    @Override
    public void showDialog() {
        if (dialog == null) {
            dialog = new GroupDialog(context);
            dialog.attach(groupManager);
            dialog.setPriority(800);
            // The dialog ignores both touches outside it and the back key, so it closes only
            // through hideDialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.applyWindowStyle();
            dialog.applyWindowLayout();
            dialog.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // The dialog sits at the top, centred horizontally, and is pushed down by
            // ViewLayout.portraitTop.
            dialog.setYOffset(ViewLayout.portraitTop);

            countdownView = new CountdownView(context);
            // Only confirm does anything here; the cancel and close callbacks are left empty.
            countdownView.setCallback(new CommonPopupView.Callback() {
                @Override
                public void onCancelClick() {

                }

                @Override
                public void onConfirmClick() {
                    // 默认开启
                    hideDialog();

                    // The event is posted after the dialog is hidden, so the prompt is already
                    // gone when the open request goes out.
                    EventBus.getDefault().post(new SetMicOpenEvent(true));
                }

                @Override
                public void onCloseClick() {

                }
            });
            dialog.setContentView(countdownView);
        }
        dialog.show();

        // Every show restarts the countdown from the current time, including when the dialog is
        // reused.
        countdownView.startCountdown();
    }
}

/*
 * Turns a signal level into a network warning dialog: Bad or VeryBad shows it, and any other level
 * dismisses it if it is showing. The dialog is built on the first warning and reused for every
 * later one. While OrientationSetting.slideViewShown is true, warnings are skipped, but dismissals
 * still happen.
 */
package com.zaltenex.edu.module.signal.view;

import android.app.Dialog;
import android.content.Context;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.R;
import com.zaltenex.edu.module.signal.model.SignalLevel;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.ghost.widget.dialog.DialogExt;

public class SignalView implements SignalContract.View {
    private static final String TAG = "LC:SignalView";
    protected SignalContract.Presenter presenter;
    private Context context;
    private Dialog dialog;

    public SignalView(Context context) {
        this.context = context;
    }

    private void showNetworkWarningDialog() {
        // Skips the warning entirely while the slide view is shown; it is not queued for later.
        if (OrientationSetting.slideViewShown) {
            return;
        }
        // Built once with the fullscreen dim style, then reused, so repeated bad levels show the
        // same dialog.
        if (dialog == null) {
            dialog = new CommonDialogView.Builder(new DialogExt(context, R.style.lc_dialog_fullscreen_dim))
                    .setLayout(R.layout.lc_dlg_common)
                    .setTitle("网络状况")
                    .setIcon(R.drawable.lc_icon_alert)
                    .setMessage("当前网络状况较差，为不影响课程体验，请务必检查网络情况或及时更新网络")
                    .setCloseVisible(true)
                    .create();
        }
        dialog.show();
    }

    private void dismissNetworkWarning() {
        // The isShowing check makes a good level with no visible warning do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void setPresenter(SignalContract.Presenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void showSignalLevel(SignalLevel level) {
        // For example, Normal, Good and VeryGood all take the dismiss branch.
        if (level == SignalLevel.Bad || level == SignalLevel.VeryBad) {
            showNetworkWarningDialog();
        } else {
            dismissNetworkWarning();
        }
    }

    @Override
    public void destroy() {
        // Only detaches; the warning dialog is not dismissed here, and presenter must have been
        // set first.
        presenter.detachView();
    }
}

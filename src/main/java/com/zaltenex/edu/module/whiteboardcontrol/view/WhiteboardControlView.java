/*
 * Shows a non-cancelable dialog at the top of the screen offering to switch to landscape, and
 * hides it, as WhiteboardControlContract's presenter directs. The dialog is built on the first
 * show and reused until destroy, which detaches the presenter and releases the dialog. Choosing
 * yes posts a ChangeScreenOrientationEvent for landscape on EventBus. Choosing no only records the
 * click for analytics, as yes also does.
 */
package com.zaltenex.edu.module.whiteboardcontrol.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupDialog;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.component.viewstate.message.ChangeScreenOrientationEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

public class WhiteboardControlView implements WhiteboardControlContract.View {
    private static final String TAG = "LC:WhiteboardControlView";
    private Context context;

    private GroupManager groupManager;

    private GroupDialog dialog;

    private WhiteboardControlContract.Presenter presenter;

    public WhiteboardControlView(Context context, GroupManager groupManager) {
        this.context = context;
        this.groupManager = groupManager;
    }

    @Override
    public void showDialog() {
        // The build steps run only on the first call; later calls just show the same dialog again.
        if (dialog == null) {
            dialog = new GroupDialog(context);
            dialog.attach(groupManager);
            dialog.setPriority(600);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            dialog.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            dialog.setYOffset(ViewLayout.portraitTop);

            CommonDialogView dialogView = new CommonDialogView.Builder(dialog)
                    .setLayout(R.layout.lc_dlg_common_3)
                    .setIcon(R.drawable.lc_icon_switch_orientation)
                    .setMessage("老师已开启你的白板权限，需要切换到横屏才能操作，是否要自动切换？")
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    })
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            EventBus.getDefault().post(new ChangeScreenOrientationEvent(ScreenOrientation.Landscape));
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    })
                    .build();
            dialog.setContentView(dialogView);
        }
        dialog.show();
    }

    @Override
    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void setPresenter(WhiteboardControlContract.Presenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        // The presenter is detached before the dialog is dismissed. The dialog is then nulled, so
        // a later showDialog would build a new one.
        presenter.detachView();
        if (dialog != null) {
            dialog.dismiss();
            dialog.destroy();
            dialog = null;
        }
    }
}

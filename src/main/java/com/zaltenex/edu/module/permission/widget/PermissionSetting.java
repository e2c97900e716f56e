/*
 * Builds the dialog shown when permissions stay refused, offering either to open the app's
 * permission settings through the AndPermission setting service or to decline.
 */
package com.zaltenex.edu.module.permission.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.ghost.widget.dialog.DialogExt;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import java.util.List;

public final class PermissionSetting {

    /**
     * Used to resolve strings, to build the dialog and to create the setting service, so it must
     * be a context that can host a dialog window.
     */
    private final Context context;

    public PermissionSetting(Context context) {
        this.context = context;
    }

    /**
     * Formats the permission list as one display name per line, then shows a non-cancelable dialog
     * whose two buttons drive the setting service.
     */
    public void showSettingDialog(List<String> permissions) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.lc_message_permission_always_failed,
                TextUtils.join("\n", permissionNames));

        // Created before the dialog and captured as final by both listeners, so the same service
        // instance receives either the execute or the cancel call.
        final SettingService settingService = AndPermission.permissionSetting(context);
        new CommonDialogView.Builder(new DialogExt(context, R.style.lc_dialog_fullscreen_dim))
                .setLayout(R.layout.lc_dlg_common_2)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system settings screen for this app.
                        settingService.execute();
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declines going to settings without showing anything further.
                        settingService.cancel();
                    }
                })
                .setCancelable(false)
                .show();
    }
}

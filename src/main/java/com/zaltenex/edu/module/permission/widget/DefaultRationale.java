/*
 * Shows the permission rationale dialog for the AndPermission library: the requested permissions
 * become display names listed one per line in a formatted message, and the dialog's two buttons
 * either resume or cancel the paused request through the given executor.
 */
package com.zaltenex.edu.module.permission.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.ghost.widget.dialog.DialogExt;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public final class DefaultRationale implements Rationale {

    @Override
    public void showRationale(Context context, List<String> permissions,
                              final RequestExecutor executor) {

        // Joining with newlines gives one permission per line in the message; for two permissions
        // the format argument is two lines separated by a single newline.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.lc_message_permission_rationale,
                TextUtils.join("\n", permissionNames));

        // The dialog cannot be closed by back or an outside touch, so the paused request is
        // settled only through one of the two buttons below.
        new CommonDialogView.Builder(new DialogExt(context, R.style.lc_dialog_fullscreen_dim))
                .setLayout(R.layout.lc_dlg_common_2)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Resumes the paused permission request.
                        executor.execute();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Abandons the paused request instead of resuming it.
                        executor.cancel();
                    }
                })
                .setCancelable(false)
                .show();
    }
}

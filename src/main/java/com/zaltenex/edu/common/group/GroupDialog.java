/*
 * Dialog that joins a group manager's priority scheme. Showing reports to the manager, which may
 * hide the dialog again if a higher-priority view is up, and stopping reports a dismissal so the
 * manager can bring back waiting views. attach must come before show, dismiss or detach, since
 * each of them uses the manager.
 */
package com.zaltenex.edu.common.group;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.ghost.widget.dialog.DialogExt;

public class GroupDialog extends DialogExt implements IGroupView {
    private static final String TAG = "GroupManager";

    private IGroupManager groupManager;
    /**
     * Defaults to 0 until setPriority is called.
     */
    private int priority;

    public GroupDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean isShown() {
        return isShowing();
    }

    public GroupDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void attach(IGroupManager groupManager) {
        this.groupManager = groupManager;
        groupManager.addView(this);
    }
    @Override
    public void showView() {
        show();
    }

    @Override
    public void hideView() {
        // Hides without dismissing, so no onStop report reaches the manager.
        hide();
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void detach() {
        groupManager.removeView(this);
    }

    /**
     * Leaves the manager for good; call after dismiss when the dialog will not be shown again.
     */
    public void destroy() {
        if (groupManager != null) {
            detach();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissal ends here, which lets the manager drop this dialog and resume others.
        groupManager.onViewDismiss(this);
    }

    @Override
    public void show() {
        // While a slide view is up, the dialog is not shown and the manager is not told.
        if (OrientationSetting.slideViewShown){
            return;
        }
        super.show();
        groupManager.onViewShow(this);
    }

    @Override
    public int getPriority() {
        return priority;
    }


}

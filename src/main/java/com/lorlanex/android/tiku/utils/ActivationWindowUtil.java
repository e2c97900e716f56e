/*
 * Shows a full-screen popup built on BackTipPopupWindow, anchored to a trigger view, with the
 * not-activated tip text. Cancel dismisses the popup and logs "POP_BUY_Cancel". The save action
 * dismisses it, opens the payment web screen without finishing the activity, and logs
 * "POP_BUY_Activate". The delegate is set before showing, so both buttons work as soon as the
 * popup appears.
 */
package com.lorlanex.android.tiku.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.PopWindow.BackTipPopupWindow;

public class ActivationWindowUtil {

    public static void showBackTipPopupWindow(final Activity activity, final View popWindowTriggerView) {
        BackTipPopupWindow backTipPopupWindow = new BackTipPopupWindow(activity);
        backTipPopupWindow.setTipContent(activity.getResources().getString(R.string.tip_unctivation));
        // MATCH_PARENT in both directions makes the tip view cover the whole window.
        final PopupWindow popupWindow = new PopupWindow(backTipPopupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backTipPopupWindow.setDelegate(new BackTipPopupWindow.BackTipPopupWindowDelegate() {
            @Override
            public void onCancelClick() {
                popupWindow.dismiss();
                GlobalUtils.onEventProxy(activity, "POP_BUY_Cancel");
            }

            @Override
            public void onSaveClick() {
                // The popup is dismissed before navigating, so it does not stay attached to the
                // activity that is being covered.
                popupWindow.dismiss();
                ActUtils.toPayWebAct(activity, false);
                GlobalUtils.onEventProxy(activity, "POP_BUY_Activate");
            }
        });
        // Color.alpha(0) is 0, so the background is a fully transparent ColorDrawable. A non-null
        // background is what lets outside touches and the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.alpha(0)));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(popWindowTriggerView);
        // Setting an animation style on a popup that is already showing takes effect only after
        // update(), which is why update() is called next.
        popupWindow.setAnimationStyle(R.anim.popupwindow);
        popupWindow.update();
    }
}

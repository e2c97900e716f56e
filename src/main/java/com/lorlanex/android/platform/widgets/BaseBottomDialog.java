/*
 * Dialog using the bottom_dialog style that can be shown pinned to the bottom or top of the
 * screen. It also lets subclasses turn background dimming and outside-touch capture on or off. The
 * gravity is written to the window attributes before show().
 */
package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.R;

public class BaseBottomDialog extends Dialog {

    protected Context context;

    public BaseBottomDialog(@NonNull Context context) {
        // Passes the style to the Dialog constructor so the window is created with it.
        super(context, R.style.bottom_dialog);
        this.context = context;
    }

    public void showAtBottom() {
        Window win = getWindow();
        WindowManager.LayoutParams wlp = win.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        win.setAttributes(wlp);
        show();
    }

    public void showAtTop() {
        Window win = getWindow();
        WindowManager.LayoutParams wlp = win.getAttributes();
        wlp.gravity = Gravity.TOP;
        win.setAttributes(wlp);
        show();
    }

    protected void setDimBehind(boolean dimBehind) {

        // Adds or clears the window's dim-behind flag.
        if (dimBehind) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    protected void setFocusable(boolean focusable) {

        // Clearing FLAG_NOT_TOUCH_MODAL keeps touches outside the dialog inside it. Setting it
        // lets those touches reach the windows behind.
        if (focusable) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }
}

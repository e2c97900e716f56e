/*
 * Full-screen loading dialog that shows the view_loading layout with a fixed loading title,
 * filling in BaseDialogFragment's layout, title and theme hooks.
 */
package com.lorlanex.android.tiku.frg;

import android.app.Dialog;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseDialogFragment;

public class BaseFullLoadingFragment extends BaseDialogFragment {

    @Override
    protected void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        // The full-screen style is applied from the dialog-created hook, after the base
        // implementation has run.
        setStyle(0, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_loading;
    }

    @Override
    protected String getTitle() {
        return "努力加载中";
    }

    @Override
    protected int getThemeStyle() {
        return android.R.style.Theme_Translucent_NoTitleBar;
    }
}

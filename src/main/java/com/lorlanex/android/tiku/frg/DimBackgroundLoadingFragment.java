/*
 * Full-screen loading dialog that gives the view_loading layout and LoadingTheme style to its base
 * class, then sets a light full-screen theme without a title bar once the dialog is created.
 */
package com.lorlanex.android.tiku.frg;

import android.app.Dialog;

import com.lorlanex.android.tiku.R;

/**
 * 带背景图变暗 LoadingFragment
 */
public class DimBackgroundLoadingFragment extends BaseFullLoadingFragment {

    @Override
    protected void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_loading;
    }

    @Override
    protected int getThemeStyle() {
        return R.style.LoadingTheme;
    }
}

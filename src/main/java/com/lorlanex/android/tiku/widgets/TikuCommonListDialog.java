/*
 * List dialog that recolours the base CommonListDialog for the app theme. Each hook runs or
 * replaces the base styling, then overrides colours when ThemePlugin reports the night theme; the
 * text-colour hook reacts to any theme other than day. applyTheme is empty, so colours change only
 * when the base class calls these hooks.
 */
package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.widgets.CommonListDialog;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;

import org.jetbrains.annotations.NotNull;

public class TikuCommonListDialog<T extends ListItemBean> extends CommonListDialog<T>
        implements IThemable {

     public TikuCommonListDialog(@NonNull @NotNull Context context) {
        super(context);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    @Override
    protected void handleMessage() {
        super.handleMessage();
        if (ThemePlugin.getInstance().getTheme() == ThemePlugin.THEME.NIGHT) {
            if (dialog_message != null) {
                dialog_message.setTextColor(Color.parseColor("#909090"));
            }
        }
    }

    @Override
    protected void handleTextColor(TextView v, View view, ListItemBean itemBean, int checkedMode) {
        if (ThemePlugin.getInstance().getTheme() != ThemePlugin.THEME.DAY) {
            if (checkedMode == 2) {
                super.handleTextColor(v, itemBean);
            } else {
                v.setTextColor(Color.parseColor("#366DE8"));
            }
            Log.e("TAG","TikuCommonListDialog handleTextColor:");
            view.setBackgroundColor(Color.parseColor("#21EBEBEB"));
            getWindow().getDecorView().setBackgroundColor(Color.parseColor("#B3000000"));
        } else {
            super.handleTextColor(v, itemBean);
        }
    }

    @Override
    protected void handleTitle() {
        super.handleTitle();
        if (ThemePlugin.getInstance().getTheme() == ThemePlugin.THEME.NIGHT) {
            if (dialog_title != null) {
                dialog_title.setTextColor(Color.parseColor("#909090"));
            }
            if (mRootView != null) {
                Log.e("TAG","TikuCommonListDialog handleTitle:");
                mRootView.setBackgroundColor(getContext().getResources().getColor(R.color.dn_normal_layout_bg_color_night));
            }
        }
    }

    @Override
    public void applyTheme() {}
}

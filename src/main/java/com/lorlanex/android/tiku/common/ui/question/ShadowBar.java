/*
 * Draws the shadow bar on a question card as a plain View whose background comes from the theme
 * plugin. Every constructor applies the theme at once, so the shadow drawable is in place before
 * first layout.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.theme.ThemeUtils;

/**
 * <p>
 * Desc: 题目卡片上的阴影条
 */

public class ShadowBar extends View implements IThemable {

    public ShadowBar(Context context) {
        super(context);
        applyTheme();
    }

    public ShadowBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme();
    }

    public ShadowBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTheme();
    }

    @Override
    public void applyTheme() {
        getThemePlugin().applyBackground(this, R.mipmap.bar_shadow);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public boolean isThemeEnable() {
        // Whether theming applies is decided by the context's theme settings in ThemeUtils.
        return ThemeUtils.isThemeEnabled(getContext());
    }
}

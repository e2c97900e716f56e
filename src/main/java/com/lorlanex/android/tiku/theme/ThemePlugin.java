package com.lorlanex.android.tiku.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

/**
 * 日间/夜间主题。夜间主题的资源与日间同名，另加后缀 "_night"（如 bg_card_night），
 * 找不到夜间资源时用日间资源。各 apply/set 方法把（换成当前主题的）资源设到控件上，返回自身以便连写。
 */
public class ThemePlugin {

    public enum THEME {
        DAY(null),
        NIGHT("_night");

        private final String resSuffix;

        THEME(String resSuffix) {
            this.resSuffix = resSuffix;
        }

        public boolean hasResPrefix() {
            return resSuffix != null;
        }

        /**
         * @param resName 资源全名 "package:type/entry"
         * @return 本主题下的资源全名
         */
        public String formatResName(String resName) {
            return hasResPrefix() ? resName + resSuffix : resName;
        }
    }

    private static ThemePlugin instance;

    private THEME theme;

    private ThemePlugin() {
        Context context = TikuApp.getInstance2();
        theme = context != null ? EduPrefStore.getInstance().getTheme(context) : THEME.DAY;
    }

    public static synchronized ThemePlugin getInstance() {
        if (instance == null) {
            instance = new ThemePlugin();
        }
        return instance;
    }

    public THEME getTheme() {
        return theme;
    }

    public void setTheme(THEME theme) {
        this.theme = theme;
        Context context = TikuApp.getInstance2();
        if (context != null) {
            EduPrefStore.getInstance().setTheme(context, theme);
        }
    }

    private static boolean isColorRes(Context context, int resId) {
        return "color".equals(context.getResources().getResourceTypeName(resId));
    }

    /**
     * 按资源的类型设置：颜色资源见 applyColor，图片资源见 applyDrawable
     */
    public ThemePlugin apply(View view, int resId) {
        if (view == null) {
            return this;
        }
        return isColorRes(view.getContext(), resId) ? applyColor(view, resId) : applyDrawable(view, resId);
    }

    /**
     * 颜色设为文字颜色（TextView）或背景色
     */
    public ThemePlugin applyColor(View view, int colorResId) {
        if (view instanceof TextView) {
            return applyTextColor((TextView) view, colorResId);
        }
        return applyBackgroundColor(view, colorResId);
    }

    /**
     * 图片设为 ImageView 的图片或其它控件的背景
     */
    public ThemePlugin applyDrawable(View view, int drawableResId) {
        if (view instanceof ImageView) {
            return applyImageResource((ImageView) view, drawableResId);
        }
        return applyBackground(view, drawableResId);
    }

    public ThemePlugin applyTextColor(TextView view, int colorResId) {
        if (view != null) {
            view.setTextColor(ThemeUtils.getColorStateList(view.getContext(), colorResId));
        }
        return this;
    }

    public ThemePlugin applyBackgroundColor(View view, int colorResId) {
        if (view != null) {
            view.setBackgroundColor(ThemeUtils.getColor(view.getContext(), colorResId));
        }
        return this;
    }

    /**
     * 背景，可以是图片或颜色资源
     */
    public ThemePlugin applyBackground(View view, int resId) {
        if (view == null) {
            return this;
        }
        if (isColorRes(view.getContext(), resId)) {
            return applyBackgroundColor(view, resId);
        }
        view.setBackground(ThemeUtils.getDrawable(view.getContext(), resId));
        return this;
    }

    public ThemePlugin applyImageResource(ImageView view, int drawableResId) {
        if (view != null) {
            view.setImageDrawable(ThemeUtils.getDrawable(view.getContext(), drawableResId));
        }
        return this;
    }

    private static Drawable boundedDrawable(Context context, int resId) {
        if (resId == 0) {
            return null;
        }
        Drawable drawable = ThemeUtils.getDrawable(context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * 设为 TextView 的图标：原来有上方图标的换上方，否则换左侧；CompoundButton 有按钮图标时换按钮图标
     */
    public ThemePlugin applyCompoundDrawable(TextView view, int drawableResId) {
        if (view == null) {
            return this;
        }
        if (view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null) {
            ((CompoundButton) view).setButtonDrawable(ThemeUtils.getDrawable(view.getContext(), drawableResId));
            return this;
        }
        Drawable drawable = boundedDrawable(view.getContext(), drawableResId);
        if (view.getCompoundDrawables()[1] != null) {
            view.setCompoundDrawables(null, drawable, null, null);
        } else {
            view.setCompoundDrawables(drawable, null, null, null);
        }
        return this;
    }

    /**
     * 四周的图标，0 表示没有
     */
    public ThemePlugin setCompoundDrawables(TextView view, int left, int top, int right, int bottom) {
        if (view != null) {
            Context context = view.getContext();
            view.setCompoundDrawables(boundedDrawable(context, left), boundedDrawable(context, top),
                    boundedDrawable(context, right), boundedDrawable(context, bottom));
        }
        return this;
    }

    public ThemePlugin applyProgressDrawable(ProgressBar view, int drawableResId) {
        if (view != null) {
            view.setProgressDrawable(ThemeUtils.getDrawable(view.getContext(), drawableResId));
        }
        return this;
    }
}

/*
 * Resolves themed resources and applies themes to view trees. A lookup takes a default resource id
 * and reads its full name. The current or given ThemePlugin.THEME rewrites that name, and the new
 * name is looked up in the app package. If the theme has no prefix, theming is off for the
 * context, or nothing matches, the default id is used. Overloads without a theme argument read it
 * from ThemePlugin.getInstance().getTheme() and pass it on.
 */
package com.lorlanex.android.tiku.theme;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;

public class ThemeUtils {

    public static void applyThemeToDialog(Context context, Dialog dialog) {
        // Themes the whole dialog by walking the view tree from its window's decor view.
        applyThemeToView(context, dialog.getWindow().getDecorView());
    }

    public static void applyThemeToView(Context context, View root) {
        // The check is made on the context, not on the view. Unless the context itself implements
        // IThemable and reports theming enabled, no view in the tree is themed.
        if (!isThemeEnabled(context)) {
            return;
        }

        // A themable view applies its own theme before its children are visited, so a ViewGroup
        // that is also IThemable is themed first and then recursed into.
        if (root instanceof IThemable) {
            ((IThemable)root).applyTheme();
        }
        if (root instanceof ViewGroup) {
            for(int i = 0; i < ((ViewGroup)root).getChildCount(); i++) {
                applyThemeToView(context, ((ViewGroup)root).getChildAt(i));
            }
        }
    }

    public static boolean isThemeEnabled(Object object) {
        // Objects that do not implement IThemable, including null, count as disabled.
        return object instanceof IThemable && ((IThemable) object).isThemeEnable();
    }

    public static int getColor(Context context, int defaultResId) {
        ThemePlugin theme = ThemePlugin.getInstance();
        ThemePlugin.THEME t = theme.getTheme();
        return getColor(context, t, defaultResId);
    }

    public static ColorStateList getColorStateList(Context context, int defaultResId) {
        ThemePlugin theme = ThemePlugin.getInstance();
        ThemePlugin.THEME t = theme.getTheme();
        return getColorStateList(context, t, defaultResId);
    }

    public static ColorStateList getColorStateList(Context context, ThemePlugin.THEME theme, int defaultResId) {
        // AppCompatResources loads whichever id was chosen, so the themed color state list is used
        // when one exists.
        return AppCompatResources.getColorStateList(context, getColorId(context, theme, defaultResId));
    }

    public static int getColor(Context context, ThemePlugin.THEME theme, int defaultResId) {
        int colorId = getColorId(context, theme, defaultResId);
        return context.getResources().getColor(colorId);
    }

    public static int getColorId(Context context, int defaultResId) {
        ThemePlugin theme = ThemePlugin.getInstance();
        ThemePlugin.THEME t = theme.getTheme();
        return getColorId(context, t, defaultResId);
    }

    public static int getColorId(Context context, ThemePlugin.THEME theme, int defaultResId) {
        return resolveResourceId(context, theme, "color", defaultResId);
    }

    public static int getDrawableId(Context context, int defaultResId) {
        ThemePlugin theme = ThemePlugin.getInstance();
        ThemePlugin.THEME t = theme.getTheme();
        return getDrawableId(context, t, defaultResId);
    }

    public static int getMipmapId(Context context, int defaultResId) {
        ThemePlugin theme = ThemePlugin.getInstance();
        ThemePlugin.THEME t = theme.getTheme();
        return resolveResourceId(context, t, "mipmap-xhdpi",defaultResId);
    }

    public static Drawable getDrawable(Context context, int defaultResId) {
        ThemePlugin theme = ThemePlugin.getInstance();
        ThemePlugin.THEME t = theme.getTheme();
        return getDrawable(context, t, defaultResId);
    }

    public static Drawable getDrawable(Context context, ThemePlugin.THEME theme, int defaultResId) {
        return AppCompatResources.getDrawable(context, getDrawableId(context, theme, defaultResId));
    }

    public static int getDrawableId(Context context, ThemePlugin.THEME theme, int defaultResId) {
        return resolveResourceId(context, theme, "drawable", defaultResId);
    }

    public static int getStyleId(Context context, int defaultResId) {
        ThemePlugin theme = ThemePlugin.getInstance();
        ThemePlugin.THEME t = theme.getTheme();
        return getStyleId(context, t, defaultResId);
    }

    public static int getStyleId(Context context, ThemePlugin.THEME theme, int defaultResId) {
        return resolveResourceId(context, theme, "style", defaultResId);
    }

    // Looks up the themed variant of a resource by its prefixed name, falling back to the default id
    private static int resolveResourceId(Context context, ThemePlugin.THEME theme, String type, int defaultResId) {
        // Both conditions must hold: the theme must define a resource prefix and the context must
        // be an enabled IThemable.
        if (theme.hasResPrefix() && isThemeEnabled(context)) {
            // getResourceName gives the full "package:type/entry" name, which the theme's
            // formatResName then rewrites.
            String resName = context.getResources().getResourceName(defaultResId);
            resName = formatResName(theme, resName);
            int targetResId = context.getResources().getIdentifier(resName, type, context.getPackageName());
            // getIdentifier returns 0 when no resource has that name, which leads to the fallback
            // below.
            if (targetResId > 0) {
                return targetResId;
            }
        }
        return defaultResId;
    }

    /**
     * Public access to the same name rewriting that resolveResourceId uses.
     */
    public static String formatResName(ThemePlugin.THEME theme, String resName) {
        return theme.formatResName(resName);
    }
}

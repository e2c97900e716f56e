/*
 * Contract for views and contexts; ThemeUtils calls applyTheme and isThemeEnable on the objects
 * that implement it.
 */
package com.lorlanex.android.tiku.theme;

public interface IThemable {
    void applyTheme();

    boolean isThemeEnable();

    ThemePlugin getThemePlugin();
}

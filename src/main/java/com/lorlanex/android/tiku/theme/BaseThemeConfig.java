/*
 * Lazily created singleton that reports whether an activity is an instance of any class in a set.
 * init fills the set through setClasses, which adds nothing, so as written matchesActivity returns
 * false for every activity.
 */
package com.lorlanex.android.tiku.theme;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class BaseThemeConfig {
    private static BaseThemeConfig instance;
    private Set<Class<?>> classes;

    private void init() {
        classes = new HashSet<>();
        setClasses(classes);
    }

    public static BaseThemeConfig getInstance() {
        if (instance == null) {
            instance = new BaseThemeConfig();
            instance.init();
        }

        return instance;
    }

    public boolean matchesActivity(Activity activity) {
        for (Class<?> cls: classes) {
            // isAssignableFrom also matches subclasses of a listed class.
            if (cls.isAssignableFrom(activity.getClass())) {
                return true;
            }
        }
        return false;
    }

    private void setClasses(Set<Class<?>> classes) {
        // do nothing
    }
}

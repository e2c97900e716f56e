/*
 * Keeps the application object in a static field, set in the constructor so it is available before
 * onCreate runs.
 */
package com.lorlanex.android.tiku.common.base;

import android.app.Application;

public abstract class AbsApp extends Application {
    private static Application instance;

    @SuppressWarnings("unchecked")
    public static final <A extends AbsApp> A getInstance() {
        return (A) instance;
    }

    public AbsApp() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }
}

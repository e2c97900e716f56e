package com.zaltenex.ghost.app;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own. init must run before
 * the first getContext (the classroom activity calls it in onCreate).
 */
public class App {

    private static Context appContext;

    public static void init(Context context) {
        // Stores the application context, not the one passed in, so a stored activity is not kept
        // alive.
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }
}

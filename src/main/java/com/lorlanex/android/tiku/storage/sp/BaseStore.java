/*
 * Gives store subclasses the application context from TikuApp.getInstance2.
 */
package com.lorlanex.android.tiku.storage.sp;

import android.app.Application;

import com.lorlanex.android.tiku.TikuApp;

public abstract class BaseStore {
    protected Application getApplication() {
        return TikuApp.getInstance2();
    }
}

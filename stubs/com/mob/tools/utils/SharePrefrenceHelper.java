// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Key-value store on SharedPreferences; open() picks the file. */
public class SharePrefrenceHelper {
    private final Context context;
    private SharedPreferences prefs;

    public SharePrefrenceHelper(Context context) {
        this.context = context;
    }

    public void open(String name, int version) {
        if (context != null) {
            prefs = context.getSharedPreferences(name + "_" + version, Context.MODE_PRIVATE);
        }
    }

    private SharedPreferences prefs() {
        if (prefs == null) {
            open("Sec_Pure", 1);
        }
        return prefs;
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return prefs() == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs() == null ? defaultValue : prefs.getLong(key, defaultValue);
    }

    public void putString(String key, String value) {
        if (prefs() != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public void remove(String key) {
        if (prefs() != null) {
            prefs.edit().remove(key).apply();
        }
    }
}

/*
 * Static wrapper over one shared preference helper, built from the MobSDK context when the class
 * loads, so that context must exist before first use.
 */
package com.mob.secverify.pure.storage;

import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.tools.utils.SharePrefrenceHelper;

public class PreferenceStore {
    protected static final SharePrefrenceHelper prefs = new SharePrefrenceHelper(MobSDK.getContext());

    public static String getString(final String key, final String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public static void putString(final String key, final String value) {
        // Null or empty values delete the key, so a later getString returns the caller's default
        // instead of an empty string.
        if (TextUtils.isEmpty(value)) {
            prefs.remove(key);
        } else {
            prefs.putString(key, value);
        }
    }

    public static long getLong(final String key, final long value) {
        return prefs.getLong(key, value);
    }

}

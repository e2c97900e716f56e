package sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import sdk.stats.keys.StatKeys;

/**
 * Values that the stats keep across starts, in the shared preferences "sdk_stat_prefs". The uuid
 * is made the first time it is read.
 */
public final class StatPrefs {

    public static final String NAME = "sdk_stat_prefs";

    private static SharedPreferences prefs() {
        Context context = StatKeys.context;
        // With no context yet there are no prefs, and callers get null rather than an exception.
        return context == null ? null : context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null when no value is stored or the engine has no context yet.
     */
    public static synchronized String getString(String key) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return null;
        }
        String value = prefs.getString(key, null);
        if (value == null && StatKeys.uuid.equals(key)) {
            value = UUID.randomUUID().toString();
            // apply() writes to disk in the background, but the in-memory prefs hold the value at
            // once, so later reads return the same uuid.
            prefs.edit().putString(key, value).apply();
        }
        return value;
    }
}

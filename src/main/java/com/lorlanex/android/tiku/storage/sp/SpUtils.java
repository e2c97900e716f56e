/*
 * Static helpers for the private preferences file "QuestionBank", read and written by key, with
 * the value type chosen at run time. Methods that take a Context do nothing, or return the default
 * or false, when it is null. getDefaultPreferences instead opens the same file through the AbsApp
 * instance. Writes go through an editor and are committed with apply.
 */
package com.lorlanex.android.tiku.storage.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlanex.android.tiku.common.base.AbsApp;

import java.util.Map;

public class SpUtils {

    public final static String questionBankPref = "QuestionBank";

    public static SharedPreferences getDefaultPreferences() {
        return AbsApp.getInstance().getSharedPreferences(questionBankPref, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(questionBankPref, Context.MODE_PRIVATE);
    }

    public static Map<String, ?> getAll(Context context) {
        return getPreferences(context).getAll();
    }

    /**
     * The runtime type of defaultValue picks the getter: String, Integer, Boolean, Float or Long.
     * For example, a default of 0 (an Integer) calls getInt. A null default, or one of another
     * type, skips the lookup and is returned as is. SharedPreferences throws ClassCastException if
     * the stored value has a different type.
     */
    public static Object getValue(Context context, String key, Object defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences preferences = getPreferences(context);
        if (defaultValue instanceof String) {
            return preferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        return defaultValue;
    }

    public static void putValue(Context context, String key, Object value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // Types that are not listed, such as Double, fall through to the last branch and are
        // stored as their toString text, so reading them back needs a String default.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences preferences = getPreferences(context);
        return preferences.getLong(key, defaultValue);
    }

    public static void clear(Context context) {

        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // Removes every key in "QuestionBank", including keys that were not written through this
        // class.
        editor.clear().apply();
    }

    public static void remove(Context context, String key) {

        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.remove(key).apply();
    }

    public static boolean contains(Context context, String key) {
        if (context == null) {
            return false;
        }
        SharedPreferences preferences = getPreferences(context);
        return preferences.contains(key);
    }
}

/*
 * Contract for writing typed preference values and exposing the SharedPreferences that holds them;
 * putDouble is an alias that forwards to setDouble.
 */
package com.lorlanex.android.service;

import android.content.Context;
import android.content.SharedPreferences;

public interface IPrefService {
    SharedPreferences getSharedPreferences();

    void setInt(Context context, String key, int value);

    void setLong(Context context, String key, long value);

    void setString(Context context, String key, String value);

    void setDouble(Context context, String key, double value);

    void setFloat(Context context, String key, float value);

    default void putDouble(Context context, String key, double value) {
        setDouble(context, key, value);
    }
}

/*
 * Serializes subclasses with one shared static Gson, and isValid returns true unless a subclass
 * overrides it.
 */
package com.lorlanex.android.tiku.data.base;

import com.google.gson.Gson;

public class BaseEntity implements ICheckable, IJsonable {
    private static Gson sGson = new Gson();

    @Override
    public String writeJson() {
        return sGson.toJson(this);
    }

    @Override
    public boolean isValid() {
        return true;
    }
}

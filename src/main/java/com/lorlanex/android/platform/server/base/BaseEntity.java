/*
 * Base entity that counts as valid by default and serializes itself to JSON with one shared Gson
 * instance.
 */
package com.lorlanex.android.platform.server.base;

import com.google.gson.Gson;

public class BaseEntity implements ICheckable, IJsonable {

    private static Gson sGson = new Gson();

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String writeJson() {
        return sGson.toJson(this);
    }
}

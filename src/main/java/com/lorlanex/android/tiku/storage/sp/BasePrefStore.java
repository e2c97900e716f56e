/*
 * Stores IJsonable objects as JSON strings in SharedPreferences and reads them back into a given
 * class. Subclasses supply the preferences file through getPreferences. The overloads that take
 * only a key pass it to the versions that take an explicit SharedPreferences.
 */
package com.lorlanex.android.tiku.storage.sp;

import android.content.SharedPreferences;

import com.lorlanex.android.tiku.data.base.IJsonable;
import com.lorlanex.android.tiku.data.base.JsonMapper;
import com.lorlanex.android.tiku.exception.JsonException;

public abstract class BasePrefStore extends BaseStore {
    /**
     * 简单的JSON数据缓存, IJsonable接口中的字段均可被缓存
     */
    protected void saveJson(SharedPreferences p, String key, IJsonable json) {
        SharedPreferences.Editor editor = p.edit();
        // A null object removes the key instead of storing a string, so a later load of that key
        // returns null.
        if (json == null) {
            editor.remove(key).apply();
        } else {
            editor.putString(key, json.writeJson()).apply();
        }
    }

    protected <T extends IJsonable> T loadJson(SharedPreferences p, String key, Class<T> cls) throws JsonException {
        T data = null;
        // An absent key returns null without calling the parser.
        if (p.contains(key)) {
            String jsonStr = p.getString(key, "");
            data = JsonMapper.parseJsonObject(jsonStr, cls);
        }
        return data;
    }

    protected void saveJson(String key, IJsonable json) {
        saveJson(getPreferences(), key, json);
    }

    protected <T extends IJsonable> T loadJson(String key, Class<T> cls) throws JsonException {
        return loadJson(getPreferences(), key, cls);
    }

    protected abstract SharedPreferences getPreferences();
}

/*
 * Singleton over the greenDAO JsDao that saves a Js entry and loads one back by its string key.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.Js;
import com.lorlanex.android.tiku.storage.dao.JsDao;

public class JsStorage extends BaseStorage {
    private JsDao jsDao;
    private static JsStorage instance;

    public static JsStorage getInstance() {
        if (instance == null) {
            instance = new JsStorage();
        }
        return instance;
    }

    private JsStorage() {
        jsDao = TikuApp.getDbProxy().getJsDao();
    }

    /**
     * A null entry is ignored; otherwise any row with the same key is replaced.
     */
    public void saveJs(Js js) {
        if (js == null) {
            return;
        }
        jsDao.insertOrReplace(js);
    }

    public Js getJs(String custom_id) {
        return jsDao.load(custom_id);
    }
}

/*
 * Stores area rows through a DAO taken from the app's database proxy by a private constructor
 * behind a lazy singleton. Each method passes straight to one greenDAO call, except saveEachInTx,
 * which writes items one by one inside a single session transaction.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.Area;
import com.lorlanex.android.tiku.storage.dao.AreaDao;

import java.util.List;

public class AreaStorage extends BaseStorage {
    private static AreaStorage instance;
    private AreaDao dao;

    private AreaStorage() {
        this.dao = TikuApp.getDbProxy().getAreaDao();
    }

    public static AreaStorage getInstance() {
        if (instance == null) {
            instance = new AreaStorage();
        }
        return instance;
    }

    public void placeholder(int index) {
    }

    public void save(Area item) {
        this.dao.insertOrReplace(item);
    }

    /**
     * greenDAO appends this text to its SELECT, so callers pass a clause that starts with "where",
     * with one param per '?'.
     */
    public List<Area> queryRaw(String where, String... params) {
        return this.dao.queryRaw(where, params);
    }

    public List<Area> loadAll() {
        return this.dao.loadAll();
    }

    public void saveAll(List<Area> result) {
        // The whole list is written in one transaction; a row with an existing key is replaced.
        this.dao.insertOrReplaceInTx(result);
    }

    public void saveEachInTx(final List<Area> result) {
        // A null or empty list is skipped, so no transaction is opened.
        if (result != null && !result.isEmpty()) {
            // Every insertOrReplace below runs inside this one transaction, so the writes are
            // committed together.
            this.dao.getSession().runInTx(new Runnable() {
                public void run() {
                    for (int i = 0; i < result.size(); ++i) {
                        Area item = result.get(i);
                        AreaStorage.this.dao.insertOrReplace(item);
                    }
                }
            });
        }
    }

    public void deleteAll() {
        this.dao.deleteAll();
    }

    public void insert(Area area) {
        this.dao.insert(area);
    }

    public void delete(Area account) {
        this.dao.delete(account);
    }
}

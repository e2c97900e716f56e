/*
 * Singleton over the greenDAO HomeItemDao that loads all home items, saves lists of them and
 * fetches them by an id list.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.HomeItem;
import com.lorlanex.android.tiku.storage.dao.HomeItemDao;

import java.util.List;

public class HomeItemStorage extends BaseStorage {
    private HomeItemDao homeItemDao;
    private static HomeItemStorage instance;

    public static HomeItemStorage getInstance() {
        if (instance == null) {
            instance = new HomeItemStorage();
        }
        return instance;
    }

    private HomeItemStorage() {
        homeItemDao = TikuApp.getDbProxy().getHomeItemDao();
    }

    public List<HomeItem> getAllHomeItems() {
        return homeItemDao.loadAll();
    }

    /**
     * Null and empty lists return early, so nothing is written for them.
     */
    public void saveHomeItems(List<HomeItem> infos) {
        if (infos == null) {
            return;
        }
        if (infos.isEmpty()) {
            return;
        }
        homeItemDao.insertOrReplaceInTx(infos);
    }

    /**
     * ids is placed verbatim in the IN list, so it must already be comma-separated, e.g. "3,8,15".
     */
    public List<HomeItem> queryByIds(String ids) {
        return homeItemDao.queryRaw("where id in (" + ids + ")");
    }

}

/*
 * Keeps paper record items in the database through the DAO that TikuApp's database proxy supplies.
 * One instance is created on the first getInstance call and reused after that. Items are stored in
 * bulk as given, or stamped with a user and box id first, then read back in full or by user, box
 * and paper type.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.PaperRecordItem;
import com.lorlanex.android.tiku.storage.dao.PaperRecordItemDao;

import java.util.Collection;
import java.util.List;

public class PaperRecordItemStorage extends BaseStorage {

    private static PaperRecordItemStorage instance;

    private PaperRecordItemDao paperRecordItemDao;

    private PaperRecordItemStorage() {
        paperRecordItemDao = TikuApp.getDbProxy().getPaperRecordItemDao();
    }

    public static PaperRecordItemStorage getInstance() {
        if (instance == null) {
            instance = new PaperRecordItemStorage();
        }
        return instance;
    }

    /**
     * Writes the whole collection in one transaction, replacing rows whose key already exists.
     */
    public void insertOrReplaceAll(Collection<PaperRecordItem> itemList) {
        paperRecordItemDao.insertOrReplaceInTx(itemList);
    }


    /**
     * Overwrites each item's box and user id, so the caller's objects are changed. Items are saved
     * one at a time rather than in one transaction, and a null or empty list does nothing.
     */
    public void saveItems(List<PaperRecordItem> items, String userId, String boxId) {
        if (items != null && items.size() > 0) {
            for (PaperRecordItem item : items) {
                item.setBox_id(boxId);
                item.setUser_id(userId);
                paperRecordItemDao.insertOrReplace(item);
            }
        }
    }

    public List<PaperRecordItem> loadAll() {
        return paperRecordItemDao.loadAll();
    }

    /**
     * greenDAO appends this text after the entity's SELECT, so it starts with "where". The three
     * values bind to the ? marks in order.
     */
    public List<PaperRecordItem> findByUserBoxAndType(String userId, String boxId, String type) {
        return paperRecordItemDao.queryRaw("where user_id = ? AND box_id = ? AND PAPER_TYPE = ? ", userId, boxId, type);
    }
}

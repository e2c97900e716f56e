/*
 * Saves, finds and deletes QuestionBox rows through the DAO from TikuApp's database proxy, in one
 * instance created on the first getInstance call. Boxes are found by rowid, by a list of category
 * ids, by raw where clause or all at once. They are deleted one by one, by raw where clause or all
 * together.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.dao.QuestionBoxDao;

import java.util.List;

public class QuestionBoxStorage extends BaseStorage {
    private static QuestionBoxStorage instance;

    private QuestionBoxDao questionBoxDao;

    private QuestionBoxStorage() {
        questionBoxDao = TikuApp.getDbProxy().getQuestionBoxDao();
    }

    public static QuestionBoxStorage getInstance() {
        if (instance == null) {
            instance = new QuestionBoxStorage();
        }
        return instance;
    }

    /**
     * Looks up by SQLite rowid, not by the entity's key property.
     */
    public QuestionBox findByRowId(long id) {
        return questionBoxDao.loadByRowId(id);
    }

    public void save(QuestionBox questionBox) {
        questionBoxDao.insertOrReplace(questionBox);
    }

    /**
     * The in() condition binds one value per list entry, matching boxes whose category id equals
     * any of them.
     */
    public List<QuestionBox> findByCategoryIds(List<String> categoryIds) {
        return questionBoxDao.queryBuilder().where(QuestionBoxDao.Properties.Category_id.in(categoryIds)).list();
    }

    public List<QuestionBox> findAll() {
        return questionBoxDao.loadAll();
    }

    public List<QuestionBox> findByRawQuery(String where, String... selectionArgs) {
        return questionBoxDao.queryRaw(where, selectionArgs);
    }

    public void saveAll(List<QuestionBox> questionBoxes) {
        questionBoxDao.insertOrReplaceInTx(questionBoxes);
    }

    public void deleteAll() {
        questionBoxDao.deleteAll();
    }

    public void delete(QuestionBox questionBox) {
        questionBoxDao.delete(questionBox);
    }

    /**
     * Deletes the boxes that the raw where clause selects (same form as findByRawQuery).
     */
    public void delete(String where, String... selectionArgs) {
        // Loads the matching boxes first, then deletes them by key in one transaction, so their
        // cached copies are dropped too; no match deletes nothing.
        questionBoxDao.deleteInTx(questionBoxDao.queryRaw(where, selectionArgs));
    }
}

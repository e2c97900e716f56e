/*
 * Singleton over the greenDAO MaterialeDao for saving, loading, querying and deleting material
 * rows. List saves skip null or empty input and write the rest in one transaction.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.Materiale;
import com.lorlanex.android.tiku.storage.dao.MaterialeDao;

import java.util.List;

public class MaterialeStorage extends BaseStorage {
    private MaterialeDao materialeDao;
    private static MaterialeStorage instance;

    public static MaterialeStorage getInstance() {
        if (instance == null) {
            instance = new MaterialeStorage();
        }
        return instance;
    }

    private MaterialeStorage() {
        materialeDao = TikuApp.getDbProxy().getMaterialeDao();
    }

    public void saveMateriale(Materiale materiale) {
        materialeDao.insertOrReplace(materiale);
    }

    public void queryById(int MaterialeId) {
        materialeDao.queryBuilder().where(MaterialeDao.Properties.Id.eq(Integer.valueOf(MaterialeId))).unique();
    }

    public Materiale getById(long id) {
        return materialeDao.load(id);
    }

    public List<Materiale> queryMateriales(String sql, String... selectionArgs) {
        return materialeDao.queryRaw(sql, selectionArgs);
    }

    public List<Materiale> getAllMateriales() {
        return materialeDao.loadAll();
    }

    /**
     * Writes every entry with insertOrReplace inside one session transaction, so none are kept if
     * one throws. Null or empty input returns without touching the database.
     */
    public void replaceMateriales(final List<Materiale> materiales, final String categoryId) {
        if (materiales == null) {
            return;
        }
        if (materiales.isEmpty()) {
            return;
        }
        materialeDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < materiales.size(); i++) {
                    Materiale info = materiales.get(i);
                    materialeDao.insertOrReplace(info);
                }
            }
        });
    }

    public void saveMateriales(List<Materiale> infos) {
        if (infos == null) {
            return;
        }
        if (infos.isEmpty()) {
            return;
        }
        materialeDao.insertOrReplaceInTx(infos);
    }

    public void insertMateriale(Materiale Materiale) {
        materialeDao.insert(Materiale);
    }

    /**
     * categoryId is bound as a query argument after greenDAO's SELECT ... FROM, matching rows
     * whose category_id column equals it.
     */
    public List<Materiale> findByCategoryId(String categoryId) {
        return materialeDao.queryRaw("where category_id = ?", categoryId);
    }

    /**
     * Unlike saveMateriales, passes the list straight to the dao with no null or empty check.
     */
    public void upsertMateriales(List<Materiale> mList) {
        materialeDao.insertOrReplaceInTx(mList);
    }

    public void clearAll() {
        materialeDao.deleteAll();
    }

    /**
     * Deletes by primary key without loading the row first.
     */
    public void deleteByKey(long key) {
        materialeDao.deleteByKey(key);
    }

    public void deleteMateriale(Materiale Materiale) {
        materialeDao.delete(Materiale);
    }
}

/*
 * Stores PermissionThird rows through the DAO from TikuApp's database proxy, in one instance
 * created on the first getInstance call and reused after. Rows are saved one at a time or as a
 * list by insert-or-replace, and found by rowid, by raw where clause or all at once. Deletes go by
 * entity, uid_pid key, user id, or clear the table.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.PermissionThird;
import com.lorlanex.android.tiku.storage.dao.PermissionThirdDao;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class PermissionThirdStorage extends BaseStorage {

    private static PermissionThirdStorage instance;

    private PermissionThirdDao permissionThirdDao;

    private PermissionThirdStorage() {
        permissionThirdDao = TikuApp.getDbProxy().getPermissionThirdDao();
    }

    public static PermissionThirdStorage getInstance() {
        if (instance == null) {
            instance = new PermissionThirdStorage();
        }
        return instance;
    }

    /**
     * Loads by SQLite rowid, not by the entity's key property.
     */
    public PermissionThird findByRowId(long id) {
        return permissionThirdDao.loadByRowId(id);
    }

    public void save(PermissionThird permissionThird) {
        permissionThirdDao.insertOrReplace(permissionThird);
    }

    public List<PermissionThird> findByRawQuery(String where, String... selectionArg) {
        return permissionThirdDao.queryRaw(where, selectionArg);
    }

    public List<PermissionThird> findAll() {
        return permissionThirdDao.loadAll();
    }


    public void saveAll(List<PermissionThird> permissionThirds) {
        // Saves the whole list in one transaction, replacing rows whose key already exists.
        permissionThirdDao.insertOrReplaceInTx(permissionThirds);
    }

    public void deleteAll() {
        permissionThirdDao.deleteAll();
    }

    public void deleteByUidPid(String uidPid) {
        // Deletes straight in SQL, so matching entities that were already loaded remain in the
        // DAO's cache. The two logging flags set next are static and stay on for later queries.
        DeleteQuery<PermissionThird> deleteQuery = permissionThirdDao.queryBuilder().where(PermissionThirdDao.Properties.Uid_pid.eq(uidPid)).buildDelete();
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    public void deleteByUser(int uid) {
        DeleteQuery<PermissionThird> deleteQuery = permissionThirdDao.queryBuilder().where(PermissionThirdDao.Properties.Userid.eq(uid)).buildDelete();
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    public void delete(PermissionThird permissionThird) {
        permissionThirdDao.delete(permissionThird);
    }
}

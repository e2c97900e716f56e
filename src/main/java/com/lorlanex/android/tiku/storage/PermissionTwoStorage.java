/*
 * Saves, finds and deletes PermissionTwo rows through the DAO taken from TikuApp's database proxy.
 * A single instance is made on the first getInstance call and then reused. Saves use
 * insert-or-replace, one row or a list in one transaction. Lookups go by rowid, raw where clause
 * or all rows, and deletes by entity, uid_pid key, user id or the whole table.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.PermissionTwo;
import com.lorlanex.android.tiku.storage.dao.PermissionTwoDao;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class PermissionTwoStorage extends BaseStorage {

    private static PermissionTwoStorage instance;

    private PermissionTwoDao permissionTwoDao;

    private PermissionTwoStorage() {
        permissionTwoDao = TikuApp.getDbProxy().getPermissionTwoDao();
    }

    public static PermissionTwoStorage getInstance() {
        if (instance == null) {
            instance = new PermissionTwoStorage();
        }
        return instance;
    }

    /**
     * Loads by SQLite rowid rather than by the entity's key property.
     */
    public PermissionTwo findByRowId(long id) {
        return permissionTwoDao.loadByRowId(id);
    }

    public void save(PermissionTwo permissionTwo) {
        permissionTwoDao.insertOrReplace(permissionTwo);
    }

    /**
     * The where string is placed after the DAO's select, so it begins with "where"; arguments bind
     * to the ? marks in order.
     */
    public List<PermissionTwo> findByRawQuery(String where, String... selectionArg) {
        return permissionTwoDao.queryRaw(where, selectionArg);
    }

    public List<PermissionTwo> findAll() {
        return permissionTwoDao.loadAll();
    }


    public void saveAll(List<PermissionTwo> permissionTwos) {
        permissionTwoDao.insertOrReplaceInTx(permissionTwos);
    }

    public void deleteAll() {
        permissionTwoDao.deleteAll();
    }

    public void deleteByUidPid(String uidPid) {
        DeleteQuery<PermissionTwo> deleteQuery = permissionTwoDao.queryBuilder().where(PermissionTwoDao.Properties.Uid_pid.eq(uidPid)).buildDelete();
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    public void deleteByUser(int uid) {
        // The delete runs as plain SQL without detaching entities, so this user's PermissionTwo
        // objects already loaded stay cached. The static logging flags set next remain on
        // afterwards.
        DeleteQuery<PermissionTwo> deleteQuery = permissionTwoDao.queryBuilder().where(PermissionTwoDao.Properties.Userid.eq(uid)).buildDelete();
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    public void delete(PermissionTwo permissionTwo) {
        permissionTwoDao.delete(permissionTwo);
    }
}

/*
 * Reads, writes and deletes Permission rows through the DAO from TikuApp's database proxy, using
 * one instance created on the first getInstance call. Lookups go by user id, by user plus a list
 * of ids, by a uid_pid key, by a raw where clause, or return every row. Deletes go by entity, by
 * user, by uid_pid key, or clear every row.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.Permission;
import com.lorlanex.android.tiku.storage.dao.PermissionDao;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class PermissionStorage extends BaseStorage {

    private static PermissionStorage instance;

    private PermissionDao permissionDao;

    private PermissionStorage() {
        permissionDao = TikuApp.getDbProxy().getPermissionDao();
    }

    public static PermissionStorage getInstance() {
        if (instance == null) {
            instance = new PermissionStorage();
        }
        return instance;
    }

    /**
     * The where text is appended to the DAO's select, so it must begin with "where", and each
     * selection argument fills one ? in order.
     */
    public List<Permission> findByRawQuery(String where, String... selectionArg) {
        return permissionDao.queryRaw(where, selectionArg);
    }

    public void save(Permission permission) {
        permissionDao.insertOrReplace(permission);
    }

    public long count() {
        return permissionDao.queryBuilder().buildCount().count();
    }

    /**
     * Matches only rows that have this user id and also an id found in the list.
     */
    public List<Permission> findByUserAndIds(int uid, List<String> ids) {
        return permissionDao.queryBuilder().where(PermissionDao.Properties.Userid.eq(uid),
                PermissionDao.Properties.Id.in(ids)).list();
    }

    public List<Permission> findAll() {
        return permissionDao.loadAll();
    }

    public List<Permission> findByUser(int uid) {
        QueryBuilder<Permission> queryBuilder = permissionDao.queryBuilder();
        queryBuilder.where(PermissionDao.Properties.Userid.eq(uid)).build();
        return queryBuilder.list();
    }

    public void saveAll(List<Permission> permissions) {
        permissionDao.insertOrReplaceInTx(permissions);
    }

    /**
     * unique() gives null when no row has this key and throws when more than one does.
     */
    public Permission findByUidPid(String uid_pid) {
        QueryBuilder<Permission> queryBuilder = permissionDao.queryBuilder();
        queryBuilder.where(PermissionDao.Properties.Uid_pid.eq(uid_pid)).build();
        return queryBuilder.unique();
    }

    public void deleteAll() {
        permissionDao.deleteAll();
    }

    public void deleteByUser(int uid) {
        // Runs the delete directly as SQL without detaching entities, so Permission objects
        // already loaded for this user stay in the DAO's cache.
        DeleteQuery<Permission> deleteQuery = permissionDao.queryBuilder().where(PermissionDao.Properties.Userid.eq(uid)).buildDelete();
        // Both flags are static on QueryBuilder, so SQL and value logging stays on for every query
        // built afterwards anywhere in the app.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    public void deleteByUidPid(String uidPid) {
        DeleteQuery<Permission> deleteQuery = permissionDao.queryBuilder().where(PermissionDao.Properties.Uid_pid.eq(uidPid)).buildDelete();
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    public void delete(Permission permission) {
        permissionDao.delete(permission);
    }

}

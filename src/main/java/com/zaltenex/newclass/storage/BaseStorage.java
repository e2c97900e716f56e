/*
 * Gives storage subclasses one DbProxy and thin wrappers over it for queries, writes and
 * transactions. Reads return whatever the proxy returns; executeSqlSafely logs and swallows write
 * errors, while executeSql lets them propagate. Transaction calls all go to the writable database
 * and are used as begin, mark successful, then end in a finally block.
 */
package com.zaltenex.newclass.storage;

import android.database.sqlite.SQLiteDatabase;

import com.yy.android.educommon.log.YLog;

import java.util.List;

public abstract class BaseStorage {

    /**
     * 数据库代理
     */
    private DbProxy dbProxy;

    /**
     * Leaves dbProxy null; there is no setter, so the database methods work only through the other
     * constructor.
     */
    public BaseStorage() {
        super();
    }

    public BaseStorage(DbProxy dbProxy) {
        super();
        this.dbProxy = dbProxy;
    }

    /**
     * 删除表里的数据
     * @param tableName
     */
    public void deleteFromTable(String tableName) {
        // The table name is concatenated because SQLite cannot bind identifiers; failures are only
        // logged.
        executeSqlSafely("DELETE FROM " + tableName, new Object[0]);
    }

    /**
     * 查询单条
     */
    public <T> T queryOne(String sql, RowMapper<T> rowMapper, Object[] args) {
        return dbProxy.queryOne(sql, rowMapper, args);
    }

    /**
     * 执行无返回结果的数据库操作，异常只记录日志
     *
     * @param sql           SQL语句
     * @param bindArgs      数据库操作相关的参数
     */
    public void executeSqlSafely(String sql, Object[] bindArgs) {
        try {
            dbProxy.executeWrite(sql, bindArgs);
        } catch (Exception e) {
            YLog.error(this, e);
        }
    }

    /**
     * 查询多条
     */
    public <T> List<T> queryList(String sql, RowMapper<T> rowMapper, Object[] args) {
        return dbProxy.queryList(sql, rowMapper, args);
    }

    /**
     * 查询数量
     */
    public int queryCount(String sql, Object[] args) {
        return dbProxy.queryCount(sql, args);
    }

    /**
     * 执行无返回结果的数据库操作
     *
     * @param sql           SQL语句
     * @param bindArgs      数据库操作相关的参数
     */
    public void executeSql(String sql, Object[] bindArgs) {
        dbProxy.executeSql(sql, bindArgs);
    }

    protected SQLiteDatabase getWritableDb() {
        return dbProxy.getWritableDatabase();
    }

    protected void beginTransaction() {
        dbProxy.getWritableDatabase().beginTransaction();
    }

    protected void setTransactionSuccessful() {
        dbProxy.getWritableDatabase().setTransactionSuccessful();
    }

    protected void endTransaction() {
        dbProxy.getWritableDatabase().endTransaction();
    }
}

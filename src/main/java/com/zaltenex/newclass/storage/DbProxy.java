/*
 * A SQLiteOpenHelper base whose subclasses supply the create statements, table names and upgrade
 * logic. Creating a database runs the create statements in order. A downgrade drops every named
 * table and recreates it, which discards all data; upgrades are left to upgradeTables. The query
 * helpers turn arguments into strings, map rows through a RowMapper, always close the cursor, and
 * log errors instead of throwing, while the write helpers let exceptions from execSQL propagate.
 */
package com.zaltenex.newclass.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

public abstract class DbProxy extends SQLiteOpenHelper {
    protected DbProxy(Context context, String name, int version) {
        // A null CursorFactory makes SQLite use its default cursors.
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    /**
     * Statements run in array order, so a statement that depends on another table must come after
     * it.
     */
    private void createTables(SQLiteDatabase db) {
        String[] sqls = getCreateStatements();
        for (int i = 0; i < sqls.length; i++) {
            db.execSQL(sqls[i]);
        }
    }

    /**
     * IF EXISTS keeps a drop from failing on a table that was never created.
     */
    private void dropTables(SQLiteDatabase db) {
        String[] tables = getTableNames();
        for (String tableName : tables) {
            db.execSQL("DROP TABLE IF EXISTS " + tableName);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        upgradeTables(db, oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dropTables(db);
        createTables(db);
    }

    /**
     * 升级数据库
     *
     * @param db         数据库连接
     * @param oldVersion 老版本
     * @param newVersion 新版本
     */
    protected abstract void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * 建表语句
     *
     * @return
     */
    protected abstract String[] getCreateStatements();

    protected abstract String[] getTableNames();

    /**
     * Every argument becomes String.valueOf: {5, 7L} becomes {"5", "7"}, and a null element
     * becomes the text "null" rather than SQL NULL. Null or empty input gives an empty array.
     */
    private String[] toStringArgs(Object[] args) {
        if (args != null && args.length != 0) {
            String[] as = new String[args.length];
            for (int i = 0, len = args.length; i < len; i++) {
                as[i] = String.valueOf(args[i]);
            }
            return as;
        } else {
            return new String[0];
        }
    }

    /**
     * If mapRow throws partway through, the error is logged and the rows mapped so far are
     * returned; the result is never null.
     */
    public <T> List<T> queryList(String sql, RowMapper<T> rowMapper, Object[] args) {
        List<T> res = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery(sql, toStringArgs(args));
        try {
            while (c.moveToNext()) {
                res.add(rowMapper.mapRow(c));
            }
        } catch (Exception e) {
            YLog.error(this, e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return res;
    }

    /**
     * Maps only the first row, so callers rely on ORDER BY to decide which row wins; returns null
     * when there are no rows or mapping fails.
     */
    public <T> T queryOne(String sql, RowMapper<T> rowMapper, Object[] args) {
        T res = null;
        Cursor c = getReadableDatabase().rawQuery(sql, toStringArgs(args));
        try {
            if (c == null) return res;
            if (c.moveToFirst()) {
                res = rowMapper.mapRow(c);
            }
        } catch (Exception e) {
            YLog.error(this, e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return res;
    }

    /**
     * 清空所有表
     */
    public void clearAllTables() {
        // Issues one DELETE per listed table; a failure propagates and leaves the later tables
        // uncleared.
        String[] tables = getTableNames();
        for (int i = 0; i < tables.length; i++) {
            clearTable(tables[i]);
        }
    }

    /**
     * 查询记录数量
     * @param sql
     * @param args
     * @return
     */
    public int queryCount(String sql, Object[] args) {
        int res = 0;
        Cursor c = getReadableDatabase().rawQuery(sql, toStringArgs(args));
        try {
            if (c == null) return res;
            // With no rows, moveToFirst fails and getInt throws; the exception is caught and
            // logged, and 0 is returned.
            c.moveToFirst();
            res = c.getInt(0);
        } catch (Exception e) {
            YLog.error(this, e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return res;
    }

    /**
     * 清空指定表
     * @param tableName
     */
    public void clearTable(String tableName) {
        executeWrite("DELETE FROM " + tableName, new Object[0]);
    }

    /**
     * 执行写数据库语句
     *
     * @param sql SQL语句
     * @param bindArgs SQLite 官方API支持"?",类似于PreparedStatement
     */
    public void executeWrite(String sql, Object[] bindArgs) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(sql, bindArgs);
    }

    /**
     * 执行写数据库语句
     *
     * @param sql SQL语句
     * @param bindArgs SQLite 官方API支持"?",类似于PreparedStatement
     */
    public void executeSql(String sql, Object[] bindArgs) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(sql, bindArgs);
    }
}

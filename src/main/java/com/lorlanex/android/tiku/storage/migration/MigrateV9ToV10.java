/*
 * Upgrades schema 9 to 10 by adding one nullable text column to the categories table, so existing
 * rows keep their data.
 */
package com.lorlanex.android.tiku.storage.migration;

import android.database.sqlite.SQLiteDatabase;

import com.lorlanex.android.tiku.storage.dao.CategoriesDao;

public class MigrateV9ToV10 extends MigrationImpl {

    @Override
    public int getFromVersion() {
        return 9;
    }

    @Override
    public int getToVersion() {
        return 10;
    }

    @Override
    public IMigration getNextMigration() {
        return null;
    }

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        // 为 categories 表添加字段 alias
        db.execSQL("ALTER TABLE CATEGORIES ADD COLUMN "
                + CategoriesDao.Properties.Alias.columnName + " TEXT;");

        // Returns 10. SQLite raises an error if the alias column is already present.
        return getToVersion();
    }
}

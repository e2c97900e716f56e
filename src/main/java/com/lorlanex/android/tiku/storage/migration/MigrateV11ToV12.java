/*
 * Upgrades schema 11 to 12 by creating the category table; no existing data is touched.
 */
package com.lorlanex.android.tiku.storage.migration;

import android.database.sqlite.SQLiteDatabase;

import com.lorlanex.android.tiku.storage.dao.CategoryDao;

public class MigrateV11ToV12 extends MigrationImpl {

    @Override
    public int getFromVersion() {
        return 11;
    }

    @Override
    public int getToVersion() {
        return 12;
    }

    @Override
    public IMigration getNextMigration() {
        return null;
    }

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        // The true flag makes creation conditional, so a table that already exists is kept and no
        // error is raised.
        CategoryDao.createTable(db, true);
        return getToVersion();
    }
}

/*
 * Upgrades schema 12 to 13 by creating the download-file table; existing tables are untouched.
 */
package com.lorlanex.android.tiku.storage.migration;

import android.database.sqlite.SQLiteDatabase;

import com.lorlanex.android.tiku.storage.dao.DownloadFileDao;

public class MigrateV12ToV13 extends MigrationImpl {

    @Override
    public int getFromVersion() {
        return 12;
    }

    @Override
    public int getToVersion() {
        return 13;
    }

    @Override
    public IMigration getNextMigration() {
        return null;
    }

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        // With true, creation is skipped when the table already exists, so rerunning this step
        // does not fail.
        DownloadFileDao.createTable(db, true);
        return getToVersion();
    }
}

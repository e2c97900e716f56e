/*
 * Upgrades schema 6 to 7 by creating the DNS table; nothing else changes.
 */
package com.lorlanex.android.tiku.storage.migration;

import android.database.sqlite.SQLiteDatabase;

import com.lorlanex.android.tiku.storage.dao.DnsDao;

public class MigrateV6ToV7 extends MigrationImpl {

    @Override
    public int getFromVersion() {
        return 6;
    }


    @Override
    public int getToVersion() {
        return 7;
    }

    @Override
    public IMigration getNextMigration() {
        return null;
    }

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        // The true flag skips creation if the table already exists, so no error is raised.
        DnsDao.createTable(db, true);
        return getToVersion();
    }
}

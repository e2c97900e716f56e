package com.lorlanex.android.tiku.storage.migration;

import android.database.sqlite.SQLiteDatabase;

import com.lorlanex.android.tiku.storage.dao.HomeItemDao;
import com.lorlanex.android.tiku.storage.dao.TimeKeeperBeanDao;

/**
 * Adds the time keeper table and rebuilds the home item table, which discards its rows.
 */
public class MigrateV2ToV3 extends MigrationImpl {

    @Override
    public int getFromVersion() {
        return 2;
    }


    @Override
    public int getToVersion() {
        return 3;
    }

    @Override
    public IMigration getNextMigration() {
        return null;
    }

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        beforeMigrate(db, version);

        // Because of the true flag, this does nothing if the table already exists.
        TimeKeeperBeanDao.createTable(db, true);
        // The home item table is dropped and then created so that it takes the current schema.
        HomeItemDao.dropTable(db, true);
        HomeItemDao.createTable(db, true);

        return getToVersion();
    }
}

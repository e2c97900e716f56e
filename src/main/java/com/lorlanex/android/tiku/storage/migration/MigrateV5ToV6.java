/*
 * Upgrades schema 5 to 6 by dropping and recreating the home-item and announcement tables, which
 * discards their rows.
 */
package com.lorlanex.android.tiku.storage.migration;

import android.database.sqlite.SQLiteDatabase;

import com.lorlanex.android.tiku.storage.dao.AnnounceDao;
import com.lorlanex.android.tiku.storage.dao.HomeItemDao;

public class MigrateV5ToV6 extends MigrationImpl {

    @Override
    public int getFromVersion() {
        return 5;
    }


    @Override
    public int getToVersion() {
        return 6;
    }

    @Override
    public IMigration getNextMigration() {
        return null;
    }

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        // Drop before create, because a conditional create alone would keep the old column layout.
        HomeItemDao.dropTable(db, true);
        HomeItemDao.createTable(db, true);

        AnnounceDao.dropTable(db, true);
        AnnounceDao.createTable(db, true);

        return getToVersion();
    }
}

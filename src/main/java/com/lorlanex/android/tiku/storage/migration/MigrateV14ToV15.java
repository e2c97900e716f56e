/*
 * Upgrades schema 14 to 15, the last step in the chain, by creating the chapter-or-paper exercise
 * record table.
 */
package com.lorlanex.android.tiku.storage.migration;

import android.database.sqlite.SQLiteDatabase;

import com.lorlanex.android.tiku.storage.dao.ChapterOrPaperExerciseRecordDao;

public class MigrateV14ToV15 extends MigrationImpl {

    @Override
    public int getFromVersion() {
        return 14;
    }

    @Override
    public int getToVersion() {
        return 15;
    }

    @Override
    public IMigration getNextMigration() {
        return null;
    }

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        // Creation is conditional on true, so a table already present is left in place. Returning
        // 15 ends the upgrade.
        ChapterOrPaperExerciseRecordDao.createTable(db, true);
        return getToVersion();
    }
}

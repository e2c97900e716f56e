/*
 * Upgrades schema 10 to 11 with ALTER TABLE, so existing rows are kept and the new integer columns
 * start as NULL. CHAPTER gains a right-percentage column, and KNOWLEDGE gains error-total and
 * right-percentage columns.
 */
package com.lorlanex.android.tiku.storage.migration;

import android.database.sqlite.SQLiteDatabase;

import com.lorlanex.android.tiku.storage.dao.ChapterDao;
import com.lorlanex.android.tiku.storage.dao.KnowledgeDao;

public class MigrateV10ToV11 extends MigrationImpl {

    @Override
    public int getFromVersion() {
        return 10;
    }

    @Override
    public int getToVersion() {
        return 11;
    }

    @Override
    public IMigration getNextMigration() {
        return null;
    }

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        // chapter 添加正确率字段
        db.execSQL("ALTER TABLE CHAPTER ADD COLUMN "
                + ChapterDao.Properties.RightPercent.columnName + " INTEGER;");

        //  knowledge 添加统计数据
        db.execSQL("ALTER TABLE KNOWLEDGE ADD COLUMN "
                + KnowledgeDao.Properties.ErrTotal.columnName + " INTEGER ;");
        // SQLite rejects adding a column that already exists, so this step can succeed only once
        // per database.
        db.execSQL("ALTER TABLE KNOWLEDGE ADD COLUMN "
                + KnowledgeDao.Properties.RightPercent.columnName + " INTEGER;");

        // Returns 11 whatever version was passed in. EduOpenHelper stores it before falling
        // through to the next case.
        return getToVersion();
    }
}

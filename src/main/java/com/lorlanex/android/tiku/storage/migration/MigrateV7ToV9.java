/*
 * Upgrades schema 7 to 9 in a single step, and EduOpenHelper routes both 7 and 8 here. It adds one
 * nullable integer column, so existing detail rows stay.
 */
package com.lorlanex.android.tiku.storage.migration;

import android.database.sqlite.SQLiteDatabase;

import com.lorlanex.android.tiku.storage.dao.ChapterExerciseRecordDetailDao;

public class MigrateV7ToV9 extends MigrationImpl {

    @Override
    public int getFromVersion() {
        return 7;
    }

    @Override
    public int getToVersion() {
        return 9;
    }

    @Override
    public IMigration getNextMigration() {
        return null;
    }

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        // 为章节练习记录详情表添加随机类型字段
        db.execSQL("ALTER TABLE CHAPTER_EXERCISE_RECORD_DETAIL ADD COLUMN "
                + ChapterExerciseRecordDetailDao.Properties.Random_type.columnName + " INTEGER;");

        // Returns 9, so EduOpenHelper continues with the 9-to-10 step.
        return getToVersion();
    }
}

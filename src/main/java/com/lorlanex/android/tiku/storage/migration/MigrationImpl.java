package com.lorlanex.android.tiku.storage.migration;

import android.database.sqlite.SQLiteDatabase;

import com.yy.android.educommon.log.YLog;

/**
 * 数据库升级步骤的基类
 */
public abstract class MigrationImpl implements IMigration {

    /**
     * 升级前记录从哪个版本升到哪个版本
     */
    protected void beforeMigrate(SQLiteDatabase db, int version) {
        // version is the version being upgraded from; getToVersion() is the one this step reaches.
        YLog.info(this, "migrate db from version " + version + " to " + getToVersion());
    }
}

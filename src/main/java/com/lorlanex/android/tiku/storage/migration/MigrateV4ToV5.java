/*
 * Upgrades schema 4 to 5 by replacing the course tables with a categories table. It creates the
 * box-version and announcement tables, clears the stored course date, drops both course tables,
 * clears question boxes and permissions, and rebuilds the home-item table.
 */
package com.lorlanex.android.tiku.storage.migration;

import android.database.sqlite.SQLiteDatabase;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.PermissionStorage;
import com.lorlanex.android.tiku.storage.QuestionBoxStorage;
import com.lorlanex.android.tiku.storage.dao.AnnounceDao;
import com.lorlanex.android.tiku.storage.dao.BoxVersionDao;
import com.lorlanex.android.tiku.storage.dao.CategoriesDao;
import com.lorlanex.android.tiku.storage.dao.CourseDao;
import com.lorlanex.android.tiku.storage.dao.CourseSecondDao;
import com.lorlanex.android.tiku.storage.dao.HomeItemDao;
import com.lorlanex.android.tiku.storage.sp.SpUtils;

public class MigrateV4ToV5 extends MigrationImpl {
    @Override
    public int getFromVersion() {
        return 4;
    }

    @Override
    public int getToVersion() {
        return 5;
    }

    @Override
    public IMigration getNextMigration() {
        return null;
    }

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        // Both creates are conditional and do not fail if the table already exists.
        BoxVersionDao.createTable(db, true);
        AnnounceDao.createTable(db, true);

        // 清空课程日期并删除课程相关表
        SpUtils.putValue(TikuApp.getInstance2(), "course_date","");

        // Both course tables are dropped and not recreated in this step; the categories table
        // created below takes their place.
        CourseDao.dropTable(db, true);
        CourseSecondDao.dropTable(db,true);
        // These two are cleared through the storage singletons, not through the db handle passed
        // in.
        QuestionBoxStorage.getInstance().deleteAll();
        PermissionStorage.getInstance().deleteAll();
        CategoriesDao.createTable(db, true);

        // Dropping first gives the home-item table the current layout and removes its rows.
        HomeItemDao.dropTable(db, true);
        HomeItemDao.createTable(db, true);

        return getToVersion();
    }
}

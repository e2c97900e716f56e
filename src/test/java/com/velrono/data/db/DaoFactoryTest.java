package com.velrono.data.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velrono.data.db.entity.DBCSProVideoDao;
import com.velrono.data.db.entity.DBLessonDao;
import com.velrono.data.db.entity.DBLessonRelationDao;
import com.velrono.data.db.entity.DBMaterialDetailInfoDao;
import com.velrono.data.db.entity.DBUserGoodsDao;
import com.velrono.data.db.entity.DaoMaster;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DaoFactoryTest {

    /**
     * A database left by version 22 of the schema is walked up to the current one and ends with
     * exactly the tables and columns that a new install creates.
     */
    @Test
    public void upgradeFromVersion22GivesTheCurrentSchema() {
        Context context = RuntimeEnvironment.getApplication();
        // An in-memory database with every table as a new install makes them; it holds the
        // expected schema.
        SQLiteDatabase fresh = SQLiteDatabase.create(null);
        DaoMaster.createAllTables(new StandardDatabase(fresh), false);

        // version 22: the current schema less what steps 22..28 add
        SQLiteDatabase old = context.openOrCreateDatabase("old.db", 0, null);
        // The old file starts from the current schema and is cut back, so tables the steps up from
        // 22 leave alone match by construction.
        DaoMaster.createAllTables(new StandardDatabase(old), false);
        for (String table : new String[]{"DBCSPRO_MATERIAL", "DBUPLOAD_STUDY_PATH_LOG", "DBJS", "DBLESSON_RECORD",
                "DBCOURSE_SCHEDULE_STAGE", "DBCOURSE_SCHEDULE_STAGE_GROUP", "DBCOURSE_SCHEDULE", "DBSCHEDULE_LESSON"}) {
            // Each of these tables must exist here, or execSQL throws; they are the ones the
            // upgrade steps create.
            old.execSQL("DROP TABLE " + table);
        }
        dropColumns(old, "DBLESSON", DBLessonDao.Properties.ExpectPublishTime);
        dropColumns(old, "DBCSPRO_VIDEO", DBCSProVideoDao.Properties.PathId, DBCSProVideoDao.Properties.StageName,
                DBCSProVideoDao.Properties.CategoryAlias, DBCSProVideoDao.Properties.Stage);
        dropColumns(old, "DBLESSON_RELATION", DBLessonRelationDao.Properties.LessonTitle);
        dropColumns(old, "DBUSER_GOODS", DBUserGoodsDao.Properties.ScheduleType);
        dropColumns(old, "DBMATERIAL_DETAIL_INFO", DBMaterialDetailInfoDao.Properties.GoodsName,
                DBMaterialDetailInfoDao.Properties.GoodsId, DBMaterialDetailInfoDao.Properties.ProductName,
                DBMaterialDetailInfoDao.Properties.ProductId, DBMaterialDetailInfoDao.Properties.ScheduleName,
                DBMaterialDetailInfoDao.Properties.ScheduleId, DBMaterialDetailInfoDao.Properties.ScheduleAlia,
                DBMaterialDetailInfoDao.Properties.StageGroupId, DBMaterialDetailInfoDao.Properties.StageGroupName,
                DBMaterialDetailInfoDao.Properties.StageId, DBMaterialDetailInfoDao.Properties.StageName);
        // The version is set by hand so the open helper sees 22 and runs every step up to
        // SCHEMA_VERSION.
        old.setVersion(22);
        // The file is closed so the helper opens it itself, as the app would.
        old.close();

        // ReleaseOpenHelper is an inner class of DaoFactory, so it is made from the factory
        // instance.
        SQLiteDatabase upgraded = DaoFactory.getInstance().new ReleaseOpenHelper(context, "old.db", null)
                .getWritableDatabase();
        assertEquals(DaoMaster.SCHEMA_VERSION, upgraded.getVersion());
        // Only table names and column names are compared; column types and order are not.
        assertEquals(schema(fresh), schema(upgraded));
    }

    /**
     * ALTER TABLE DROP COLUMN needs SQLite 3.35 or later. Names come from the DAO properties, so
     * they match what createAllTables made.
     */
    private static void dropColumns(SQLiteDatabase db, String table, Property... columns) {
        for (Property column : columns) {
            db.execSQL("ALTER TABLE " + table + " DROP COLUMN " + column.columnName);
        }
    }

    private static Map<String, TreeSet<String>> schema(SQLiteDatabase db) {
        Map<String, TreeSet<String>> tables = new TreeMap<>();
        // Only tables named DB…, so the two databases need not agree on SQLite's or Android's own
        // tables.
        try (Cursor t = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name LIKE 'DB%'", null)) {
            while (t.moveToNext()) {
                TreeSet<String> columns = new TreeSet<>();
                try (Cursor c = db.rawQuery("PRAGMA table_info(" + t.getString(0) + ")", null)) {
                    while (c.moveToNext()) {
                        columns.add(c.getString(1));
                    }
                }
                tables.put(t.getString(0), columns);
            }
        }
        return tables;
    }
}

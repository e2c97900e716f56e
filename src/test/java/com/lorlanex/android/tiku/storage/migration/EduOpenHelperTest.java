package com.lorlanex.android.tiku.storage.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.TikuTestEnv;
import com.lorlanex.android.tiku.storage.CategoriesStorage;
import com.lorlanex.android.tiku.storage.ChapterStorage;
import com.lorlanex.android.tiku.storage.KnowledgeStorage;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.dao.CategoriesDao;
import com.lorlanex.android.tiku.storage.dao.CategoryDao;
import com.lorlanex.android.tiku.storage.dao.ChapterDao;
import com.lorlanex.android.tiku.storage.dao.ChapterExerciseRecordDetailDao;
import com.lorlanex.android.tiku.storage.dao.ChapterOrPaperExerciseRecordDao;
import com.lorlanex.android.tiku.storage.dao.DaoMaster;
import com.lorlanex.android.tiku.storage.dao.DownloadFileDao;
import com.lorlanex.android.tiku.storage.dao.KnowledgeDao;
import com.lorlanex.android.tiku.storage.dao.SelectExamRecordDao;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** "db_edu" as the app opens it at start (TikuApp.initDb): created fresh, or upgraded step by step. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EduOpenHelperTest {

    /**
     * A database left by version 8 of the schema reaches version 15: the user's rows stay, the
     * columns of steps 7→9, 9→10 and 10→11 and the tables of the later steps are there, and the
     * upgrade is marked.
     */
    @Test
    public void databaseOfVersion8IsUpgradedKeepingItsRows() throws Exception {
        // The current schema is built first and then cut back to the shape version 8 had.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("db_edu");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        DaoMaster.createAllTables(old, false);
        // These are the columns the later steps add; the upgrade must put each of them back.
        withoutColumns(old, ChapterExerciseRecordDetailDao.TABLENAME, ChapterExerciseRecordDetailDao.Properties.Random_type.columnName);
        withoutColumns(old, CategoriesDao.TABLENAME, CategoriesDao.Properties.Alias.columnName);
        withoutColumns(old, ChapterDao.TABLENAME, ChapterDao.Properties.RightPercent.columnName);
        withoutColumns(old, KnowledgeDao.TABLENAME, KnowledgeDao.Properties.ErrTotal.columnName,
                KnowledgeDao.Properties.RightPercent.columnName);
        // Tables from later steps are dropped, because version 8 had none of them.
        CategoryDao.dropTable(old, true);
        DownloadFileDao.dropTable(old, true);
        SelectExamRecordDao.dropTable(old, true);
        ChapterOrPaperExerciseRecordDao.dropTable(old, true);
        old.execSQL("INSERT INTO CATEGORIES (ID, NAME, LEVEL) VALUES (5, 'accounting', 2)");
        old.execSQL("INSERT INTO CHAPTER (ID, NAME, PARENT_ID, BOX_ID_STRING) VALUES (3, 'ledger', 0, ',77,')");
        // With version 8 stored, opening runs onUpgrade from 8 to SCHEMA_VERSION instead of
        // onCreate.
        old.setVersion(8);
        // The file is closed so that the app opens it itself.
        old.close();

        TikuApp app = TikuTestEnv.withDb();

        // The upgrade mark is set only when an upgrade ran; the fresh install below leaves it
        // false.
        assertTrue(EduPrefStore.getInstance().isDbUpgraded(app));
        SQLiteDatabase db = TikuApp.getDbProxy().getDaoSession().getDatabase();
        assertEquals(DaoMaster.SCHEMA_VERSION, db.getVersion());
        assertTrue(columns(db, ChapterExerciseRecordDetailDao.TABLENAME).contains(
                ChapterExerciseRecordDetailDao.Properties.Random_type.columnName));

        Categories category = CategoriesStorage.getInstance().getById(5);
        assertEquals("accounting", category.getName());
        // The re-added column is null on the old row, and writing and reading it back proves the
        // column exists.
        assertNull(category.getAlias());
        category.setAlias("acc");
        TikuApp.getDbProxy().getCategoriesDao().update(category);
        assertEquals("acc", TikuApp.getDbProxy().getCategoriesDao().load(5L).getAlias());

        Chapter chapter = ChapterStorage.getInstance().getChapterById(3L);
        assertEquals("ledger", chapter.getName());
        // Updating rightPercent would fail if the step had not restored the column.
        chapter.setRightPercent(80);
        ChapterStorage.getInstance().updateChapter(chapter);
        assertEquals(1, ChapterStorage.getInstance().findByBoxIdString("77").size());

        Knowledge knowledge = new Knowledge();
        knowledge.setId(101L);
        // ErrTotal and RightPercent are both columns that the upgrade re-added to this table.
        knowledge.setErrTotal(4);
        knowledge.setRightPercent(60);
        KnowledgeStorage.getInstance().saveKnowledgeList(java.util.Collections.singletonList(knowledge));
        assertEquals(Integer.valueOf(4), KnowledgeStorage.getInstance().getById(101L).getErrTotal());

        ChapterOrPaperExerciseRecord record = new ChapterOrPaperExerciseRecord();
        record.setUid(1L);
        record.setType(0);
        record.setChapterIdOrPaperId(3L);
        TikuApp.getDbProxy().getChapterOrPaperExerciseRecordDao().insert(record);
        // The recreated tables are empty but usable: one insert gives a count of 1.
        assertEquals(1, TikuApp.getDbProxy().getChapterOrPaperExerciseRecordDao().count());
        assertEquals(0, TikuApp.getDbProxy().getDownloadFileDao().count());
        assertEquals(0, TikuApp.getDbProxy().getSelectExamRecordDao().count());
        assertEquals(0, TikuApp.getDbProxy().getCategoryDao().count());
    }

    /** A fresh install creates the schema, removes the old app's database and marks no upgrade. */
    @Test
    public void freshInstallRemovesTheOldAppDatabase() throws Exception {
        // An empty database under the old app's name; opening the app must delete it.
        File legacy = RuntimeEnvironment.getApplication().getDatabasePath("com.android.tiku");
        legacy.getParentFile().mkdirs();
        SQLiteDatabase.openOrCreateDatabase(legacy, null).close();

        TikuApp app = TikuTestEnv.withDb();

        assertFalse(legacy.exists());
        // Nothing was upgraded, so no mark is set.
        assertFalse(EduPrefStore.getInstance().isDbUpgraded(app));
        assertEquals(DaoMaster.SCHEMA_VERSION, TikuApp.getDbProxy().getDaoSession().getDatabase().getVersion());
        assertEquals(0, TikuApp.getDbProxy().getChapterOrPaperExerciseRecordDao().count());
    }

    /** Rebuilds a table as an older version had it: without the given columns (rows kept). */
    private static void withoutColumns(SQLiteDatabase db, String table, String... dropped) {
        List<String> kept = columns(db, table);
        for (String column : dropped) {
            // A name that is not in the list is ignored.
            kept.remove(column);
        }
        // The kept names are joined with commas, for example "ID,NAME,LEVEL".
        String list = android.text.TextUtils.join(",", kept);
        db.execSQL("CREATE TABLE OLD_" + table + " AS SELECT " + list + " FROM " + table);
        db.execSQL("DROP TABLE " + table);
        db.execSQL("ALTER TABLE OLD_" + table + " RENAME TO " + table);
    }

    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        }
        return names;
    }
}

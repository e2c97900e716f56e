/*
 * Opens the app database and upgrades it one step at a time. onUpgrade sets an upgrade flag in
 * preferences and stores the installed version in a field. migrate() then enters a fall-through
 * switch at that version, so every later step runs in order. Each step returns the version it
 * reached, and that value overwrites the field. A fresh install runs onCreate instead, which also
 * deletes a legacy database file.
 */
package com.lorlanex.android.tiku.storage.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.dao.DaoMaster;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.yy.android.educommon.log.YLog;

// Edu 通用数据库升级处理
public class EduOpenHelper extends DaoMaster.OpenHelper {
    /**
     * Shared by onUpgrade and migrate(). It must be set before migrate() runs, because the switch
     * reads this field rather than a parameter.
     */
    private int oldVersion;
    private Context context;

    public EduOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        this.context = context;
    }

    public void migrate(SQLiteDatabase db) {
        // 从旧版本开始逐级向下执行各个升级步骤（case 有意贯穿）
        YLog.info(this, "old version: " + oldVersion);
        switch (oldVersion) {
            case 1:
                oldVersion = new MigrateV1ToV2().migrate(db, oldVersion);
            case 2:
                oldVersion = new MigrateV2ToV3().migrate(db, oldVersion);
            case 3:
                oldVersion = new MigrateV3ToV4().migrate(db, oldVersion);
            case 4:
                oldVersion = new MigrateV4ToV5().migrate(db, oldVersion);
            case 5:
                oldVersion = new MigrateV5ToV6().migrate(db, oldVersion);
            case 6:
                oldVersion = new MigrateV6ToV7().migrate(db, oldVersion);
            // Versions 7 and 8 both enter the single 7-to-9 step.
            case 7:
            case 8:
                oldVersion = new MigrateV7ToV9().migrate(db, oldVersion);
            case 9:
                oldVersion = new MigrateV9ToV10().migrate(db, oldVersion);
            case 10:
                oldVersion = new MigrateV10ToV11().migrate(db, oldVersion);
            case 11:
                oldVersion = new MigrateV11ToV12().migrate(db, oldVersion);
            case 12:
                oldVersion = new MigrateV12ToV13().migrate(db, oldVersion);
            case 13:
                oldVersion = new MigrateV13ToV14().migrate(db, oldVersion);
            case 14:
                oldVersion = new MigrateV14ToV15().migrate(db, oldVersion);
            // Trace from 12: V12ToV13 returns 13, V13ToV14 returns 14, V14ToV15 returns 15, then
            // this break. Any version outside 1 to 14 does nothing.
            default:
                break;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
        // Runs after the parent's creation step. Context.deleteDatabase returns false when the
        // file is absent, so this does not throw on a first install.
        deleteTikuDatabase();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The flag is written before any step runs, so it stays set even if a step throws.
        // newVersion is not consulted.
        EduPrefStore.getInstance().setUpgradeDb(TikuApp.getInstance2(), true);
        this.oldVersion = oldVersion;
        migrate(db);
    }

    // 删除旧的“com.android.tiku”数据库
    public void deleteTikuDatabase() {
        context.deleteDatabase("com.android.tiku");
    }
}

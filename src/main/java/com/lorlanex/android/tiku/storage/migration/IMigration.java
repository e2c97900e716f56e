/*
 * Contract for one schema step: its source and target versions, the migration work, which returns
 * the version reached, and an optional follow-on step.
 */
package com.lorlanex.android.tiku.storage.migration;

import android.database.sqlite.SQLiteDatabase;

public interface IMigration {
    /**
     * 从哪个数据版本升级
     */
    public int getFromVersion();

    /**
     * 升级到的数据版本
     */
    public int getToVersion();

    /**
     * 升级逻辑
     */
    public int migrate(SQLiteDatabase db, int version);

    /**
     * 如果需要多级升级，可以返回下一级升级对象
     */
    public IMigration getNextMigration();
}

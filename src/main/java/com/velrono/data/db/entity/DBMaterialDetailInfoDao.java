/*
 * Maps DBMaterialDetailInfo objects to rows of the DBMATERIAL_DETAIL_INFO SQLite table by filling
 * in the hooks of greenDAO's AbstractDao. The static createTable and dropTable methods manage the
 * schema. The two bindValues overloads copy entity fields into 1-based statement parameters, and
 * the readKey and readEntity methods rebuild entities from 0-based cursor columns.
 * updateKeyAfterInsert, getKey and hasKey tie an entity's identity to its id column. Four
 * orderings must stay in step: the Property ordinals, the CREATE TABLE column list, the bind
 * indexes (ordinal plus one) and the cursor offsets (ordinal plus offset).
 */
package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Uses Long as the key type because the primary key is the nullable id column, and a null id marks
 * an entity with no row yet.
 */
public class DBMaterialDetailInfoDao extends AbstractDao<DBMaterialDetailInfo, Long> {

    /**
     * Must match the quoted table name written literally inside createTable and dropTable, since
     * those strings do not reuse this constant.
     */
    public static final String TABLENAME = "DBMATERIAL_DETAIL_INFO";

    /**
     * Each Property's first argument is its column position. Id is the only one flagged as primary
     * key, and its column name is lowercase "id" while all others are uppercase. Adding a column
     * means giving it the next ordinal and updating createTable, both bindValues overloads and
     * both readEntity methods.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property MaterialID = new Property(1, Long.class, "materialID", false, "MATERIAL_ID");
        public final static Property MaterialName = new Property(2, String.class, "materialName", false, "MATERIAL_NAME");
        public final static Property MaterialFileFormat = new Property(3, String.class, "materialFileFormat", false, "MATERIAL_FILE_FORMAT");
        public final static Property MaterialSizeByte = new Property(4, Long.class, "materialSizeByte", false, "MATERIAL_SIZE_BYTE");
        public final static Property MaterialDownloadUrl = new Property(5, String.class, "materialDownloadUrl", false, "MATERIAL_DOWNLOAD_URL");
        public final static Property MaterialUploadStatus = new Property(6, Integer.class, "materialUploadStatus", false, "MATERIAL_UPLOAD_STATUS");
        public final static Property MaterialFirstCategoryID = new Property(7, Integer.class, "materialFirstCategoryID", false, "MATERIAL_FIRST_CATEGORY_ID");
        public final static Property MaterialSecondCategoryID = new Property(8, Integer.class, "materialSecondCategoryID", false, "MATERIAL_SECOND_CATEGORY_ID");
        public final static Property MaterialCategoryID = new Property(9, Integer.class, "materialCategoryID", false, "MATERIAL_CATEGORY_ID");
        public final static Property MaterialGroupID = new Property(10, Long.class, "materialGroupID", false, "MATERIAL_GROUP_ID");
        public final static Property DownloadID = new Property(11, Long.class, "downloadID", false, "DOWNLOAD_ID");
        public final static Property UserID = new Property(12, Long.class, "userID", false, "USER_ID");
        public final static Property DbLessonID = new Property(13, Integer.class, "dbLessonID", false, "DB_LESSON_ID");
        /**
         * userType is the only primitive int property, so it can never be null. This matches its
         * NOT NULL column and the unconditional bind and read of position 14.
         */
        public final static Property UserType = new Property(14, int.class, "userType", false, "USER_TYPE");

        /**
         * Positions 15 to 25 come after userType, so their bind indexes are 16 to 26; for example,
         * StageName at ordinal 25 binds at index 26.
         */
        public final static Property GoodsId = new Property(15, Integer.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsName = new Property(16, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property ProductId = new Property(17, Integer.class, "productId", false, "PRODUCT_ID");
        public final static Property ProductName = new Property(18, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property ScheduleId = new Property(19, Integer.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property ScheduleName = new Property(20, String.class, "scheduleName", false, "SCHEDULE_NAME");
        public final static Property ScheduleAlia = new Property(21, String.class, "scheduleAlia", false, "SCHEDULE_ALIA");
        public final static Property StageGroupId = new Property(22, Integer.class, "stageGroupId", false, "STAGE_GROUP_ID");
        public final static Property StageGroupName = new Property(23, String.class, "stageGroupName", false, "STAGE_GROUP_NAME");
        public final static Property StageId = new Property(24, Integer.class, "stageId", false, "STAGE_ID");
        public final static Property StageName = new Property(25, String.class, "stageName", false, "STAGE_NAME");
    }

    public DBMaterialDetailInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session on to the base class, which keeps the session this DAO belongs to.
     */
    public DBMaterialDetailInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, running this against an existing table does nothing instead of
        // failing with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because id is INTEGER PRIMARY KEY AUTOINCREMENT, inserting with id left NULL makes
        // SQLite assign the row id, and AUTOINCREMENT stops ids of deleted rows from being handed
        // out again. USER_TYPE is the only column declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DBMATERIAL_DETAIL_INFO\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATERIAL_ID\" INTEGER," + // 1: materialID
                "\"MATERIAL_NAME\" TEXT," + // 2: materialName
                "\"MATERIAL_FILE_FORMAT\" TEXT," + // 3: materialFileFormat
                "\"MATERIAL_SIZE_BYTE\" INTEGER," + // 4: materialSizeByte
                "\"MATERIAL_DOWNLOAD_URL\" TEXT," + // 5: materialDownloadUrl
                "\"MATERIAL_UPLOAD_STATUS\" INTEGER," + // 6: materialUploadStatus
                "\"MATERIAL_FIRST_CATEGORY_ID\" INTEGER," + // 7: materialFirstCategoryID
                "\"MATERIAL_SECOND_CATEGORY_ID\" INTEGER," + // 8: materialSecondCategoryID
                "\"MATERIAL_CATEGORY_ID\" INTEGER," + // 9: materialCategoryID
                "\"MATERIAL_GROUP_ID\" INTEGER," + // 10: materialGroupID
                "\"DOWNLOAD_ID\" INTEGER," + // 11: downloadID
                "\"USER_ID\" INTEGER," + // 12: userID
                "\"DB_LESSON_ID\" INTEGER," + // 13: dbLessonID
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 14: userType
                "\"GOODS_ID\" INTEGER," + // 15: goodsId
                "\"GOODS_NAME\" TEXT," + // 16: goodsName
                "\"PRODUCT_ID\" INTEGER," + // 17: productId
                "\"PRODUCT_NAME\" TEXT," + // 18: productName
                "\"SCHEDULE_ID\" INTEGER," + // 19: scheduleId
                "\"SCHEDULE_NAME\" TEXT," + // 20: scheduleName
                "\"SCHEDULE_ALIA\" TEXT," + // 21: scheduleAlia
                "\"STAGE_GROUP_ID\" INTEGER," + // 22: stageGroupId
                "\"STAGE_GROUP_NAME\" TEXT," + // 23: stageGroupName
                "\"STAGE_ID\" INTEGER," + // 24: stageId
                "\"STAGE_NAME\" TEXT);"); // 25: stageName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that is not there throws an SQL error instead
        // of being ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBMATERIAL_DETAIL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBMaterialDetailInfo entity) {
        // Prepared statements are reused across entities. Since null fields are skipped rather
        // than bound, a missing clear would let a null field inherit the previous entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so on insert SQLite generates the key; for example,
        // the first row inserted into an empty table gets id 1.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long materialID = entity.getMaterialID();
        if (materialID != null) {
            stmt.bindLong(2, materialID);
        }

        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(3, materialName);
        }

        String materialFileFormat = entity.getMaterialFileFormat();
        if (materialFileFormat != null) {
            stmt.bindString(4, materialFileFormat);
        }

        Long materialSizeByte = entity.getMaterialSizeByte();
        if (materialSizeByte != null) {
            stmt.bindLong(5, materialSizeByte);
        }

        String materialDownloadUrl = entity.getMaterialDownloadUrl();
        if (materialDownloadUrl != null) {
            stmt.bindString(6, materialDownloadUrl);
        }

        Integer materialUploadStatus = entity.getMaterialUploadStatus();
        if (materialUploadStatus != null) {
            // Integer fields are bound with bindLong as well, so the int value is widened to long
            // and stored as an SQLite INTEGER.
            stmt.bindLong(7, materialUploadStatus);
        }

        Integer materialFirstCategoryID = entity.getMaterialFirstCategoryID();
        if (materialFirstCategoryID != null) {
            stmt.bindLong(8, materialFirstCategoryID);
        }

        Integer materialSecondCategoryID = entity.getMaterialSecondCategoryID();
        if (materialSecondCategoryID != null) {
            stmt.bindLong(9, materialSecondCategoryID);
        }

        Integer materialCategoryID = entity.getMaterialCategoryID();
        if (materialCategoryID != null) {
            stmt.bindLong(10, materialCategoryID);
        }

        Long materialGroupID = entity.getMaterialGroupID();
        if (materialGroupID != null) {
            stmt.bindLong(11, materialGroupID);
        }

        Long downloadID = entity.getDownloadID();
        if (downloadID != null) {
            stmt.bindLong(12, downloadID);
        }

        Long userID = entity.getUserID();
        if (userID != null) {
            stmt.bindLong(13, userID);
        }

        Integer dbLessonID = entity.getDbLessonID();
        if (dbLessonID != null) {
            stmt.bindLong(14, dbLessonID);
        }
        // Bound without a null check because getUserType returns a primitive, which keeps the NOT
        // NULL column always filled.
        stmt.bindLong(15, entity.getUserType());

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(16, goodsId);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(17, goodsName);
        }

        Integer productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(18, productId);
        }

        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(19, productName);
        }

        Integer scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(20, scheduleId);
        }

        String scheduleName = entity.getScheduleName();
        if (scheduleName != null) {
            stmt.bindString(21, scheduleName);
        }

        String scheduleAlia = entity.getScheduleAlia();
        if (scheduleAlia != null) {
            stmt.bindString(22, scheduleAlia);
        }

        Integer stageGroupId = entity.getStageGroupId();
        if (stageGroupId != null) {
            stmt.bindLong(23, stageGroupId);
        }

        String stageGroupName = entity.getStageGroupName();
        if (stageGroupName != null) {
            stmt.bindString(24, stageGroupName);
        }

        Integer stageId = entity.getStageId();
        if (stageId != null) {
            stmt.bindLong(25, stageId);
        }

        String stageName = entity.getStageName();
        if (stageName != null) {
            stmt.bindString(26, stageName);
        }

    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBMaterialDetailInfo entity) {
        // Clears the parameters for the same reason as in the other overload: a skipped null must
        // not keep a value left from an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long materialID = entity.getMaterialID();
        if (materialID != null) {
            stmt.bindLong(2, materialID);
        }

        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(3, materialName);
        }

        String materialFileFormat = entity.getMaterialFileFormat();
        if (materialFileFormat != null) {
            stmt.bindString(4, materialFileFormat);
        }

        Long materialSizeByte = entity.getMaterialSizeByte();
        if (materialSizeByte != null) {
            stmt.bindLong(5, materialSizeByte);
        }

        String materialDownloadUrl = entity.getMaterialDownloadUrl();
        if (materialDownloadUrl != null) {
            stmt.bindString(6, materialDownloadUrl);
        }

        Integer materialUploadStatus = entity.getMaterialUploadStatus();
        if (materialUploadStatus != null) {
            stmt.bindLong(7, materialUploadStatus);
        }

        Integer materialFirstCategoryID = entity.getMaterialFirstCategoryID();
        if (materialFirstCategoryID != null) {
            stmt.bindLong(8, materialFirstCategoryID);
        }

        Integer materialSecondCategoryID = entity.getMaterialSecondCategoryID();
        if (materialSecondCategoryID != null) {
            stmt.bindLong(9, materialSecondCategoryID);
        }

        Integer materialCategoryID = entity.getMaterialCategoryID();
        if (materialCategoryID != null) {
            stmt.bindLong(10, materialCategoryID);
        }

        Long materialGroupID = entity.getMaterialGroupID();
        if (materialGroupID != null) {
            stmt.bindLong(11, materialGroupID);
        }

        Long downloadID = entity.getDownloadID();
        if (downloadID != null) {
            stmt.bindLong(12, downloadID);
        }

        Long userID = entity.getUserID();
        if (userID != null) {
            stmt.bindLong(13, userID);
        }

        Integer dbLessonID = entity.getDbLessonID();
        if (dbLessonID != null) {
            stmt.bindLong(14, dbLessonID);
        }
        // Position 15 is always bound here too, matching the NOT NULL USER_TYPE column.
        stmt.bindLong(15, entity.getUserType());

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(16, goodsId);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(17, goodsName);
        }

        Integer productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(18, productId);
        }

        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(19, productName);
        }

        Integer scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(20, scheduleId);
        }

        String scheduleName = entity.getScheduleName();
        if (scheduleName != null) {
            stmt.bindString(21, scheduleName);
        }

        String scheduleAlia = entity.getScheduleAlia();
        if (scheduleAlia != null) {
            stmt.bindString(22, scheduleAlia);
        }

        Integer stageGroupId = entity.getStageGroupId();
        if (stageGroupId != null) {
            stmt.bindLong(23, stageGroupId);
        }

        String stageGroupName = entity.getStageGroupName();
        if (stageGroupName != null) {
            stmt.bindString(24, stageGroupName);
        }

        Integer stageId = entity.getStageId();
        if (stageId != null) {
            stmt.bindLong(25, stageId);
        }

        String stageName = entity.getStageName();
        if (stageName != null) {
            stmt.bindString(26, stageName);
        }

    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public DBMaterialDetailInfo readEntity(Cursor cursor, int offset) {
        // Passes the 26 columns to the entity's constructor in constructor order, which must match
        // the column order. With offset 0, stageName is read from cursor index 25. NULL columns
        // become null except userType, which is read without an isNull check because its column is
        // NOT NULL.
        DBMaterialDetailInfo entity = new DBMaterialDetailInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // materialID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // materialName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // materialFileFormat
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // materialSizeByte
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // materialDownloadUrl
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // materialUploadStatus
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // materialFirstCategoryID
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // materialSecondCategoryID
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // materialCategoryID
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // materialGroupID
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // downloadID
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // userID
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // dbLessonID
                cursor.getInt(offset + 14), // userType
                cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // goodsId
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // goodsName
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // productId
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // productName
                cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // scheduleId
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // scheduleName
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // scheduleAlia
                cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // stageGroupId
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // stageGroupName
                cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // stageId
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // stageName
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DBMaterialDetailInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMaterialID(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMaterialName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMaterialFileFormat(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMaterialSizeByte(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setMaterialDownloadUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMaterialUploadStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setMaterialFirstCategoryID(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setMaterialSecondCategoryID(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setMaterialCategoryID(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setMaterialGroupID(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setDownloadID(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setUserID(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setDbLessonID(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setUserType(cursor.getInt(offset + 14));
        entity.setGoodsId(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setGoodsName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setProductId(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setProductName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setScheduleId(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setScheduleName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setScheduleAlia(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setStageGroupId(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setStageGroupName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setStageId(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setStageName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));

    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(DBMaterialDetailInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(DBMaterialDetailInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBMaterialDetailInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * Maps DBUserGoods objects to rows of the DBUSER_GOODS SQLite table through the greenDAO
 * AbstractDao base class. The static methods create and drop the table. The bindValues overloads
 * write an entity's 33 fields into statement slots 1 to 33. The readKey and readEntity methods
 * turn a cursor row back into an entity. Properties describes the same columns for queries. One
 * rule holds everywhere: the column order in createTable, the bind index, the cursor offset and
 * the Property ordinal must agree, with bind index equal to ordinal plus one, so a column added or
 * moved in one place must change in all of them.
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
 * Long is the key type and matches the id column, which is the only primary key; it is null until
 * the row has been inserted or read from the database.
 */
public class DBUserGoodsDao extends AbstractDao<DBUserGoods, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable; the SQL strings repeat
     * the literal instead of using this constant.
     */
    public static final String TABLENAME = "DBUSER_GOODS";

    /**
     * Builds the DAO with only the table configuration and no session.
     */
    public DBUserGoodsDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also passes the owning session to the base class, alongside the same table configuration.
     */
    public DBUserGoodsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Builds the schema with "id" as INTEGER PRIMARY KEY AUTOINCREMENT, which makes it the SQLite
     * rowid and keeps SQLite from reusing ids of deleted rows. All other columns carry no NOT NULL
     * or default, so any of them may hold NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the clause makes the call do nothing on an existing table instead
        // of failing; it also means an existing table keeps its old columns, so a new column here
        // does not reach databases that already have the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The 33 columns appear in the same order as the Properties ordinals 0 to 32. The key
        // column is spelled lowercase "id", matching the column name given to Properties.Id, while
        // every other column is upper snake case.
        db.execSQL("CREATE TABLE " + constraint + "\"DBUSER_GOODS\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"FIRST_CATEGORY\" INTEGER," +
                "\"SECOND_CATEGORY\" INTEGER," +
                "\"BUY_TYPE\" INTEGER," +
                "\"START_TIME\" INTEGER," +
                "\"END_TIME\" INTEGER," +
                "\"STATUS\" INTEGER," +
                "\"RESOURCE\" TEXT," +
                "\"CREATE_TIME\" INTEGER," +
                "\"GOODS_NAME\" TEXT," +
                "\"GOODS_ID\" INTEGER," +
                "\"GOODS_GROUP_ID\" INTEGER," +
                "\"SIGN_STATUS\" INTEGER," +
                "\"LEARNING_TIME\" INTEGER," +
                "\"USER_ID\" INTEGER," +
                "\"SORT_ORDER\" INTEGER," +
                "\"GOODS_RESOURCE_TYPE\" INTEGER," +
                "\"GOODS_TYPE\" INTEGER," +
                "\"IS_GOODS_UP\" INTEGER," +
                "\"BUY_ORDER_ID\" INTEGER," +
                "\"VIDEO_PROGRESS\" TEXT," +
                "\"LIVE_PROGRESS\" TEXT," +
                "\"HOMEWORK_PROGRESS\" TEXT," +
                "\"PAPER_PROGRESS\" TEXT," +
                "\"AGREEMENT_NAME\" TEXT," +
                "\"GOOD_CATEGORY\" INTEGER," +
                "\"PRO_STUDY_PROGRESS\" TEXT," +
                "\"SUB_LIST_JSON\" TEXT," +
                "\"SUB_OBJECT_COUNT\" INTEGER," +
                "\"ROOT_GOODS_ID\" INTEGER," +
                "\"LAST_EXPIRE_DAY\" INTEGER," +
                "\"SECOND_CATEGORY_NAME\" TEXT," +
                "\"SCHEDULE_TYPE\" INTEGER);");
    }

    /**
     * Removes the table and all its rows; with ifExists false, dropping a table that is not there
     * makes execSQL fail with an SQL error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBUSER_GOODS\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity, one slot per column in table
     * order. A null field is skipped, so its slot stays NULL after the clearBindings call. For
     * example, an entity with id null and goodsId 42 leaves slot 1 NULL and binds 42 to slot 11
     * (GOODS_ID). Integer fields are widened to long by bindLong, and text fields go through
     * bindString.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBUserGoods entity) {
        // Clearing first matters because the same statement is bound again for the next entity;
        // without it a null field would keep the previous entity's value in that slot.
        stmt.clearBindings();

        Long id = entity.getId();
        // When id is null, slot 1 stays NULL, and inserting NULL into an INTEGER PRIMARY KEY
        // column makes SQLite choose a new rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer firstCategory = entity.getFirstCategory();
        if (firstCategory != null) {
            stmt.bindLong(2, firstCategory);
        }

        Integer secondCategory = entity.getSecondCategory();
        if (secondCategory != null) {
            stmt.bindLong(3, secondCategory);
        }

        Integer buyType = entity.getBuyType();
        if (buyType != null) {
            stmt.bindLong(4, buyType);
        }

        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(5, startTime);
        }

        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(6, endTime);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }

        String resource = entity.getResource();
        // Text columns are bound as strings, never as numbers; an empty string is stored as an
        // empty string, not as NULL.
        if (resource != null) {
            stmt.bindString(8, resource);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(9, createTime);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(10, goodsName);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(11, goodsId);
        }

        Integer goodsGroupId = entity.getGoodsGroupId();
        if (goodsGroupId != null) {
            stmt.bindLong(12, goodsGroupId);
        }

        Integer signStatus = entity.getSignStatus();
        if (signStatus != null) {
            stmt.bindLong(13, signStatus);
        }

        Long learningTime = entity.getLearningTime();
        if (learningTime != null) {
            stmt.bindLong(14, learningTime);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(15, userId);
        }

        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            stmt.bindLong(16, sortOrder);
        }

        Integer goodsResourceType = entity.getGoodsResourceType();
        if (goodsResourceType != null) {
            stmt.bindLong(17, goodsResourceType);
        }

        Integer goodsType = entity.getGoodsType();
        if (goodsType != null) {
            stmt.bindLong(18, goodsType);
        }

        Integer isGoodsUp = entity.getIsGoodsUp();
        if (isGoodsUp != null) {
            stmt.bindLong(19, isGoodsUp);
        }

        Long buyOrderId = entity.getBuyOrderId();
        if (buyOrderId != null) {
            stmt.bindLong(20, buyOrderId);
        }

        String videoProgress = entity.getVideoProgress();
        if (videoProgress != null) {
            stmt.bindString(21, videoProgress);
        }

        String liveProgress = entity.getLiveProgress();
        if (liveProgress != null) {
            stmt.bindString(22, liveProgress);
        }

        String homeworkProgress = entity.getHomeworkProgress();
        if (homeworkProgress != null) {
            stmt.bindString(23, homeworkProgress);
        }

        String paperProgress = entity.getPaperProgress();
        if (paperProgress != null) {
            stmt.bindString(24, paperProgress);
        }

        String agreementName = entity.getAgreementName();
        if (agreementName != null) {
            stmt.bindString(25, agreementName);
        }

        Integer goodCategory = entity.getGoodCategory();
        if (goodCategory != null) {
            stmt.bindLong(26, goodCategory);
        }

        String proStudyProgress = entity.getProStudyProgress();
        if (proStudyProgress != null) {
            stmt.bindString(27, proStudyProgress);
        }

        String subListJson = entity.getSubListJson();
        if (subListJson != null) {
            stmt.bindString(28, subListJson);
        }

        Integer subObjectCount = entity.getSubObjectCount();
        if (subObjectCount != null) {
            stmt.bindLong(29, subObjectCount);
        }

        Integer rootGoodsId = entity.getRootGoodsId();
        if (rootGoodsId != null) {
            stmt.bindLong(30, rootGoodsId);
        }

        Integer lastExpireDay = entity.getLastExpireDay();
        if (lastExpireDay != null) {
            stmt.bindLong(31, lastExpireDay);
        }

        String secondCategoryName = entity.getSecondCategoryName();
        if (secondCategoryName != null) {
            stmt.bindString(32, secondCategoryName);
        }

        // Last slot, 33, matches SCHEDULE_TYPE, the final column in createTable, and
        // Properties.ScheduleType with ordinal 32.
        Integer scheduleType = entity.getScheduleType();
        if (scheduleType != null) {
            stmt.bindLong(33, scheduleType);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for the raw Android SQLiteStatement; the
     * two must stay identical in slot numbers and null handling, or inserts would differ depending
     * on which statement type the base class uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBUserGoods entity) {
        // Same reason as above: clears earlier bindings so skipped null fields become NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer firstCategory = entity.getFirstCategory();
        if (firstCategory != null) {
            stmt.bindLong(2, firstCategory);
        }

        Integer secondCategory = entity.getSecondCategory();
        if (secondCategory != null) {
            stmt.bindLong(3, secondCategory);
        }

        Integer buyType = entity.getBuyType();
        if (buyType != null) {
            stmt.bindLong(4, buyType);
        }

        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(5, startTime);
        }

        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(6, endTime);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }

        String resource = entity.getResource();
        if (resource != null) {
            stmt.bindString(8, resource);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(9, createTime);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(10, goodsName);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(11, goodsId);
        }

        Integer goodsGroupId = entity.getGoodsGroupId();
        if (goodsGroupId != null) {
            stmt.bindLong(12, goodsGroupId);
        }

        Integer signStatus = entity.getSignStatus();
        if (signStatus != null) {
            stmt.bindLong(13, signStatus);
        }

        Long learningTime = entity.getLearningTime();
        if (learningTime != null) {
            stmt.bindLong(14, learningTime);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(15, userId);
        }

        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            stmt.bindLong(16, sortOrder);
        }

        Integer goodsResourceType = entity.getGoodsResourceType();
        if (goodsResourceType != null) {
            stmt.bindLong(17, goodsResourceType);
        }

        Integer goodsType = entity.getGoodsType();
        if (goodsType != null) {
            stmt.bindLong(18, goodsType);
        }

        Integer isGoodsUp = entity.getIsGoodsUp();
        if (isGoodsUp != null) {
            stmt.bindLong(19, isGoodsUp);
        }

        Long buyOrderId = entity.getBuyOrderId();
        if (buyOrderId != null) {
            stmt.bindLong(20, buyOrderId);
        }

        String videoProgress = entity.getVideoProgress();
        if (videoProgress != null) {
            stmt.bindString(21, videoProgress);
        }

        String liveProgress = entity.getLiveProgress();
        if (liveProgress != null) {
            stmt.bindString(22, liveProgress);
        }

        String homeworkProgress = entity.getHomeworkProgress();
        if (homeworkProgress != null) {
            stmt.bindString(23, homeworkProgress);
        }

        String paperProgress = entity.getPaperProgress();
        if (paperProgress != null) {
            stmt.bindString(24, paperProgress);
        }

        String agreementName = entity.getAgreementName();
        if (agreementName != null) {
            stmt.bindString(25, agreementName);
        }

        Integer goodCategory = entity.getGoodCategory();
        if (goodCategory != null) {
            stmt.bindLong(26, goodCategory);
        }

        String proStudyProgress = entity.getProStudyProgress();
        if (proStudyProgress != null) {
            stmt.bindString(27, proStudyProgress);
        }

        String subListJson = entity.getSubListJson();
        if (subListJson != null) {
            stmt.bindString(28, subListJson);
        }

        Integer subObjectCount = entity.getSubObjectCount();
        if (subObjectCount != null) {
            stmt.bindLong(29, subObjectCount);
        }

        Integer rootGoodsId = entity.getRootGoodsId();
        if (rootGoodsId != null) {
            stmt.bindLong(30, rootGoodsId);
        }

        Integer lastExpireDay = entity.getLastExpireDay();
        if (lastExpireDay != null) {
            stmt.bindLong(31, lastExpireDay);
        }

        String secondCategoryName = entity.getSecondCategoryName();
        if (secondCategoryName != null) {
            stmt.bindString(32, secondCategoryName);
        }

        Integer scheduleType = entity.getScheduleType();
        if (scheduleType != null) {
            stmt.bindLong(33, scheduleType);
        }
    }

    /**
     * The key is the first column of this entity's block in the cursor. offset is where that block
     * starts, which is 0 for a plain query on this table; a NULL id gives a null key rather than
     * 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from one cursor row by passing every column, at offset plus its ordinal,
     * to the DBUserGoods constructor. The constructor's parameter order must therefore match the
     * column order. Each isNull check keeps NULL as null, since Android's getInt and getLong
     * return 0 for a NULL column. Integer-typed fields such as goodsId are read with getInt and
     * Long-typed ones such as userId with getLong, following the Property types. For example, with
     * offset 0, column 10 holds goodsId and column 31 holds secondCategoryName.
     */
    @Override
    public DBUserGoods readEntity(Cursor cursor, int offset) {
        DBUserGoods entity = new DBUserGoods( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // firstCategory
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // secondCategory
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // buyType
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // startTime
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // endTime
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // status
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // resource
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // createTime
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // goodsName
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // goodsId
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // goodsGroupId
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // signStatus
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // learningTime
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // userId
                cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // sortOrder
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // goodsResourceType
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // goodsType
                cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // isGoodsUp
                cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // buyOrderId
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // videoProgress
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // liveProgress
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // homeworkProgress
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // paperProgress
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // agreementName
                cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // goodCategory
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // proStudyProgress
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // subListJson
                cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // subObjectCount
                cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // rootGoodsId
                cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // lastExpireDay
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // secondCategoryName
                cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32) // scheduleType
        );
        // The entity is returned fully populated, but nothing here registers it with the session;
        // any identity tracking is left to the caller in the base class.
        return entity;
    }

    /**
     * Refreshes an existing entity from a cursor row instead of creating one. Every field is
     * overwritten, including being set to null where the column is NULL, so local changes not yet
     * saved are lost.
     */
    @Override
    public void readEntity(Cursor cursor, DBUserGoods entity, int offset) {
        // The id is reread as well, so the entity takes the key of whatever row the cursor points
        // at.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFirstCategory(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSecondCategory(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setBuyType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setStartTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setEndTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setResource(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setGoodsName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGoodsId(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setGoodsGroupId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setSignStatus(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setLearningTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setUserId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setSortOrder(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setGoodsResourceType(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setGoodsType(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setIsGoodsUp(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setBuyOrderId(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setVideoProgress(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLiveProgress(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setHomeworkProgress(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPaperProgress(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAgreementName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setGoodCategory(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setProStudyProgress(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSubListJson(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSubObjectCount(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setRootGoodsId(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setLastExpireDay(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setSecondCategoryName(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // The last setter reads offset plus 32, the final column; a cursor with fewer columns from
        // offset on would fail here.
        entity.setScheduleType(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
    }

    /**
     * Called with the rowid that SQLite returned from the insert. Because id is an INTEGER PRIMARY
     * KEY, the rowid is the id, so it is stored on the entity for later updates and deletes. For
     * example, an insert that returns 57 leaves entity.getId() equal to 57 and returns 57.
     */
    @Override
    protected final Long updateKeyAfterInsert(DBUserGoods entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Null-safe: a null entity yields a null key instead of throwing, and an entity that was never
     * saved also yields null.
     */
    @Override
    public Long getKey(DBUserGoods entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already has an id; unlike getKey it dereferences the entity, so
     * the argument must be non-null.
     */
    @Override
    public boolean hasKey(DBUserGoods entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true declares that the entity has setters. That lets the DAO write the new key
     * back after an insert and refresh an existing instance through readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Property descriptors for building queries on this table. Each ordinal equals the cursor
     * offset used by readEntity and is one less than the bind slot. Each column name must match
     * createTable exactly.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key, and the only column with a lowercase name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property FirstCategory = new Property(1, Integer.class, "firstCategory", false, "FIRST_CATEGORY");
        public final static Property SecondCategory = new Property(2, Integer.class, "secondCategory", false, "SECOND_CATEGORY");
        public final static Property BuyType = new Property(3, Integer.class, "buyType", false, "BUY_TYPE");
        public final static Property StartTime = new Property(4, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(5, Long.class, "endTime", false, "END_TIME");
        public final static Property Status = new Property(6, Integer.class, "status", false, "STATUS");
        public final static Property Resource = new Property(7, String.class, "resource", false, "RESOURCE");
        public final static Property CreateTime = new Property(8, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property GoodsName = new Property(9, String.class, "goodsName", false, "GOODS_NAME");
        //商品id
        public final static Property GoodsId = new Property(10, Integer.class, "goodsId", false, "GOODS_ID");
        /**
         * Integer property, so group ids are limited to the 32-bit range like goodsId.
         */
        public final static Property GoodsGroupId = new Property(11, Integer.class, "goodsGroupId", false, "GOODS_GROUP_ID");
        public final static Property SignStatus = new Property(12, Integer.class, "signStatus", false, "SIGN_STATUS");
        public final static Property LearningTime = new Property(13, Long.class, "learningTime", false, "LEARNING_TIME");
        public final static Property UserId = new Property(14, Long.class, "userId", false, "USER_ID");
        public final static Property SortOrder = new Property(15, Integer.class, "sortOrder", false, "SORT_ORDER");
        public final static Property GoodsResourceType = new Property(16, Integer.class, "goodsResourceType", false, "GOODS_RESOURCE_TYPE");
        public final static Property GoodsType = new Property(17, Integer.class, "goodsType", false, "GOODS_TYPE");
        public final static Property IsGoodsUp = new Property(18, Integer.class, "isGoodsUp", false, "IS_GOODS_UP");
        /**
         * Declared Long and read with getLong, unlike the Integer goods ids.
         */
        public final static Property BuyOrderId = new Property(19, Long.class, "buyOrderId", false, "BUY_ORDER_ID");
        public final static Property VideoProgress = new Property(20, String.class, "videoProgress", false, "VIDEO_PROGRESS");
        public final static Property LiveProgress = new Property(21, String.class, "liveProgress", false, "LIVE_PROGRESS");
        public final static Property HomeworkProgress = new Property(22, String.class, "homeworkProgress", false, "HOMEWORK_PROGRESS");
        public final static Property PaperProgress = new Property(23, String.class, "paperProgress", false, "PAPER_PROGRESS");
        public final static Property AgreementName = new Property(24, String.class, "agreementName", false, "AGREEMENT_NAME");
        //课程类型
        public final static Property GoodCategory = new Property(25, Integer.class, "goodCategory", false, "GOOD_CATEGORY");
        public final static Property ProStudyProgress = new Property(26, String.class, "proStudyProgress", false, "PRO_STUDY_PROGRESS");
        //子商品列表
        public final static Property SubListJson = new Property(27, String.class, "subListJson", false, "SUB_LIST_JSON");
        //子商品的数量
        public final static Property SubObjectCount = new Property(28, Integer.class, "subObjectCount", false, "SUB_OBJECT_COUNT");
        //父商品id
        public final static Property RootGoodsId = new Property(29, Integer.class, "rootGoodsId", false, "ROOT_GOODS_ID");
        /**
         * Integer ordinal 30, read with getInt at offset plus 30 and bound at slot 31.
         */
        public final static Property LastExpireDay = new Property(30, Integer.class, "lastExpireDay", false, "LAST_EXPIRE_DAY");
        //课程二级分类名称
        public final static Property SecondCategoryName = new Property(31, String.class, "secondCategoryName", false, "SECOND_CATEGORY_NAME");
        /**
         * Final ordinal 32; any new property must come after it and go at the end of createTable
         * as well.
         */
        public final static Property ScheduleType = new Property(32, Integer.class, "scheduleType", false, "SCHEDULE_TYPE");
    }

}

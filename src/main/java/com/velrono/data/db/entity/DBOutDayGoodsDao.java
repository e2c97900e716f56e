package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBOUT_DAY_GOODS".
 */
public class DBOutDayGoodsDao extends AbstractDao<DBOutDayGoods, Long> {

    public static final String TABLENAME = "DBOUT_DAY_GOODS";

    /**
     * Properties of entity DBOutDayGoods.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 12 must match the column order in createTable and the offsets in
         * readEntity. The bind index is the ordinal plus one, for example UserId at 12 binds slot
         * 13.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GoodsId = new Property(1, Integer.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsName = new Property(2, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property BuyOrderId = new Property(3, Long.class, "buyOrderId", false, "BUY_ORDER_ID");
        public final static Property BuyType = new Property(4, Integer.class, "buyType", false, "BUY_TYPE");
        public final static Property SecondCategoryId = new Property(5, Integer.class, "secondCategoryId", false, "SECOND_CATEGORY_ID");
        public final static Property StartTime = new Property(6, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(7, Long.class, "endTime", false, "END_TIME");
        public final static Property LastExpireDay = new Property(8, Integer.class, "lastExpireDay", false, "LAST_EXPIRE_DAY");
        public final static Property GoodsType = new Property(9, Integer.class, "goodsType", false, "GOODS_TYPE");
        public final static Property ExtendParam = new Property(10, String.class, "extendParam", false, "EXTEND_PARAM");
        public final static Property ExtendIntParam = new Property(11, Integer.class, "extendIntParam", false, "EXTEND_INT_PARAM");
        public final static Property UserId = new Property(12, Long.class, "userId", false, "USER_ID");
    }

    public DBOutDayGoodsDao(DaoConfig config) {
        super(config);
    }

    public DBOutDayGoodsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except _id is nullable. A null field is stored as NULL and read back as
        // null.
        db.execSQL("CREATE TABLE " + constraint + "\"DBOUT_DAY_GOODS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GOODS_ID\" INTEGER ," + // 1: goodsId
                "\"GOODS_NAME\" TEXT ," + // 2: goodsName
                "\"BUY_ORDER_ID\" INTEGER ," + // 3: buyOrderId
                "\"BUY_TYPE\" INTEGER ," + // 4: buyType
                "\"SECOND_CATEGORY_ID\" INTEGER ," + // 5: secondCategoryId
                "\"START_TIME\" INTEGER ," + // 6: startTime
                "\"END_TIME\" INTEGER ," + // 7: endTime
                "\"LAST_EXPIRE_DAY\" INTEGER ," + // 8: lastExpireDay
                "\"GOODS_TYPE\" INTEGER ," + // 9: goodsType
                "\"EXTEND_PARAM\" TEXT ," + // 10: extendParam
                "\"EXTEND_INT_PARAM\" INTEGER ," + // 11: extendIntParam
                "\"USER_ID\" INTEGER);"); // 12: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBOUT_DAY_GOODS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBOutDayGoods entity) {
        // A null field skips its bind. Clearing first stops a reused statement from keeping the
        // last entity's value in that slot.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            // Integer fields are widened to long for binding and read back with getInt. A value
            // stays intact because it started as an int.
            stmt.bindLong(2, goodsId);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(3, goodsName);
        }

        Long buyOrderId = entity.getBuyOrderId();
        if (buyOrderId != null) {
            stmt.bindLong(4, buyOrderId);
        }

        Integer buyType = entity.getBuyType();
        if (buyType != null) {
            stmt.bindLong(5, buyType);
        }

        Integer secondCategoryId = entity.getSecondCategoryId();
        if (secondCategoryId != null) {
            stmt.bindLong(6, secondCategoryId);
        }

        Long startTime = entity.getStartTime();
        if (startTime != null) {
            // The timestamps are stored as the raw Long the entity holds. No unit conversion
            // happens here.
            stmt.bindLong(7, startTime);
        }

        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(8, endTime);
        }

        Integer lastExpireDay = entity.getLastExpireDay();
        if (lastExpireDay != null) {
            stmt.bindLong(9, lastExpireDay);
        }

        Integer goodsType = entity.getGoodsType();
        if (goodsType != null) {
            stmt.bindLong(10, goodsType);
        }

        String extendParam = entity.getExtendParam();
        if (extendParam != null) {
            stmt.bindString(11, extendParam);
        }

        Integer extendIntParam = entity.getExtendIntParam();
        if (extendIntParam != null) {
            stmt.bindLong(12, extendIntParam);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(13, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBOutDayGoods entity) {
        // This overload must bind exactly the slots of the DatabaseStatement version above. Keep
        // the two in step when adding a column.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(2, goodsId);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(3, goodsName);
        }

        Long buyOrderId = entity.getBuyOrderId();
        if (buyOrderId != null) {
            stmt.bindLong(4, buyOrderId);
        }

        Integer buyType = entity.getBuyType();
        if (buyType != null) {
            stmt.bindLong(5, buyType);
        }

        Integer secondCategoryId = entity.getSecondCategoryId();
        if (secondCategoryId != null) {
            stmt.bindLong(6, secondCategoryId);
        }

        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(7, startTime);
        }

        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(8, endTime);
        }

        Integer lastExpireDay = entity.getLastExpireDay();
        if (lastExpireDay != null) {
            stmt.bindLong(9, lastExpireDay);
        }

        Integer goodsType = entity.getGoodsType();
        if (goodsType != null) {
            stmt.bindLong(10, goodsType);
        }

        String extendParam = entity.getExtendParam();
        if (extendParam != null) {
            stmt.bindString(11, extendParam);
        }

        Integer extendIntParam = entity.getExtendIntParam();
        if (extendIntParam != null) {
            stmt.bindLong(12, extendIntParam);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(13, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0, matching the Id ordinal.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBOutDayGoods readEntity(Cursor cursor, int offset) {
        // Arguments follow columns 0 to 12 and must stay in the DBOutDayGoods constructor's
        // parameter order. A swap between two Integer or two Long columns would still compile.
        DBOutDayGoods entity = new DBOutDayGoods( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // goodsId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // goodsName
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // buyOrderId
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // buyType
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // secondCategoryId
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // startTime
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // endTime
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // lastExpireDay
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // goodsType
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // extendParam
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // extendIntParam
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // userId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBOutDayGoods entity, int offset) {
        // Every field is overwritten, so a NULL column resets a field the entity already held to
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodsId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setGoodsName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBuyOrderId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setBuyType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSecondCategoryId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setStartTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setEndTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setLastExpireDay(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setGoodsType(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setExtendParam(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExtendIntParam(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setUserId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBOutDayGoods entity, long rowId) {
        // The generated row id is stored on the entity so it can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBOutDayGoods entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBOutDayGoods entity) {
        // Unlike getKey, this throws on a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls write changed fields back to an existing row.
        return true;
    }

}

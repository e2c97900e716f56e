package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBUSER_GOODS_CATEGORY".
 */
public class DBUserGoodsCategoryDao extends AbstractDao<DBUserGoodsCategory, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "DBUSER_GOODS_CATEGORY";

    /**
     * Properties of entity DBUserGoodsCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal equals the column position in createTable and the cursor offset in readEntity;
         * the bind index is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GoodsId = new Property(1, Integer.class, "goodsId", false, "GOODS_ID");
        public final static Property FirstCategory = new Property(2, Integer.class, "firstCategory", false, "FIRST_CATEGORY");
        public final static Property SecondCategory = new Property(3, Integer.class, "secondCategory", false, "SECOND_CATEGORY");
        public final static Property CategoryId = new Property(4, Integer.class, "categoryId", false, "CATEGORY_ID");
        /**
         * Product ids are held in one TEXT value; this DAO stores and returns the string unchanged
         * and never splits it.
         */
        public final static Property ProductIds = new Property(5, String.class, "productIds", false, "PRODUCT_IDS");
        public final static Property LearningTime = new Property(6, Long.class, "learningTime", false, "LEARNING_TIME");
        public final static Property UserId = new Property(7, Long.class, "userId", false, "USER_ID");
    }

    public DBUserGoodsCategoryDao(DaoConfig config) {
        super(config);
    }

    public DBUserGoodsCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column but _id is constrained, so every boxed field may be stored and read back as
        // null.
        db.execSQL("CREATE TABLE " + constraint + "\"DBUSER_GOODS_CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GOODS_ID\" INTEGER ," + // 1: goodsId
                "\"FIRST_CATEGORY\" INTEGER ," + // 2: firstCategory
                "\"SECOND_CATEGORY\" INTEGER ," + // 3: secondCategory
                "\"CATEGORY_ID\" INTEGER ," + // 4: categoryId
                "\"PRODUCT_IDS\" TEXT ," + // 5: productIds
                "\"LEARNING_TIME\" INTEGER ," + // 6: learningTime
                "\"USER_ID\" INTEGER);"); // 7: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBUSER_GOODS_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBUserGoodsCategory entity) {
        // Needed because null fields are skipped, not bound; without it a reused statement would
        // carry the previous entity's value into this row.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite assigns a new row id on insert.
            stmt.bindLong(1, id);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(2, goodsId);
        }

        Integer firstCategory = entity.getFirstCategory();
        if (firstCategory != null) {
            stmt.bindLong(3, firstCategory);
        }

        Integer secondCategory = entity.getSecondCategory();
        if (secondCategory != null) {
            stmt.bindLong(4, secondCategory);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(5, categoryId);
        }

        String productIds = entity.getProductIds();
        if (productIds != null) {
            stmt.bindString(6, productIds);
        }

        Long learningTime = entity.getLearningTime();
        if (learningTime != null) {
            stmt.bindLong(7, learningTime);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(8, userId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload; keep both in step when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBUserGoodsCategory entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(2, goodsId);
        }

        Integer firstCategory = entity.getFirstCategory();
        if (firstCategory != null) {
            stmt.bindLong(3, firstCategory);
        }

        Integer secondCategory = entity.getSecondCategory();
        if (secondCategory != null) {
            stmt.bindLong(4, secondCategory);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(5, categoryId);
        }

        String productIds = entity.getProductIds();
        if (productIds != null) {
            stmt.bindString(6, productIds);
        }

        Long learningTime = entity.getLearningTime();
        if (learningTime != null) {
            stmt.bindLong(7, learningTime);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(8, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBUserGoodsCategory readEntity(Cursor cursor, int offset) {
        // Arguments are positional and must follow the DBUserGoodsCategory constructor's parameter
        // order.
        DBUserGoodsCategory entity = new DBUserGoodsCategory( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // goodsId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // firstCategory
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // secondCategory
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // categoryId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // productIds
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // learningTime
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // userId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBUserGoodsCategory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodsId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setFirstCategory(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSecondCategory(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCategoryId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setProductIds(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLearningTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setUserId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBUserGoodsCategory entity, long rowId) {
        // Storing the row id makes hasKey true, so the next save updates rather than inserts.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBUserGoodsCategory entity) {
        // Returns null for a null entity; hasKey below has no such check.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBUserGoodsCategory entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

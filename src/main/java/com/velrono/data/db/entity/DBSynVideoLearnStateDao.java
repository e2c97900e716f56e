/*
 * Maps DBSynVideoLearnState objects to the DBSYN_VIDEO_LEARN_STATE SQLite table for greenDAO's
 * AbstractDao. The Properties ordinals fix one column order. createTable, both bindValues
 * overloads (statement parameter = ordinal + 1) and both readEntity methods (cursor column =
 * offset + ordinal) all use that same order, so a column change must be made in all of them
 * together. On insert the entity is bound, the statement runs, and updateKeyAfterInsert stores the
 * new row id as the entity's id.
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
 * DAO for table "DBSYN_VIDEO_LEARN_STATE".
*/
public class DBSynVideoLearnStateDao extends AbstractDao<DBSynVideoLearnState, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "DBSYN_VIDEO_LEARN_STATE";

    /**
     * Properties of entity DBSynVideoLearnState.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, read by readKey and written back by updateKeyAfterInsert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property LessonId = new Property(1, Integer.class, "lessonId", false, "LESSON_ID");
        public final static Property ProductId = new Property(2, Integer.class, "productId", false, "PRODUCT_ID");
        public final static Property GoodsId = new Property(3, Integer.class, "goodsId", false, "GOODS_ID");
        public final static Property TotalLearnTime = new Property(4, Long.class, "totalLearnTime", false, "TOTAL_LEARN_TIME");
        public final static Property LessonLearnState = new Property(5, Integer.class, "lessonLearnState", false, "LESSON_LEARN_STATE");
        public final static Property LessonLength = new Property(6, Long.class, "lessonLength", false, "LESSON_LENGTH");
        public final static Property LessonLastFrameState = new Property(7, Integer.class, "lessonLastFrameState", false, "LESSON_LAST_FRAME_STATE");
    }


    public DBSynVideoLearnStateDao(DaoConfig config) {
        super(config);
    }
    
    public DBSynVideoLearnStateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // while the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes id an alias for SQLite's rowid, so an unbound id gets a new
        // value. AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"DBSYN_VIDEO_LEARN_STATE\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LESSON_ID\" INTEGER," + // 1: lessonId
                "\"PRODUCT_ID\" INTEGER," + // 2: productId
                "\"GOODS_ID\" INTEGER," + // 3: goodsId
                "\"TOTAL_LEARN_TIME\" INTEGER," + // 4: totalLearnTime
                "\"LESSON_LEARN_STATE\" INTEGER," + // 5: lessonLearnState
                "\"LESSON_LENGTH\" INTEGER," + // 6: lessonLength
                "\"LESSON_LAST_FRAME_STATE\" INTEGER);"); // 7: lessonLastFrameState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBSYN_VIDEO_LEARN_STATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBSynVideoLearnState entity) {
        // Old bindings are cleared first so that a null field leaves its parameter unbound. SQLite
        // then stores NULL instead of whatever a previous use of the statement bound there.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite generates the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer lessonId = entity.getLessonId();
        if (lessonId != null) {
            // Integer fields are widened to long for bindLong. The parameter index is the property
            // ordinal plus one: lessonId has ordinal 1 and binds to parameter 2.
            stmt.bindLong(2, lessonId);
        }
 
        Integer productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(3, productId);
        }
 
        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(4, goodsId);
        }
 
        Long totalLearnTime = entity.getTotalLearnTime();
        if (totalLearnTime != null) {
            stmt.bindLong(5, totalLearnTime);
        }
 
        Integer lessonLearnState = entity.getLessonLearnState();
        if (lessonLearnState != null) {
            stmt.bindLong(6, lessonLearnState);
        }
 
        Long lessonLength = entity.getLessonLength();
        if (lessonLength != null) {
            stmt.bindLong(7, lessonLength);
        }
 
        Integer lessonLastFrameState = entity.getLessonLastFrameState();
        if (lessonLastFrameState != null) {
            stmt.bindLong(8, lessonLastFrameState);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBSynVideoLearnState entity) {
        // Gives the same bindings as the DatabaseStatement overload, but for a raw Android
        // SQLiteStatement; the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(2, lessonId);
        }
 
        Integer productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(3, productId);
        }
 
        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(4, goodsId);
        }
 
        Long totalLearnTime = entity.getTotalLearnTime();
        if (totalLearnTime != null) {
            stmt.bindLong(5, totalLearnTime);
        }
 
        Integer lessonLearnState = entity.getLessonLearnState();
        if (lessonLearnState != null) {
            stmt.bindLong(6, lessonLearnState);
        }
 
        Long lessonLength = entity.getLessonLength();
        if (lessonLength != null) {
            stmt.bindLong(7, lessonLength);
        }
 
        Integer lessonLastFrameState = entity.getLessonLastFrameState();
        if (lessonLastFrameState != null) {
            stmt.bindLong(8, lessonLastFrameState);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, and offset is where they start in the
        // cursor row, for example 0 for a plain select.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DBSynVideoLearnState readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal; with offset 3, lessonId comes from
        // column 4. isNull is checked first so that NULL stays null rather than turning into 0
        // from getInt or getLong.
        DBSynVideoLearnState entity = new DBSynVideoLearnState( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // lessonId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // productId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // goodsId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // totalLearnTime
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // lessonLearnState
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // lessonLength
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // lessonLastFrameState
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBSynVideoLearnState entity, int offset) {
        // Refills an existing entity with the same column mapping and overwrites every field,
        // including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLessonId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setProductId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setGoodsId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTotalLearnTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setLessonLearnState(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLessonLength(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setLessonLastFrameState(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DBSynVideoLearnState entity, long rowId) {
        // rowId is the value SQLite gave the new row. Because id aliases the rowid, this value is
        // the primary key, and it is stored back into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DBSynVideoLearnState entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBSynVideoLearnState entity) {
        // Expects a non-null entity; an entity whose id is null counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks these entities as updatable for AbstractDao.
        return true;
    }

}

package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBCOURSE_RELATION".
 */
public class DBCourseRelationDao extends AbstractDao<DBCourseRelation, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable, since queries built from
     * Properties target this name.
     */
    public static final String TABLENAME = "DBCOURSE_RELATION";

    /**
     * Properties of entity DBCourseRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal. It is also the column's position in createTable and
         * the cursor offset read in readEntity, and it is one less than the bind index. Id is
         * ordinal 0 and binds at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GoodsId = new Property(1, Integer.class, "goodsId", false, "GOODS_ID");
        public final static Property CategoryId = new Property(2, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CourseId = new Property(3, Integer.class, "courseId", false, "COURSE_ID");
        public final static Property CourseName = new Property(4, String.class, "courseName", false, "COURSE_NAME");
        public final static Property CourseDownloadType = new Property(5, Integer.class, "courseDownloadType", false, "COURSE_DOWNLOAD_TYPE");
    }

    public DBCourseRelationDao(DaoConfig config) {
        super(config);
    }

    public DBCourseRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If ifNotExists is false and the table already exists, SQLite rejects the statement.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBCOURSE_RELATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GOODS_ID\" INTEGER ," + // 1: goodsId
                "\"CATEGORY_ID\" INTEGER ," + // 2: categoryId
                "\"COURSE_ID\" INTEGER ," + // 3: courseId
                "\"COURSE_NAME\" TEXT ," + // 4: courseName
                "\"COURSE_DOWNLOAD_TYPE\" INTEGER);"); // 5: courseDownloadType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCOURSE_RELATION\"";
        db.execSQL(sql);
    }

    /**
     * Statement parameters are 1-based, so each value binds at its ordinal plus one. For example,
     * courseDownloadType is ordinal 5 and binds at index 6.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCourseRelation entity) {
        // The statement is reused across entities. Clearing it first means a null field is left
        // NULL instead of keeping the value bound for the previous entity.
        stmt.clearBindings();

        // A null id is left unbound, so the insert stores NULL and AUTOINCREMENT assigns a new row
        // id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(2, goodsId);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(3, categoryId);
        }

        Integer courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(4, courseId);
        }

        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(5, courseName);
        }

        Integer courseDownloadType = entity.getCourseDownloadType();
        if (courseDownloadType != null) {
            stmt.bindLong(6, courseDownloadType);
        }
    }

    /**
     * Must bind the same indexes in the same order as the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCourseRelation entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(2, goodsId);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(3, categoryId);
        }

        Integer courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(4, courseId);
        }

        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(5, courseName);
        }

        Integer courseDownloadType = entity.getCourseDownloadType();
        if (courseDownloadType != null) {
            stmt.bindLong(6, courseDownloadType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Columns are read starting at offset, so the row may carry other columns ahead of this
     * entity's. Each SQL NULL becomes a Java null, not 0 or an empty string.
     */
    @Override
    public DBCourseRelation readEntity(Cursor cursor, int offset) {
        DBCourseRelation entity = new DBCourseRelation( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // goodsId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // categoryId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // courseId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // courseName
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // courseDownloadType
        );
        return entity;
    }

    /**
     * Refills an existing instance in place, using the same column layout as the constructor form
     * above.
     */
    @Override
    public void readEntity(Cursor cursor, DBCourseRelation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodsId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCategoryId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCourseId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCourseName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCourseDownloadType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
    }

    /**
     * Copies the row id assigned by SQLite into the entity so that later updates and deletes can
     * find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(DBCourseRelation entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBCourseRelation entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this method does not accept a null entity.
     */
    @Override
    public boolean hasKey(DBCourseRelation entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows rows of this entity to be updated, not only inserted and read.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

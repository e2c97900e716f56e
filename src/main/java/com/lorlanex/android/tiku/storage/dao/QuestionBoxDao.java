/*
 * Maps QuestionBox objects to the sixteen-column QuestionBox table for AbstractDao, keyed by the
 * Long _id column, and adds one query that lists boxes by course second id. bindValues writes an
 * entity into a prepared statement in column order, and readKey and the two readEntity methods
 * read a cursor row back starting at a given offset. The Property ordinals, the column order in
 * createTable, the bind indices (ordinal plus one) and the cursor offsets must stay in step.
 * Boolean fields are kept as INTEGER 1 or 0, and most columns allow NULL, but COURSE_SECOND_ID is
 * NOT NULL and backed by a primitive long, so it is always written and read without a null check.
 * The list query is built once, cached in a field and rerun on each call with a new parameter.
 */
package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.QuestionBox;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

/**
 * DAO for table "QuestionBox".
*/
public class QuestionBoxDao extends AbstractDao<QuestionBox, Long> {

    /**
     * Unlike the upper-case column names, this table name is mixed case; it is quoted the same way
     * in createTable and dropTable.
     */
    public static final String TABLENAME = "QuestionBox";

    /**
     * Properties of entity QuestionBox.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key property maps to the column _id rather than ID, and the true argument marks it
         * as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property First_category = new Property(2, Integer.class, "first_category", false, "FIRST_CATEGORY");
        public final static Property Second_category = new Property(3, Integer.class, "second_category", false, "SECOND_CATEGORY");
        public final static Property Category_id = new Property(4, Integer.class, "category_id", false, "CATEGORY_ID");
        public final static Property Sch_id = new Property(5, Integer.class, "sch_id", false, "SCH_ID");
        public final static Property State = new Property(6, Integer.class, "state", false, "STATE");
        public final static Property Create_by = new Property(7, Integer.class, "create_by", false, "CREATE_BY");
        public final static Property Update_by = new Property(8, Integer.class, "update_by", false, "UPDATE_BY");
        public final static Property Create_date = new Property(9, Long.class, "create_date", false, "CREATE_DATE");
        public final static Property Update_date = new Property(10, Long.class, "update_date", false, "UPDATE_DATE");
        public final static Property Del_flag = new Property(11, String.class, "del_flag", false, "DEL_FLAG");
        /**
         * Boolean properties are stored as INTEGER, through the 1/0 conversion in bindValues and
         * readEntity.
         */
        public final static Property Is_new_record = new Property(12, Boolean.class, "is_new_record", false, "IS_NEW_RECORD");
        public final static Property IsSelected = new Property(13, Boolean.class, "isSelected", false, "IS_SELECTED");
        public final static Property Permission = new Property(14, Integer.class, "permission", false, "PERMISSION");
        /**
         * This is the only property with a primitive type (long.class), matching the NOT NULL
         * column; its ordinal 15 gives bind index 16 and cursor offset + 15.
         */
        public final static Property CourseSecondId = new Property(15, long.class, "courseSecondId", false, "COURSE_SECOND_ID");
    }

    /**
     * Cached list query for _queryCourseSecond_QuestionBoxes; it stays null until the first call
     * and is then shared by every later call.
     */
    private Query<QuestionBox> courseSecond_QuestionBoxesQuery;

    public QuestionBoxDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionBoxDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Creating a table that already exists fails unless ifNotExists is true, which adds IF NOT
        // EXISTS.
        db.execSQL("CREATE TABLE " + constraint + "\"QuestionBox\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"FIRST_CATEGORY\" INTEGER," + // 2: first_category
                "\"SECOND_CATEGORY\" INTEGER," + // 3: second_category
                "\"CATEGORY_ID\" INTEGER," + // 4: category_id
                "\"SCH_ID\" INTEGER," + // 5: sch_id
                "\"STATE\" INTEGER," + // 6: state
                "\"CREATE_BY\" INTEGER," + // 7: create_by
                "\"UPDATE_BY\" INTEGER," + // 8: update_by
                "\"CREATE_DATE\" INTEGER," + // 9: create_date
                "\"UPDATE_DATE\" INTEGER," + // 10: update_date
                "\"DEL_FLAG\" TEXT," + // 11: del_flag
                "\"IS_NEW_RECORD\" INTEGER," + // 12: is_new_record
                "\"IS_SELECTED\" INTEGER," + // 13: isSelected
                "\"PERMISSION\" INTEGER," + // 14: permission
                "\"COURSE_SECOND_ID\" INTEGER NOT NULL );"); // 15: courseSecondId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QuestionBox\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, QuestionBox entity) {
        // Cleared first so that skipped null fields bind as SQL NULL rather than keeping values
        // from the entity bound before on this reused statement.
        stmt.clearBindings();
 
        // A null id leaves the key NULL, so SQLite assigns the next row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Integer first_category = entity.getFirst_category();
        if (first_category != null) {
            stmt.bindLong(3, first_category);
        }
 
        Integer second_category = entity.getSecond_category();
        if (second_category != null) {
            stmt.bindLong(4, second_category);
        }
 
        Integer category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindLong(5, category_id);
        }
 
        Integer sch_id = entity.getSch_id();
        if (sch_id != null) {
            stmt.bindLong(6, sch_id);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(7, state);
        }
 
        Integer create_by = entity.getCreate_by();
        if (create_by != null) {
            stmt.bindLong(8, create_by);
        }
 
        Integer update_by = entity.getUpdate_by();
        if (update_by != null) {
            stmt.bindLong(9, update_by);
        }
 
        Long create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindLong(10, create_date);
        }
 
        Long update_date = entity.getUpdate_date();
        if (update_date != null) {
            stmt.bindLong(11, update_date);
        }
 
        String del_flag = entity.getDel_flag();
        if (del_flag != null) {
            stmt.bindString(12, del_flag);
        }
 
        Boolean is_new_record = entity.getIs_new_record();
        if (is_new_record != null) {
            // true is stored as 1 and false as 0, while null is not bound and stays NULL, so all
            // three states survive the round trip.
            stmt.bindLong(13, is_new_record ? 1L: 0L);
        }
 
        Boolean isSelected = entity.getIsSelected();
        if (isSelected != null) {
            stmt.bindLong(14, isSelected ? 1L: 0L);
        }
 
        Integer permission = entity.getPermission();
        if (permission != null) {
            stmt.bindLong(15, permission);
        }
        // Bound on every write with no null check, which the NOT NULL column requires.
        stmt.bindLong(16, entity.getCourseSecondId());
    }

    /** @inheritdoc */
    @Override
    public Long getKey(QuestionBox entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public QuestionBox readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor; with offset 0, the
        // sixteen columns are read from indices 0 through 15.
        QuestionBox entity = new QuestionBox( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // first_category
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // second_category
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // category_id
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // sch_id
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // state
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // create_by
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // update_by
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // create_date
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // update_date
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // del_flag
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // is_new_record
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // isSelected
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // permission
            cursor.getLong(offset + 15) // courseSecondId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionBox entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFirst_category(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSecond_category(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCategory_id(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSch_id(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setState(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCreate_by(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setUpdate_by(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCreate_date(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setUpdate_date(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setDel_flag(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Any nonzero stored value reads back as true: 1 gives true, 0 gives false and NULL gives
        // null.
        entity.setIs_new_record(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setIsSelected(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setPermission(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        // Read without isNull, like the constructor call above, since the column cannot hold NULL.
        entity.setCourseSecondId(cursor.getLong(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(QuestionBox entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and so is the row id, which means the rowId returned by
        // the insert becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Lets AbstractDao fill existing QuestionBox objects through their setters, as the
        // three-argument readEntity does.
        return true;
    }
    
    /** Internal query for the question boxes belonging to one course second id. */
    public List<QuestionBox> _queryCourseSecond_QuestionBoxes(long courseSecondId) {
        // Locking on the DAO makes the null check and the build one step, so concurrent first
        // callers build and assign the query only once.
        synchronized (this) {
            if (courseSecond_QuestionBoxesQuery == null) {
                QueryBuilder<QuestionBox> queryBuilder = queryBuilder();
                // Builds a single condition, COURSE_SECOND_ID equal to parameter 0; new
                // WhereCondition[0] passes no further conditions. The id it compares against is
                // set below through setParameter on each call.
                queryBuilder.where(Properties.CourseSecondId.eq((Object) null), new WhereCondition[0]);
                courseSecond_QuestionBoxesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance of the cached query, so setting the
        // parameter here cannot change a query another thread is running.
        Query<QuestionBox> query = courseSecond_QuestionBoxesQuery.forCurrentThread();
        // Parameter 0 belongs to the one condition built above; for example, courseSecondId 7
        // makes the query list the rows whose COURSE_SECOND_ID is 7.
        query.setParameter(0, Long.valueOf(courseSecondId));
        // Returns all matching rows as a list, which is empty when none match.
        return query.list();
    }

}

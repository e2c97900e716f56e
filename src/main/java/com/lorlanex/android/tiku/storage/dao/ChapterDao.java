package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.Chapter;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CHAPTER".
 */
public class ChapterDao extends AbstractDao<Chapter, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable, because the SQL there does
     * not use this constant.
     */
    public static final String TABLENAME = "CHAPTER";

    /**
     * Properties of entity Chapter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal, bind index and cursor offset stay in step: ParentIds is ordinal 16, bound at 17
         * and read at offset + 16. Inserting a column in the middle shifts every later bind index
         * and offset, so the schema, bindValues and both readers must change together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * ParentId and BookId are Integer. They are stored as INTEGER, bound through bindLong and
         * read back with getInt, so a stored value outside int range would not read back intact.
         */
        public final static Property ParentId = new Property(2, Integer.class, "parentId", false, "PARENT_ID");
        public final static Property BookId = new Property(3, Integer.class, "bookId", false, "BOOK_ID");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property Sort = new Property(5, Integer.class, "sort", false, "SORT");
        public final static Property CreateBy = new Property(6, Integer.class, "createBy", false, "CREATE_BY");
        public final static Property UpdateBy = new Property(7, Integer.class, "updateBy", false, "UPDATE_BY");
        /**
         * CreateDate and UpdateDate are Long values stored as INTEGER. No unit conversion happens
         * in this class.
         */
        public final static Property CreateDate = new Property(8, Long.class, "createDate", false, "CREATE_DATE");
        public final static Property UpdateDate = new Property(9, Long.class, "updateDate", false, "UPDATE_DATE");
        public final static Property QuestionTotal = new Property(10, Integer.class, "questionTotal", false, "QUESTION_TOTAL");
        public final static Property DoneTotal = new Property(11, Integer.class, "doneTotal", false, "DONE_TOTAL");
        public final static Property ErrTotal = new Property(12, Integer.class, "errTotal", false, "ERR_TOTAL");
        /**
         * RightPercent is kept as its own Integer column. Nothing here derives it from the other
         * totals, so writers must keep it consistent themselves.
         */
        public final static Property RightPercent = new Property(13, Integer.class, "rightPercent", false, "RIGHT_PERCENT");
        public final static Property BoxIdString = new Property(14, String.class, "boxIdString", false, "BOX_ID_STRING");
        public final static Property KnowledgeIdString = new Property(15, String.class, "knowledgeIdString", false, "KNOWLEDGE_ID_STRING");
        public final static Property ParentIds = new Property(16, String.class, "parentIds", false, "PARENT_IDS");
    }

    public ChapterDao(DaoConfig config) {
        super(config);
    }

    public ChapterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column carries NOT NULL, so every field may round-trip as null. ID aliases the rowid
        // and is assigned by SQLite when inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"PARENT_ID\" INTEGER ," + // 2: parentId
                "\"BOOK_ID\" INTEGER ," + // 3: bookId
                "\"DESCRIPTION\" TEXT ," + // 4: description
                "\"SORT\" INTEGER ," + // 5: sort
                "\"CREATE_BY\" INTEGER ," + // 6: createBy
                "\"UPDATE_BY\" INTEGER ," + // 7: updateBy
                "\"CREATE_DATE\" INTEGER ," + // 8: createDate
                "\"UPDATE_DATE\" INTEGER ," + // 9: updateDate
                "\"QUESTION_TOTAL\" INTEGER ," + // 10: questionTotal
                "\"DONE_TOTAL\" INTEGER ," + // 11: doneTotal
                "\"ERR_TOTAL\" INTEGER ," + // 12: errTotal
                "\"RIGHT_PERCENT\" INTEGER ," + // 13: rightPercent
                "\"BOX_ID_STRING\" TEXT ," + // 14: boxIdString
                "\"KNOWLEDGE_ID_STRING\" TEXT ," + // 15: knowledgeIdString
                "\"PARENT_IDS\" TEXT );"); // 16: parentIds
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Chapter entity) {
        // The statement is reused, and null fields skip their bind. Without this clear they would
        // keep the previous entity's values instead of becoming NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL so SQLite picks the key on insert. This holds on a
        // reused statement only because of the clear above.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Integer parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(3, parentId);
        }

        Integer bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindLong(4, bookId);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }

        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(6, sort);
        }

        Integer createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindLong(7, createBy);
        }

        Integer updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindLong(8, updateBy);
        }

        Long createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindLong(9, createDate);
        }

        Long updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(10, updateDate);
        }

        Integer questionTotal = entity.getQuestionTotal();
        if (questionTotal != null) {
            stmt.bindLong(11, questionTotal);
        }

        Integer doneTotal = entity.getDoneTotal();
        if (doneTotal != null) {
            stmt.bindLong(12, doneTotal);
        }

        Integer errTotal = entity.getErrTotal();
        if (errTotal != null) {
            stmt.bindLong(13, errTotal);
        }

        Integer rightPercent = entity.getRightPercent();
        if (rightPercent != null) {
            stmt.bindLong(14, rightPercent);
        }

        String boxIdString = entity.getBoxIdString();
        if (boxIdString != null) {
            stmt.bindString(15, boxIdString);
        }

        String knowledgeIdString = entity.getKnowledgeIdString();
        if (knowledgeIdString != null) {
            stmt.bindString(16, knowledgeIdString);
        }

        String parentIds = entity.getParentIds();
        if (parentIds != null) {
            stmt.bindString(17, parentIds);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Chapter readEntity(Cursor cursor, int offset) {
        // Arguments must follow the constructor's parameter order. Many neighbours share a type,
        // such as the run of Integer counts, so a swap compiles and silently misassigns values.
        Chapter entity = new Chapter( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // parentId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // bookId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // sort
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // createBy
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // updateBy
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // createDate
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // updateDate
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // questionTotal
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // doneTotal
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // errTotal
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // rightPercent
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // boxIdString
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // knowledgeIdString
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // parentIds
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Chapter entity, int offset) {
        // Overwrites all seventeen fields of an existing instance, nulls included, so a refresh
        // leaves nothing stale.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setBookId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSort(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCreateBy(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setUpdateBy(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCreateDate(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setUpdateDate(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setQuestionTotal(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setDoneTotal(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setErrTotal(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setRightPercent(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setBoxIdString(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setKnowledgeIdString(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setParentIds(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    protected Long updateKeyAfterInsert(Chapter entity, long rowId) {
        // Stores the rowid SQLite assigned back into the entity, so later updates and deletes
        // target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Chapter entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}

package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.PaperRecordItem;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "PAPER_RECORD_ITEM".
 */
public class PaperRecordItemDao extends AbstractDao<PaperRecordItem, String> {

    public static final String TABLENAME = "PAPER_RECORD_ITEM";

    /**
     * Properties of entity PaperRecordItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals match the column order in createTable, the readEntity offsets and the
         * bindValues indexes minus one. Reorder all of them together, or rows are read into the
         * wrong fields.
         */
        public final static Property PaperId = new Property(0, String.class, "paperId", true, "PAPER_ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property CatalogId = new Property(2, Long.class, "catalogId", false, "CATALOG_ID");
        public final static Property PaperType = new Property(3, Integer.class, "paperType", false, "PAPER_TYPE");
        public final static Property SubjectName = new Property(4, String.class, "subjectName", false, "SUBJECT_NAME");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property UpdateTime = new Property(6, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Box_id = new Property(7, String.class, "box_id", false, "BOX_ID");
        public final static Property User_id = new Property(8, String.class, "user_id", false, "USER_ID");
    }

    public PaperRecordItemDao(DaoConfig config) {
        super(config);
    }

    public PaperRecordItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the cursor positions readEntity uses. PAPER_ID is TEXT and NOT
        // NULL, so it is not a rowid alias, and an entity without a paperId fails to insert.
        db.execSQL("CREATE TABLE " + constraint + "\"PAPER_RECORD_ITEM\" (" + //
                "\"PAPER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: paperId
                "\"TITLE\" TEXT ," + // 1: title
                "\"CATALOG_ID\" INTEGER ," + // 2: catalogId
                "\"PAPER_TYPE\" INTEGER ," + // 3: paperType
                "\"SUBJECT_NAME\" TEXT ," + // 4: subjectName
                "\"NAME\" TEXT ," + // 5: name
                "\"UPDATE_TIME\" INTEGER ," + // 6: updateTime
                "\"BOX_ID\" TEXT ," + // 7: box_id
                "\"USER_ID\" TEXT );"); // 8: user_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAPER_RECORD_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PaperRecordItem entity) {
        // The statement is reused between entities and null fields skip binding. Clearing first
        // leaves those parameters NULL instead of holding the previous entity's value.
        stmt.clearBindings();

        String paperId = entity.getPaperId();
        if (paperId != null) {
            // Bind indexes are 1-based, one above the column's ordinal.
            stmt.bindString(1, paperId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        Long catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindLong(3, catalogId);
        }

        Integer paperType = entity.getPaperType();
        if (paperType != null) {
            stmt.bindLong(4, paperType);
        }

        String subjectName = entity.getSubjectName();
        if (subjectName != null) {
            stmt.bindString(5, subjectName);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(7, updateTime);
        }

        String box_id = entity.getBox_id();
        if (box_id != null) {
            stmt.bindString(8, box_id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(9, user_id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor position of this entity's first column. The key is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public PaperRecordItem readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null field. PAPER_TYPE is read with getInt, so values outside
        // int range do not round-trip.
        PaperRecordItem entity = new PaperRecordItem( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // paperId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // catalogId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // paperType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // subjectName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // updateTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // box_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // user_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PaperRecordItem entity, int offset) {
        // Every field is overwritten, so a NULL column clears a value already set on the entity.
        entity.setPaperId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCatalogId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPaperType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSubjectName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setBox_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUser_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected String updateKeyAfterInsert(PaperRecordItem entity, long rowId) {
        // The key is the caller-supplied paperId, so the SQLite rowId is ignored.
        return entity.getPaperId();
    }

    @Override
    public String getKey(PaperRecordItem entity) {
        if (entity != null) {
            return entity.getPaperId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}

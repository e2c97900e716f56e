package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBEBOOK".
 */
public class DBEBookDao extends AbstractDao<DBEBook, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DBEBOOK";

    /**
     * Properties of entity DBEBook.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal (first argument) is the column's position in createTable and its cursor
         * offset in readEntity. The bind index is the ordinal plus one. The table has 19 columns,
         * ordinals 0 through 18.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * UserId is Long and is read with getLong, while BookId and the other Integer columns are
         * read with getInt.
         */
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property BookId = new Property(2, Integer.class, "bookId", false, "BOOK_ID");
        public final static Property BookName = new Property(3, String.class, "bookName", false, "BOOK_NAME");
        public final static Property BookType = new Property(4, Integer.class, "bookType", false, "BOOK_TYPE");
        public final static Property BookConverUrl = new Property(5, String.class, "bookConverUrl", false, "BOOK_CONVER_URL");
        public final static Property BookPublishTime = new Property(6, Long.class, "bookPublishTime", false, "BOOK_PUBLISH_TIME");
        public final static Property BookResourceUrl = new Property(7, String.class, "bookResourceUrl", false, "BOOK_RESOURCE_URL");
        public final static Property CategoryId = new Property(8, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property FirstCategory = new Property(9, Integer.class, "firstCategory", false, "FIRST_CATEGORY");
        public final static Property SecondCategory = new Property(10, Integer.class, "secondCategory", false, "SECOND_CATEGORY");
        public final static Property ProductId = new Property(11, Integer.class, "productId", false, "PRODUCT_ID");
        public final static Property ProductName = new Property(12, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property SchId = new Property(13, Integer.class, "schId", false, "SCH_ID");
        public final static Property Sort = new Property(14, Integer.class, "sort", false, "SORT");
        public final static Property IsTry = new Property(15, Integer.class, "isTry", false, "IS_TRY");
        /**
         * StartTime and EndTime are both Long columns. Because they sit next to each other, a slip
         * in index order would swap them silently.
         */
        public final static Property StartTime = new Property(16, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(17, Long.class, "endTime", false, "END_TIME");
        /**
         * DownloadId is the last column, ordinal 18. It binds at index 19 and is read at offset +
         * 18.
         */
        public final static Property DownloadId = new Property(18, Long.class, "downloadId", false, "DOWNLOAD_ID");
    }

    public DBEBookDao(DaoConfig config) {
        super(config);
    }

    public DBEBookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If ifNotExists is false and the table already exists, SQLite rejects the statement.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBEBOOK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER ," + // 1: userId
                "\"BOOK_ID\" INTEGER ," + // 2: bookId
                "\"BOOK_NAME\" TEXT ," + // 3: bookName
                "\"BOOK_TYPE\" INTEGER ," + // 4: bookType
                "\"BOOK_CONVER_URL\" TEXT ," + // 5: bookConverUrl
                "\"BOOK_PUBLISH_TIME\" INTEGER ," + // 6: bookPublishTime
                "\"BOOK_RESOURCE_URL\" TEXT ," + // 7: bookResourceUrl
                "\"CATEGORY_ID\" INTEGER ," + // 8: categoryId
                "\"FIRST_CATEGORY\" INTEGER ," + // 9: firstCategory
                "\"SECOND_CATEGORY\" INTEGER ," + // 10: secondCategory
                "\"PRODUCT_ID\" INTEGER ," + // 11: productId
                "\"PRODUCT_NAME\" TEXT ," + // 12: productName
                "\"SCH_ID\" INTEGER ," + // 13: schId
                "\"SORT\" INTEGER ," + // 14: sort
                "\"IS_TRY\" INTEGER ," + // 15: isTry
                "\"START_TIME\" INTEGER ," + // 16: startTime
                "\"END_TIME\" INTEGER ," + // 17: endTime
                "\"DOWNLOAD_ID\" INTEGER);"); // 18: downloadId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // If ifExists is false and the table is absent, SQLite rejects the statement.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBEBOOK\"";
        db.execSQL(sql);
    }

    /**
     * SQLite parameters are 1-based, so each value binds at its ordinal plus one. For example,
     * bookName is ordinal 3 and binds at index 4, and downloadId is ordinal 18 and binds at index
     * 19. A new column must be added in createTable, Properties, both bindValues overloads and
     * both readEntity forms at the same position.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBEBook entity) {
        // The statement is reused for each entity. Clearing it stops a null field from carrying
        // over the value bound for the previous entity, so that field becomes NULL.
        stmt.clearBindings();

        // A null id is left unbound, so the insert stores NULL and AUTOINCREMENT assigns a new row
        // id. Because of AUTOINCREMENT, ids of deleted rows are not handed out again.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Every field follows the same rule: a non-null value is bound, and a null value is
        // skipped so the column stays NULL.
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        Integer bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindLong(3, bookId);
        }

        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(4, bookName);
        }

        Integer bookType = entity.getBookType();
        if (bookType != null) {
            stmt.bindLong(5, bookType);
        }

        String bookConverUrl = entity.getBookConverUrl();
        if (bookConverUrl != null) {
            stmt.bindString(6, bookConverUrl);
        }

        Long bookPublishTime = entity.getBookPublishTime();
        if (bookPublishTime != null) {
            stmt.bindLong(7, bookPublishTime);
        }

        String bookResourceUrl = entity.getBookResourceUrl();
        if (bookResourceUrl != null) {
            stmt.bindString(8, bookResourceUrl);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(9, categoryId);
        }

        Integer firstCategory = entity.getFirstCategory();
        if (firstCategory != null) {
            stmt.bindLong(10, firstCategory);
        }

        Integer secondCategory = entity.getSecondCategory();
        if (secondCategory != null) {
            stmt.bindLong(11, secondCategory);
        }

        Integer productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(12, productId);
        }

        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(13, productName);
        }

        Integer schId = entity.getSchId();
        if (schId != null) {
            stmt.bindLong(14, schId);
        }

        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(15, sort);
        }

        Integer isTry = entity.getIsTry();
        if (isTry != null) {
            stmt.bindLong(16, isTry);
        }

        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(17, startTime);
        }

        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(18, endTime);
        }

        Long downloadId = entity.getDownloadId();
        if (downloadId != null) {
            stmt.bindLong(19, downloadId);
        }
    }

    /**
     * Must bind exactly the same indexes as the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBEBook entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        Integer bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindLong(3, bookId);
        }

        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(4, bookName);
        }

        Integer bookType = entity.getBookType();
        if (bookType != null) {
            stmt.bindLong(5, bookType);
        }

        String bookConverUrl = entity.getBookConverUrl();
        if (bookConverUrl != null) {
            stmt.bindString(6, bookConverUrl);
        }

        Long bookPublishTime = entity.getBookPublishTime();
        if (bookPublishTime != null) {
            stmt.bindLong(7, bookPublishTime);
        }

        String bookResourceUrl = entity.getBookResourceUrl();
        if (bookResourceUrl != null) {
            stmt.bindString(8, bookResourceUrl);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(9, categoryId);
        }

        Integer firstCategory = entity.getFirstCategory();
        if (firstCategory != null) {
            stmt.bindLong(10, firstCategory);
        }

        Integer secondCategory = entity.getSecondCategory();
        if (secondCategory != null) {
            stmt.bindLong(11, secondCategory);
        }

        Integer productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(12, productId);
        }

        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(13, productName);
        }

        Integer schId = entity.getSchId();
        if (schId != null) {
            stmt.bindLong(14, schId);
        }

        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(15, sort);
        }

        Integer isTry = entity.getIsTry();
        if (isTry != null) {
            stmt.bindLong(16, isTry);
        }

        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(17, startTime);
        }

        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(18, endTime);
        }

        Long downloadId = entity.getDownloadId();
        if (downloadId != null) {
            stmt.bindLong(19, downloadId);
        }
    }

    /**
     * The key is this entity's first column, so it is read at offset + 0. A NULL key gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Reads 19 columns starting at offset, so the row may carry other columns ahead of this
     * entity's. The argument order must match the DBEBook constructor, and each SQL NULL becomes a
     * Java null rather than 0 or an empty string.
     */
    @Override
    public DBEBook readEntity(Cursor cursor, int offset) {
        DBEBook entity = new DBEBook( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // bookId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bookName
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // bookType
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bookConverUrl
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // bookPublishTime
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // bookResourceUrl
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // categoryId
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // firstCategory
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // secondCategory
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // productId
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // productName
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // schId
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // sort
                cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // isTry
                cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // startTime
                cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // endTime
                cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18) // downloadId
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance in place, using the same offsets as the
     * constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, DBEBook entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setBookId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setBookName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBookType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setBookConverUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBookPublishTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setBookResourceUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCategoryId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setFirstCategory(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setSecondCategory(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setProductId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setProductName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSchId(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setSort(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setIsTry(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setStartTime(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setEndTime(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setDownloadId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
    }

    /**
     * Copies the row id assigned by SQLite into the entity so that later updates and deletes
     * address that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(DBEBook entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(DBEBook entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this method expects a non-null entity.
     */
    @Override
    public boolean hasKey(DBEBook entity) {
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

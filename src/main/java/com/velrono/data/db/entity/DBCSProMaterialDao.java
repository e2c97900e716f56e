/*
 * Maps DBCSProMaterial objects to rows of the DBCSPRO_MATERIAL SQLite table and back, through
 * greenDAO's AbstractDao base class. Column positions must agree in four places: the Properties
 * ordinal, the cursor offset in readEntity, the statement index in bindValues (ordinal plus one)
 * and the column order in createTable. On insert, the base class binds values, runs the statement
 * and passes the new row id to updateKeyAfterInsert, which stores it in the entity. Reads go
 * through readKey and the two readEntity methods, which take an offset so the entity's columns can
 * start anywhere in a cursor row.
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
 * DAO for table "DBCSPRO_MATERIAL".
 */
public class DBCSProMaterialDao extends AbstractDao<DBCSProMaterial, Long> {

    /**
     * createTable and dropTable repeat this name as a quoted literal instead of using the
     * constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "DBCSPRO_MATERIAL";

    public DBCSProMaterialDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the other constructor, but also passes the session to the base class.
     */
    public DBCSProMaterialDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Properties of entity DBCSProMaterial.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which equals the cursor offset used in
         * readEntity; the boolean marks the primary key and is true only for Id, whose column is
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive classes such as long.class and int.class mark fields that cannot be null,
         * matching the NOT NULL columns in createTable; only the Long id and the String columns
         * may hold NULL.
         */
        public final static Property ResourceId = new Property(1, long.class, "resourceId", false, "RESOURCE_ID");
        public final static Property ResourceName = new Property(2, String.class, "resourceName", false, "RESOURCE_NAME");
        public final static Property ObjId = new Property(3, long.class, "objId", false, "OBJ_ID");
        public final static Property ObjName = new Property(4, String.class, "objName", false, "OBJ_NAME");
        public final static Property DownloadId = new Property(5, long.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property Date = new Property(6, String.class, "date", false, "DATE");
        public final static Property CategoryId = new Property(7, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CategoryName = new Property(8, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property SecondCategoryId = new Property(9, int.class, "secondCategoryId", false, "SECOND_CATEGORY_ID");
        public final static Property SecondCategoryName = new Property(10, String.class, "secondCategoryName", false, "SECOND_CATEGORY_NAME");
        public final static Property GoodsId = new Property(11, int.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsName = new Property(12, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property ProductId = new Property(13, long.class, "productId", false, "PRODUCT_ID");
        public final static Property PathSource = new Property(14, int.class, "pathSource", false, "PATH_SOURCE");
        public final static Property BelongResourceId = new Property(15, long.class, "belongResourceId", false, "BELONG_RESOURCE_ID");
        public final static Property BelongResourceName = new Property(16, String.class, "belongResourceName", false, "BELONG_RESOURCE_NAME");
        public final static Property BelongResourceType = new Property(17, int.class, "belongResourceType", false, "BELONG_RESOURCE_TYPE");
        public final static Property PathId = new Property(18, long.class, "pathId", false, "PATH_ID");
        public final static Property FoldId = new Property(19, int.class, "foldId", false, "FOLD_ID");
        public final static Property FoldName = new Property(20, String.class, "foldName", false, "FOLD_NAME");
        /**
         * CategoryAlias has the last ordinal, 21, so the table has 22 columns and bindValues binds
         * indexes up to 22.
         */
        public final static Property CategoryAlias = new Property(21, String.class, "categoryAlias", false, "CATEGORY_ALIAS");
    }


    /**
     * Fills a prepared statement from the entity. Indexes are one-based, so each column binds at
     * its ordinal plus one; for example, ResourceId (ordinal 1) binds at 2 and FoldName (ordinal
     * 20) at 21.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCSProMaterial entity) {
        // Statements are reused, so clearing first stops a null field from keeping the previous
        // entity's value; any index left unbound below goes in as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so _id receives NULL and the INTEGER PRIMARY KEY
        // AUTOINCREMENT column takes a new row id from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are always bound, so a zero is stored as 0, never as NULL.
        stmt.bindLong(2, entity.getResourceId());

        String resourceName = entity.getResourceName();
        // A null string is skipped, leaving the TEXT column NULL, which the schema allows.
        if (resourceName != null) {
            stmt.bindString(3, resourceName);
        }
        stmt.bindLong(4, entity.getObjId());

        String objName = entity.getObjName();
        if (objName != null) {
            stmt.bindString(5, objName);
        }
        stmt.bindLong(6, entity.getDownloadId());

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(7, date);
        }
        // int fields widen to long for bindLong; SQLite stores both as INTEGER.
        stmt.bindLong(8, entity.getCategoryId());

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(9, categoryName);
        }
        stmt.bindLong(10, entity.getSecondCategoryId());

        String secondCategoryName = entity.getSecondCategoryName();
        if (secondCategoryName != null) {
            stmt.bindString(11, secondCategoryName);
        }
        stmt.bindLong(12, entity.getGoodsId());

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(13, goodsName);
        }
        // productId, pathSource and belongResourceId have ordinals 13 to 15, so they bind at
        // indexes 14 to 16.
        stmt.bindLong(14, entity.getProductId());
        stmt.bindLong(15, entity.getPathSource());
        stmt.bindLong(16, entity.getBelongResourceId());

        String belongResourceName = entity.getBelongResourceName();
        if (belongResourceName != null) {
            stmt.bindString(17, belongResourceName);
        }
        stmt.bindLong(18, entity.getBelongResourceType());
        stmt.bindLong(19, entity.getPathId());
        stmt.bindLong(20, entity.getFoldId());

        String foldName = entity.getFoldName();
        if (foldName != null) {
            stmt.bindString(21, foldName);
        }

        // categoryAlias binds at the last index, 22.
        String categoryAlias = entity.getCategoryAlias();
        if (categoryAlias != null) {
            stmt.bindString(22, categoryAlias);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement. Both overloads must keep the same index order
     * so that rows written through either one read back the same way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCSProMaterial entity) {
        // Cleared for the same reason as in the other overload.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getResourceId());

        String resourceName = entity.getResourceName();
        if (resourceName != null) {
            stmt.bindString(3, resourceName);
        }
        stmt.bindLong(4, entity.getObjId());

        String objName = entity.getObjName();
        if (objName != null) {
            stmt.bindString(5, objName);
        }
        stmt.bindLong(6, entity.getDownloadId());

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(7, date);
        }
        stmt.bindLong(8, entity.getCategoryId());

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(9, categoryName);
        }
        stmt.bindLong(10, entity.getSecondCategoryId());

        String secondCategoryName = entity.getSecondCategoryName();
        if (secondCategoryName != null) {
            stmt.bindString(11, secondCategoryName);
        }
        stmt.bindLong(12, entity.getGoodsId());

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(13, goodsName);
        }
        stmt.bindLong(14, entity.getProductId());
        stmt.bindLong(15, entity.getPathSource());
        stmt.bindLong(16, entity.getBelongResourceId());

        String belongResourceName = entity.getBelongResourceName();
        if (belongResourceName != null) {
            stmt.bindString(17, belongResourceName);
        }
        stmt.bindLong(18, entity.getBelongResourceType());
        stmt.bindLong(19, entity.getPathId());
        stmt.bindLong(20, entity.getFoldId());

        String foldName = entity.getFoldName();
        if (foldName != null) {
            stmt.bindString(21, foldName);
        }

        String categoryAlias = entity.getCategoryAlias();
        if (categoryAlias != null) {
            stmt.bindString(22, categoryAlias);
        }
    }

    /**
     * Reads only the primary key, from the first column of the entity's span. Checking isNull
     * first returns a NULL key as null instead of reading it as a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity, passing columns to the constructor in ordinal order. With offset 5, for
     * example, resourceId comes from cursor column 6 and categoryAlias from column 26.
     */
    @Override
    public DBCSProMaterial readEntity(Cursor cursor, int offset) {
        // The id and String columns are checked with isNull so NULL stays null. Primitive columns
        // are read directly, relying on the NOT NULL constraints set by createTable.
        DBCSProMaterial entity = new DBCSProMaterial(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // resourceId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // resourceName
                cursor.getLong(offset + 3), // objId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // objName
                cursor.getLong(offset + 5), // downloadId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // date
                cursor.getInt(offset + 7), // categoryId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // categoryName
                cursor.getInt(offset + 9), // secondCategoryId
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // secondCategoryName
                cursor.getInt(offset + 11), // goodsId
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // goodsName
                cursor.getLong(offset + 13), // productId
                cursor.getInt(offset + 14), // pathSource
                cursor.getLong(offset + 15), // belongResourceId
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // belongResourceName
                cursor.getInt(offset + 17), // belongResourceType
                cursor.getLong(offset + 18), // pathId
                cursor.getInt(offset + 19), // foldId
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // foldName
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // categoryAlias
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, using the same offsets as the
     * constructor version, so an object can be refreshed in place.
     */
    @Override
    public void readEntity(Cursor cursor, DBCSProMaterial entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setResourceId(cursor.getLong(offset + 1));
        entity.setResourceName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setObjId(cursor.getLong(offset + 3));
        entity.setObjName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDownloadId(cursor.getLong(offset + 5));
        entity.setDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCategoryId(cursor.getInt(offset + 7));
        entity.setCategoryName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSecondCategoryId(cursor.getInt(offset + 9));
        entity.setSecondCategoryName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGoodsId(cursor.getInt(offset + 11));
        entity.setGoodsName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setProductId(cursor.getLong(offset + 13));
        entity.setPathSource(cursor.getInt(offset + 14));
        entity.setBelongResourceId(cursor.getLong(offset + 15));
        entity.setBelongResourceName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBelongResourceType(cursor.getInt(offset + 17));
        entity.setPathId(cursor.getLong(offset + 18));
        entity.setFoldId(cursor.getInt(offset + 19));
        entity.setFoldName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCategoryAlias(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    /**
     * Receives SQLite's new row id after an insert and stores it in the entity, so later updates
     * or deletes by key find that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(DBCSProMaterial entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity that has no id yet.
     */
    @Override
    public Long getKey(DBCSProMaterial entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so the caller must pass a non-null entity.
     * A false result means the entity has no id yet.
     */
    @Override
    public boolean hasKey(DBCSProMaterial entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class accept update calls for this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must follow the ordinals in the trailing comments. The TEXT columns
        // and _id are the only ones without NOT NULL, so they are the only ones that accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DBCSPRO_MATERIAL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RESOURCE_ID\" INTEGER NOT NULL ," + // 1: resourceId
                "\"RESOURCE_NAME\" TEXT," + // 2: resourceName
                "\"OBJ_ID\" INTEGER NOT NULL ," + // 3: objId
                "\"OBJ_NAME\" TEXT," + // 4: objName
                "\"DOWNLOAD_ID\" INTEGER NOT NULL ," + // 5: downloadId
                "\"DATE\" TEXT," + // 6: date
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 7: categoryId
                "\"CATEGORY_NAME\" TEXT," + // 8: categoryName
                "\"SECOND_CATEGORY_ID\" INTEGER NOT NULL ," + // 9: secondCategoryId
                "\"SECOND_CATEGORY_NAME\" TEXT," + // 10: secondCategoryName
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 11: goodsId
                "\"GOODS_NAME\" TEXT," + // 12: goodsName
                "\"PRODUCT_ID\" INTEGER NOT NULL ," + // 13: productId
                "\"PATH_SOURCE\" INTEGER NOT NULL ," + // 14: pathSource
                "\"BELONG_RESOURCE_ID\" INTEGER NOT NULL ," + // 15: belongResourceId
                "\"BELONG_RESOURCE_NAME\" TEXT," + // 16: belongResourceName
                "\"BELONG_RESOURCE_TYPE\" INTEGER NOT NULL ," + // 17: belongResourceType
                "\"PATH_ID\" INTEGER NOT NULL ," + // 18: pathId
                "\"FOLD_ID\" INTEGER NOT NULL ," + // 19: foldId
                "\"FOLD_NAME\" TEXT," + // 20: foldName
                "\"CATEGORY_ALIAS\" TEXT);"); // 21: categoryAlias
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL raise an SQL
        // error; with true, the drop is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCSPRO_MATERIAL\"";
        db.execSQL(sql);
    }

}

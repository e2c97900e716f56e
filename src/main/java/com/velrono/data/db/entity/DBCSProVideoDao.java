/*
 * Maps DBCSProVideo objects to rows of the DBCSPRO_VIDEO SQLite table through greenDAO's
 * AbstractDao, keyed by a Long row id. createTable and dropTable run the DDL. The two bindValues
 * overloads write an entity's fields into an insert or update statement, and readKey and both
 * readEntity methods read a row back from a Cursor. Column position is the contract they all
 * share: a property's ordinal in Properties, its cursor offset, its place in the CREATE TABLE
 * text, its constructor argument position in readEntity and its bind index minus one must all
 * agree.
 */
package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBCSProVideoDao extends AbstractDao<DBCSProVideo, Long> {

    /**
     * Table name for this DAO; createTable and dropTable repeat it as quoted literals instead of
     * reading this constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "DBCSPRO_VIDEO";

    /**
     * Properties of entity DBCSProVideo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name, and only Id is flagged as key, mapped to _id. The ordinal equals the cursor offset
         * in readEntity, so CategoryAlias at ordinal 17 is read from offset + 17 and bound at
         * index 18.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ResourceId = new Property(1, long.class, "resourceId", false, "RESOURCE_ID");
        public final static Property ObjId = new Property(2, long.class, "objId", false, "OBJ_ID");
        public final static Property ObjName = new Property(3, String.class, "objName", false, "OBJ_NAME");
        public final static Property DownloadId = new Property(4, long.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property Date = new Property(5, String.class, "date", false, "DATE");
        public final static Property CategoryId = new Property(6, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CategoryName = new Property(7, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property SecondCategoryId = new Property(8, int.class, "secondCategoryId", false, "SECOND_CATEGORY_ID");
        public final static Property SecondCategoryName = new Property(9, String.class, "secondCategoryName", false, "SECOND_CATEGORY_NAME");
        public final static Property GoodsId = new Property(10, int.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsName = new Property(11, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property ProductId = new Property(12, long.class, "productId", false, "PRODUCT_ID");
        public final static Property PathSource = new Property(13, int.class, "pathSource", false, "PATH_SOURCE");
        public final static Property PathId = new Property(14, long.class, "pathId", false, "PATH_ID");
        public final static Property Stage = new Property(15, int.class, "stage", false, "STAGE");
        public final static Property StageName = new Property(16, String.class, "stageName", false, "STAGE_NAME");
        public final static Property CategoryAlias = new Property(17, String.class, "categoryAlias", false, "CATEGORY_ALIAS");
    }


    public DBCSProVideoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors only pass their arguments on to AbstractDao; this one also links the DAO
     * to a DaoSession.
     */
    public DBCSProVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for primitive fields are declared NOT NULL, which matches readEntity reading
        // them without an isNull check, and text columns stay nullable. INTEGER PRIMARY KEY
        // AUTOINCREMENT on _id lets SQLite assign the key when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"DBCSPRO_VIDEO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RESOURCE_ID\" INTEGER NOT NULL ," + // 1: resourceId
                "\"OBJ_ID\" INTEGER NOT NULL ," + // 2: objId
                "\"OBJ_NAME\" TEXT," + // 3: objName
                "\"DOWNLOAD_ID\" INTEGER NOT NULL ," + // 4: downloadId
                "\"DATE\" TEXT," + // 5: date
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 6: categoryId
                "\"CATEGORY_NAME\" TEXT," + // 7: categoryName
                "\"SECOND_CATEGORY_ID\" INTEGER NOT NULL ," + // 8: secondCategoryId
                "\"SECOND_CATEGORY_NAME\" TEXT," + // 9: secondCategoryName
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 10: goodsId
                "\"GOODS_NAME\" TEXT," + // 11: goodsName
                "\"PRODUCT_ID\" INTEGER NOT NULL ," + // 12: productId
                "\"PATH_SOURCE\" INTEGER NOT NULL ," + // 13: pathSource
                "\"PATH_ID\" INTEGER NOT NULL ," + // 14: pathId
                "\"STAGE\" INTEGER NOT NULL ," + // 15: stage
                "\"STAGE_NAME\" TEXT," + // 16: stageName
                "\"CATEGORY_ALIAS\" TEXT);"); // 17: categoryAlias
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCSPRO_VIDEO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCSProVideo entity) {
        // The statement is reused, and a null field skips its bind call, so without this clear
        // that index would keep the previous entity's value instead of NULL.
        stmt.clearBindings();

        // A null id leaves index 1 unbound, so the insert writes NULL into _id and SQLite picks
        // the next row id; an id that is set is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // These columns are bound without a null check, in line with their NOT NULL declaration;
        // int fields such as categoryId are widened to long by bindLong.
        stmt.bindLong(2, entity.getResourceId());
        stmt.bindLong(3, entity.getObjId());
 
        // Bind index is the property ordinal plus one, so objName with ordinal 3 goes to index 4.
        // A null string is left unbound and stored as NULL.
        String objName = entity.getObjName();
        if (objName != null) {
            stmt.bindString(4, objName);
        }
        stmt.bindLong(5, entity.getDownloadId());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }
        stmt.bindLong(7, entity.getCategoryId());
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(8, categoryName);
        }
        stmt.bindLong(9, entity.getSecondCategoryId());
 
        String secondCategoryName = entity.getSecondCategoryName();
        if (secondCategoryName != null) {
            stmt.bindString(10, secondCategoryName);
        }
        stmt.bindLong(11, entity.getGoodsId());
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(12, goodsName);
        }
        stmt.bindLong(13, entity.getProductId());
        // productId, pathSource, pathId and stage have ordinals 12 to 15 and go to indices 13 to
        // 16.
        stmt.bindLong(14, entity.getPathSource());
        stmt.bindLong(15, entity.getPathId());
        stmt.bindLong(16, entity.getStage());
 
        String stageName = entity.getStageName();
        if (stageName != null) {
            stmt.bindString(17, stageName);
        }
 
        String categoryAlias = entity.getCategoryAlias();
        if (categoryAlias != null) {
            stmt.bindString(18, categoryAlias);
        }
    }

    /**
     * Binds the same way as the DatabaseStatement overload, but against Android's SQLiteStatement,
     * so any change to a column must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCSProVideo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getResourceId());
        stmt.bindLong(3, entity.getObjId());
 
        String objName = entity.getObjName();
        if (objName != null) {
            stmt.bindString(4, objName);
        }
        stmt.bindLong(5, entity.getDownloadId());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }
        stmt.bindLong(7, entity.getCategoryId());
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(8, categoryName);
        }
        stmt.bindLong(9, entity.getSecondCategoryId());
 
        String secondCategoryName = entity.getSecondCategoryName();
        if (secondCategoryName != null) {
            stmt.bindString(10, secondCategoryName);
        }
        stmt.bindLong(11, entity.getGoodsId());
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(12, goodsName);
        }
        stmt.bindLong(13, entity.getProductId());
        stmt.bindLong(14, entity.getPathSource());
        stmt.bindLong(15, entity.getPathId());
        stmt.bindLong(16, entity.getStage());
 
        String stageName = entity.getStageName();
        if (stageName != null) {
            stmt.bindString(17, stageName);
        }
 
        String categoryAlias = entity.getCategoryAlias();
        if (categoryAlias != null) {
            stmt.bindString(18, categoryAlias);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is the first column of this entity's block, so the key is read at offset + 0. offset
        // moves every read when the block starts further along a joined cursor; with offset 5, the
        // key comes from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DBCSProVideo readEntity(Cursor cursor, int offset) {
        // Passes every column to the constructor in ordinal order. Nullable text columns become
        // null through isNull, and NOT NULL columns are read directly with getLong or getInt.
        DBCSProVideo entity = new DBCSProVideo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // resourceId
            cursor.getLong(offset + 2), // objId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // objName
            cursor.getLong(offset + 4), // downloadId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // date
            cursor.getInt(offset + 6), // categoryId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // categoryName
            cursor.getInt(offset + 8), // secondCategoryId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // secondCategoryName
            cursor.getInt(offset + 10), // goodsId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // goodsName
            cursor.getLong(offset + 12), // productId
            cursor.getInt(offset + 13), // pathSource
            cursor.getLong(offset + 14), // pathId
            cursor.getInt(offset + 15), // stage
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // stageName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // categoryAlias
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBCSProVideo entity, int offset) {
        // Refreshes an existing instance in place, overwriting every field including id, with the
        // same offsets and null handling as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setResourceId(cursor.getLong(offset + 1));
        entity.setObjId(cursor.getLong(offset + 2));
        entity.setObjName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownloadId(cursor.getLong(offset + 4));
        entity.setDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCategoryId(cursor.getInt(offset + 6));
        entity.setCategoryName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSecondCategoryId(cursor.getInt(offset + 8));
        entity.setSecondCategoryName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGoodsId(cursor.getInt(offset + 10));
        entity.setGoodsName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProductId(cursor.getLong(offset + 12));
        entity.setPathSource(cursor.getInt(offset + 13));
        entity.setPathId(cursor.getLong(offset + 14));
        entity.setStage(cursor.getInt(offset + 15));
        entity.setStageName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCategoryAlias(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DBCSProVideo entity, long rowId) {
        // After an insert, stores the SQLite row id in the entity so later updates and deletes can
        // find the row, and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DBCSProVideo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBCSProVideo entity) {
        // An entity counts as keyed once its id is non-null, whether the caller set it or
        // updateKeyAfterInsert filled it in.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks entities of this type as updatable through this DAO.
        return true;
    }
    
}

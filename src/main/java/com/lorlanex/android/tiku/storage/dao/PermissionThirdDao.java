/*
 * Maps PermissionThird objects to and from the PermissionThird SQLite table through greenDAO's
 * AbstractDao, keyed by the text column UID_PID. Writes go through bindValues, which fills a
 * statement column by column, and reads go through readEntity and readKey, which take the same
 * columns back from a cursor starting at a given offset. The Properties ordinals tie the two
 * together: column k is bound at index k + 1 and read at offset + k. createTable and dropTable
 * manage the schema. _queryPermissionTwo_Questionbox_lock_key_list lists the rows whose
 * PERMISSION_TWO_ID equals a given value, using a query that is built once and then reused.
 */
package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.PermissionThird;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

/**
 * The key type is String because the primary key is the UID_PID text column; the integer ID column
 * is not the key.
 */
public class PermissionThirdDao extends AbstractDao<PermissionThird, String> {
	public static final String TABLENAME = "PermissionThird";

	/**
	 * Each Property holds its ordinal, Java type, field name, primary-key flag and column name.
	 * The ordinal must match the column's position in createTable, bindValues and readEntity.
	 * Uid_pid is the only one with the primary-key flag set.
	 */
	public static class Properties {
		public final static Property Id = new Property(0, Integer.class, "id", false, "ID");
		public final static Property Key_name = new Property(1, String.class, "key_name", false, "KEY_NAME");
		public final static Property Lock_id = new Property(2, Integer.class, "lock_id", false, "LOCK_ID");
		public final static Property Key_id = new Property(3, Integer.class, "key_id", false, "KEY_ID");
		public final static Property Key_type = new Property(4, Integer.class, "key_type", false, "KEY_TYPE");
		public final static Property Create_by = new Property(5, Integer.class, "create_by", false, "CREATE_BY");
		public final static Property Update_by = new Property(6, Integer.class, "update_by", false, "UPDATE_BY");
		public final static Property Create_date = new Property(7, Long.class, "create_date", false, "CREATE_DATE");
		public final static Property Update_date = new Property(8, Long.class, "update_date", false, "UPDATE_DATE");
		public final static Property Del_flag = new Property(9, String.class, "del_flag", false, "DEL_FLAG");
		public final static Property Is_new_record = new Property(10, Boolean.class, "is_new_record", false, "IS_NEW_RECORD");
		public final static Property Userid = new Property(11, Integer.class, "userid", false, "USERID");
		/**
		 * Ordinal 12 is bound at index 13 in bindValues and read at offset + 12 in readEntity and
		 * readKey.
		 */
		public final static Property Uid_pid = new Property(12, String.class, "uid_pid", true, "UID_PID");
		public final static Property PermissionTwoId = new Property(13, String.class, "permissionTwoId", false, "PERMISSION_TWO_ID");
	};

	/**
	 * This is null until the first call of _queryPermissionTwo_Questionbox_lock_key_list, which
	 * builds it once; every later call reuses it.
	 */
	private Query<PermissionThird> permissionTwo_Questionbox_lock_key_listQuery;

	public PermissionThirdDao(DaoConfig config) {
		super(config);
	}
	
	public PermissionThirdDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// When ifNotExists is true, calling this on an existing table does nothing instead of
		// failing with an SQL error.
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		// The column order must match the Properties ordinals. ID is a plain nullable INTEGER.
		// Only UID_PID and PERMISSION_TWO_ID are NOT NULL.
		db.execSQL("CREATE TABLE " + constraint + "\"PermissionThird\" (" +
				"\"ID\" INTEGER," + // 0: id
				"\"KEY_NAME\" TEXT," + // 1: key_name
				"\"LOCK_ID\" INTEGER," + // 2: lock_id
				"\"KEY_ID\" INTEGER," + // 3: key_id
				"\"KEY_TYPE\" INTEGER," + // 4: key_type
				"\"CREATE_BY\" INTEGER," + // 5: create_by
				"\"UPDATE_BY\" INTEGER," + // 6: update_by
				"\"CREATE_DATE\" INTEGER," + // 7: create_date
				"\"UPDATE_DATE\" INTEGER," + // 8: update_date
				"\"DEL_FLAG\" TEXT," + // 9: del_flag
				"\"IS_NEW_RECORD\" INTEGER," + // 10: is_new_record
				"\"USERID\" INTEGER," + // 11: userid
				"\"UID_PID\" TEXT PRIMARY KEY NOT NULL ," + // 12: uid_pid
				"\"PERMISSION_TWO_ID\" TEXT NOT NULL );"); // 13: permissionTwoId
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// When ifExists is false, dropping a table that is not there raises an SQL error.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PermissionThird\"";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, PermissionThird entity) {
		// The statement can be reused, so clearing its bindings first means each field skipped
		// below for being null goes in as SQL NULL, not as the previous entity's value.
		stmt.clearBindings();
 
		Integer id = entity.getId();
		if (id != null) {
			// Bind indexes start at 1, so the field with ordinal 0 is bound at index 1.
			stmt.bindLong(1, id);
		}
 
		String key_name = entity.getKey_name();
		if (key_name != null) {
			stmt.bindString(2, key_name);
		}
 
		Integer lock_id = entity.getLock_id();
		if (lock_id != null) {
			stmt.bindLong(3, lock_id);
		}
 
		Integer key_id = entity.getKey_id();
		if (key_id != null) {
			stmt.bindLong(4, key_id);
		}
 
		Integer key_type = entity.getKey_type();
		if (key_type != null) {
			stmt.bindLong(5, key_type);
		}
 
		Integer create_by = entity.getCreate_by();
		if (create_by != null) {
			stmt.bindLong(6, create_by);
		}
 
		Integer update_by = entity.getUpdate_by();
		if (update_by != null) {
			stmt.bindLong(7, update_by);
		}
 
		Long create_date = entity.getCreate_date();
		if (create_date != null) {
			stmt.bindLong(8, create_date);
		}
 
		Long update_date = entity.getUpdate_date();
		if (update_date != null) {
			stmt.bindLong(9, update_date);
		}
 
		String del_flag = entity.getDel_flag();
		if (del_flag != null) {
			stmt.bindString(10, del_flag);
		}
 
		Boolean is_new_record = entity.getIs_new_record();
		if (is_new_record != null) {
			// Booleans are stored as 1 or 0, and readEntity turns any non-zero value back into
			// true.
			stmt.bindLong(11, is_new_record ? 1l: 0l);
		}
 
		Integer userid = entity.getUserid();
		if (userid != null) {
			stmt.bindLong(12, userid);
		}
 
		String uid_pid = entity.getUid_pid();
		if (uid_pid != null) {
			stmt.bindString(13, uid_pid);
		}
		// This is bound with no null check, so permissionTwoId must be set before an insert or
		// update. Android's bindString rejects null with an IllegalArgumentException.
		stmt.bindString(14, entity.getPermissionTwoId());
	}

	@Override
	protected String updateKeyAfterInsert(PermissionThird entity, long rowId) {
		// The SQLite rowId is ignored, because the key is the UID_PID text that the entity already
		// holds.
		return entity.getUid_pid();
	} 
	
	@Override
	public String getKey(PermissionThird entity) {
		if(entity != null) {
			return entity.getUid_pid();
		} else {
			return null;
		}
	} 

	@Override
	protected boolean isEntityUpdateable() {
		// Returning true tells the base class that entity fields can be set, so an existing object
		// can be refreshed through the three-argument readEntity.
		return true;
	}
	
	@Override
	public PermissionThird readEntity(Cursor cursor, int offset) {
		// The offset is where this entity's columns start in the cursor row, so the same code can
		// read rows whose columns do not begin at 0. A column that can be NULL is checked with
		// isNull first, so a SQL NULL becomes a Java null rather than 0 or false.
		PermissionThird entity = new PermissionThird(
			cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key_name
			cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // lock_id
			cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // key_id
			cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // key_type
			cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // create_by
			cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // update_by
			cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // create_date
			cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // update_date
			cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // del_flag
			cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // is_new_record
			cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // userid
			cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // uid_pid
			cursor.getString(offset + 13) // permissionTwoId
		);
		return entity;
	}
	 
	@Override
	public void readEntity(Cursor cursor, PermissionThird entity, int offset) {
		// This uses the same column-to-field mapping as the two-argument readEntity, but it
		// overwrites the fields of an existing object instead of creating a new one.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
		entity.setKey_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setLock_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
		entity.setKey_id(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
		entity.setKey_type(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
		entity.setCreate_by(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
		entity.setUpdate_by(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
		entity.setCreate_date(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
		entity.setUpdate_date(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
		entity.setDel_flag(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
		entity.setIs_new_record(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
		entity.setUserid(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
		entity.setUid_pid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
		// This is read without an isNull check, relying on the NOT NULL constraint on
		// PERMISSION_TWO_ID.
		entity.setPermissionTwoId(cursor.getString(offset + 13));
	}
	
	@Override
	public String readKey(Cursor cursor, int offset) {
		// Only the key column is read, at offset + 12, so the key is found without building an
		// entity.
		return cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
	}

	/** Internal query for the PermissionThird rows that belong to the given PermissionTwo. */
	public List<PermissionThird> _queryPermissionTwo_Questionbox_lock_key_list(String permissionTwoId) {
		// The lock means concurrent first calls build the cached query once only.
		synchronized (this) {
			if (permissionTwo_Questionbox_lock_key_listQuery == null) {
				QueryBuilder<PermissionThird> queryBuilder = queryBuilder();
				// The null passed to eq is a placeholder; the real id is set as parameter 0 on
				// each call. The empty array supplies no extra conditions.
				queryBuilder.where(Properties.PermissionTwoId.eq((Object)null), new WhereCondition[0]);
				permissionTwo_Questionbox_lock_key_listQuery = queryBuilder.build();
			} 
		}
		// forCurrentThread gives each thread its own copy of the cached query, so setting the
		// parameter here does not change a query that another thread is running.
		Query<PermissionThird> query = permissionTwo_Questionbox_lock_key_listQuery.forCurrentThread();
		query.setParameter(0, permissionTwoId);
		// The list is empty when no row has this PERMISSION_TWO_ID.
		return query.list();
	}

}

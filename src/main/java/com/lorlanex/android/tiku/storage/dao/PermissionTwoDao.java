/*
 * Maps PermissionTwo objects to and from the PermissionTwo SQLite table through greenDAO's
 * AbstractDao, keyed by the text column UID_PID. bindValues writes fields into a statement in
 * column order, and both readEntity forms and readKey read them back from a cursor at an offset.
 * The Properties ordinals decide the column order for all of them. Unlike the plain mapping, each
 * entity this DAO attaches also receives the DaoSession passed to the constructor.
 * _queryPermission_PermissionTwos lists the rows with a given PERMISSION_ID through a cached query
 * that each thread parameterises separately.
 */
package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.PermissionTwo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

/**
 * The key type is String because UID_PID is the primary key, while ID is an ordinary nullable
 * column.
 */
public class PermissionTwoDao extends AbstractDao<PermissionTwo, String> {
	public static final String TABLENAME = "PermissionTwo";

	/**
	 * Ordinal n here is column n in createTable, bind index n + 1 in bindValues and cursor offset
	 * + n on reads. Uid_pid is the only Property with the primary-key flag set.
	 */
	public static class Properties {
		public final static Property Id = new Property(0, Integer.class, "id", false, "ID");
		public final static Property Permission = new Property(1, Boolean.class, "permission", false, "PERMISSION");
		public final static Property Is_new_record = new Property(2, Boolean.class, "is_new_record", false, "IS_NEW_RECORD");
		public final static Property Create_by = new Property(3, Integer.class, "create_by", false, "CREATE_BY");
		public final static Property Update_by = new Property(4, Integer.class, "update_by", false, "UPDATE_BY");
		public final static Property State = new Property(5, Integer.class, "state", false, "STATE");
		public final static Property Lock_level = new Property(6, Integer.class, "lock_level", false, "LOCK_LEVEL");
		public final static Property Lock_range = new Property(7, Integer.class, "lock_range", false, "LOCK_RANGE");
		public final static Property Lock_type = new Property(8, Integer.class, "lock_type", false, "LOCK_TYPE");
		public final static Property Create_date = new Property(9, Long.class, "create_date", false, "CREATE_DATE");
		public final static Property Update_date = new Property(10, Long.class, "update_date", false, "UPDATE_DATE");
		public final static Property Del_flag = new Property(11, String.class, "del_flag", false, "DEL_FLAG");
		public final static Property Lock_name = new Property(12, String.class, "lock_name", false, "LOCK_NAME");
		public final static Property Userid = new Property(13, Integer.class, "userid", false, "USERID");
		/**
		 * Ordinal 14 is bound at index 15 and read at offset + 14, including in readKey.
		 */
		public final static Property Uid_pid = new Property(14, String.class, "uid_pid", true, "UID_PID");
		public final static Property PermissionId = new Property(15, String.class, "permissionId", false, "PERMISSION_ID");
	};

	/**
	 * Only the two-argument constructor sets this. With the one-argument constructor it stays
	 * null, and attachEntity then hands null to each entity.
	 */
	private DaoSession daoSession;

	/**
	 * This stays null until _queryPermission_PermissionTwos first runs, which builds it once;
	 * later calls reuse it.
	 */
	private Query<PermissionTwo> permission_PermissionTwosQuery;

	public PermissionTwoDao(DaoConfig config) {
		super(config);
	}
	
	public PermissionTwoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
        // The session is kept here as well as in the base class, so that attachEntity can pass it
        // on to each entity.
        this.daoSession = daoSession;
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// When ifNotExists is true, creating an existing table does nothing; when it is false, it
		// fails with an SQL error.
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		// PERMISSION and IS_NEW_RECORD are INTEGER columns that hold booleans as 1 or 0. UID_PID
		// is the TEXT primary key, and PERMISSION_ID is NOT NULL.
		db.execSQL("CREATE TABLE " + constraint + "\"PermissionTwo\" (" +
				"\"ID\" INTEGER," + // 0: id
				"\"PERMISSION\" INTEGER," + // 1: permission
				"\"IS_NEW_RECORD\" INTEGER," + // 2: is_new_record
				"\"CREATE_BY\" INTEGER," + // 3: create_by
				"\"UPDATE_BY\" INTEGER," + // 4: update_by
				"\"STATE\" INTEGER," + // 5: state
				"\"LOCK_LEVEL\" INTEGER," + // 6: lock_level
				"\"LOCK_RANGE\" INTEGER," + // 7: lock_range
				"\"LOCK_TYPE\" INTEGER," + // 8: lock_type
				"\"CREATE_DATE\" INTEGER," + // 9: create_date
				"\"UPDATE_DATE\" INTEGER," + // 10: update_date
				"\"DEL_FLAG\" TEXT," + // 11: del_flag
				"\"LOCK_NAME\" TEXT," + // 12: lock_name
				"\"USERID\" INTEGER," + // 13: userid
				"\"UID_PID\" TEXT PRIMARY KEY NOT NULL ," + // 14: uid_pid
				"\"PERMISSION_ID\" TEXT NOT NULL );"); // 15: permissionId
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// When ifExists is false, dropping a table that is not there raises an SQL error.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PermissionTwo\"";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, PermissionTwo entity) {
		// The statement can be reused, so clearing it first makes every null field skipped below
		// go in as SQL NULL instead of a value left from an earlier entity.
		stmt.clearBindings();
 
		Integer id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
 
		Boolean permission = entity.getPermission();
		if (permission != null) {
			// true becomes 1 and false becomes 0; a null Boolean is skipped and so stays NULL.
			stmt.bindLong(2, permission ? 1l: 0l);
		}
 
		Boolean is_new_record = entity.getIs_new_record();
		if (is_new_record != null) {
			stmt.bindLong(3, is_new_record ? 1l: 0l);
		}
 
		Integer create_by = entity.getCreate_by();
		if (create_by != null) {
			stmt.bindLong(4, create_by);
		}
 
		Integer update_by = entity.getUpdate_by();
		if (update_by != null) {
			stmt.bindLong(5, update_by);
		}
 
		Integer state = entity.getState();
		if (state != null) {
			stmt.bindLong(6, state);
		}
 
		Integer lock_level = entity.getLock_level();
		if (lock_level != null) {
			stmt.bindLong(7, lock_level);
		}
 
		Integer lock_range = entity.getLock_range();
		if (lock_range != null) {
			stmt.bindLong(8, lock_range);
		}
 
		Integer lock_type = entity.getLock_type();
		if (lock_type != null) {
			stmt.bindLong(9, lock_type);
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
 
		String lock_name = entity.getLock_name();
		if (lock_name != null) {
			stmt.bindString(13, lock_name);
		}
 
		Integer userid = entity.getUserid();
		if (userid != null) {
			stmt.bindLong(14, userid);
		}
 
		String uid_pid = entity.getUid_pid();
		if (uid_pid != null) {
			stmt.bindString(15, uid_pid);
		}
		// This is bound with no null check, so permissionId must be set before writing. Android's
		// bindString throws IllegalArgumentException for null, which matches the NOT NULL column.
		stmt.bindString(16, entity.getPermissionId());
	}

	@Override
	protected void attachEntity(PermissionTwo entity) {
		super.attachEntity(entity);
		// The base class's attach step runs first, then the entity receives the session stored in
		// this DAO.
		entity.__setDaoSession(daoSession);
	}

	@Override
	protected String updateKeyAfterInsert(PermissionTwo entity, long rowId) {
		// The SQLite rowId is not used, because the key is the entity's own UID_PID text.
		return entity.getUid_pid();
	} 
	
	@Override
	public String getKey(PermissionTwo entity) {
		// A null entity gives a null key, and otherwise the key is its UID_PID.
		if(entity != null) {
			return entity.getUid_pid();
		} else {
			return null;
		}
	} 

	@Override
	protected boolean isEntityUpdateable() {
		// Returning true tells the base class that fields can be set, so an existing object can be
		// refreshed through the three-argument readEntity.
		return true;
	}
	
	@Override
	public PermissionTwo readEntity(Cursor cursor, int offset) {
		// The columns are read starting at offset, so this works when the entity's columns sit
		// later in a wider cursor row. Each column that can be NULL is tested with isNull first,
		// so a SQL NULL gives a Java null instead of 0 or false. For example, a stored 0 in
		// PERMISSION reads as false and a stored 1 as true.
		PermissionTwo entity = new PermissionTwo(
			cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
			cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // permission
			cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // is_new_record
			cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // create_by
			cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // update_by
			cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // state
			cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // lock_level
			cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // lock_range
			cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // lock_type
			cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // create_date
			cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // update_date
			cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // del_flag
			cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // lock_name
			cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // userid
			cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // uid_pid
			cursor.getString(offset + 15) // permissionId
		);
		return entity;
	}
	 
	@Override
	public void readEntity(Cursor cursor, PermissionTwo entity, int offset) {
		// This has the same mapping as the two-argument readEntity, but it writes into the given
		// object, replacing all sixteen fields.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
		entity.setPermission(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
		entity.setIs_new_record(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
		entity.setCreate_by(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
		entity.setUpdate_by(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
		entity.setState(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
		entity.setLock_level(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
		entity.setLock_range(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
		entity.setLock_type(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
		entity.setCreate_date(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
		entity.setUpdate_date(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
		entity.setDel_flag(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
		entity.setLock_name(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
		entity.setUserid(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
		entity.setUid_pid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
		// This is read without an isNull check, relying on the NOT NULL constraint on
		// PERMISSION_ID.
		entity.setPermissionId(cursor.getString(offset + 15));
	}
	
	@Override
	public String readKey(Cursor cursor, int offset) {
		// Only the key column at offset + 14 is read, so the key is found without building a whole
		// entity.
		return cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
	}

	/** Internal query for the PermissionTwo rows that belong to the given Permission. */
	public List<PermissionTwo> _queryPermission_PermissionTwos(String permissionId) {
		// Synchronising on the DAO stops two threads from both building the query on a first call
		// at the same time.
		synchronized (this) {
			if (permission_PermissionTwosQuery == null) {
				QueryBuilder<PermissionTwo> queryBuilder = queryBuilder();
				// The null given to eq only reserves parameter 0. The actual permissionId replaces
				// it on every call, and the empty array adds no further conditions.
				queryBuilder.where(Properties.PermissionId.eq((Object)null), new WhereCondition[0]);
				permission_PermissionTwosQuery = queryBuilder.build();
			} 
		}
		// forCurrentThread returns this thread's own copy of the shared query, so the setParameter
		// below cannot interfere with another thread's use.
		Query<PermissionTwo> query = permission_PermissionTwosQuery.forCurrentThread();
		query.setParameter(0, permissionId);
		// The list is empty when no row has this PERMISSION_ID.
		return query.list();
	}

}

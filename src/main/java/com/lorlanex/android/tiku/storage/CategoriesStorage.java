/*
 * Queries and replaces category rows through a DAO taken from the app's database proxy, behind a
 * lazy singleton. Lookups filter by level, parent id or id. Single-row lookups take the first
 * match and return null when none is found.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.dao.CategoriesDao;

import java.util.List;

public class CategoriesStorage {
	private static CategoriesStorage instance;
	private CategoriesDao dao;

	public static CategoriesStorage getInstance() {
		if (instance == null) {
			instance = new CategoriesStorage();
		}
		return instance;
	}

	private CategoriesStorage() {
		dao = TikuApp.getDbProxy().getCategoriesDao();
	}

	public void saveAll(List<Categories> result) {
		dao.insertOrReplaceInTx(result);
	}

	public List<Categories> loadAll() {

		return dao.loadAll();
	}

	public long count() {
		// Counts in SQL with a COUNT query, so no rows are loaded into objects.
		return dao.queryBuilder().buildCount().count();
	}
	public List<Categories> findByParentAndLevel(String parent_IDString, int level) {

		// Both conditions must hold. The cast picks the eq(Object) overload, so the parent id is
		// compared as a string.
		return dao.queryBuilder().where(CategoriesDao.Properties.Level.eq(level), CategoriesDao.Properties.Parent_id.eq((Object) parent_IDString)).list();
	}
	public Categories getLevel3ById(long id) {

		// Only a row that is both level 3 and has this id is returned; a row with this id at
		// another level gives null.
		List<Categories> result = dao.queryBuilder().where(CategoriesDao.Properties.Level.eq(3), CategoriesDao.Properties.Id.eq(id)).list();
		if(result != null && result.size()>0 ){
			return result.get(0);
		}
		return null;
	}
	public int  countByLevel(int level) {

		// Loads every row of the level just to take the list size.
		List<Categories> result = dao.queryBuilder().where(CategoriesDao.Properties.Level.eq(level)).list();

		return  result.size();
	}
	public Categories getById(long id) {
		List<Categories> result = dao.queryBuilder().where(CategoriesDao.Properties.Id.eq(id)).list();
		if(result != null && result.size()>0){
			return result.get(0);
		}
		return null;
	}
	public void deleteAll() {
		dao.deleteAll();
	}

}

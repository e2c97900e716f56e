/*
 * Stores category rows through a DAO taken from the app's database proxy, behind a lazy singleton.
 * Most methods catch exceptions, so failures show up as null, 0 or a printed stack trace rather
 * than a throw. getById falls back to the CategoriesStorage table when this table has no row with
 * the id.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.bean.Category;
import com.lorlanex.android.tiku.storage.dao.CategoryDao;

import java.util.List;

public class CategoryStorage {
	private static CategoryStorage instance;
	private CategoryDao dao;
	
	public static CategoryStorage getInstance(){
		if(instance == null){
			instance = new CategoryStorage();
		}
		return instance;
	}
	
	private CategoryStorage(){
		dao =  TikuApp.getDbProxy().getCategoryDao();
	}


	public void saveAll( List<Category> result){

		try {
			// A failing batch is caught and printed, so the caller cannot tell whether anything
			// was saved.
			dao.insertOrReplaceInTx(result);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public List<Category> getLevel2(){

		return dao.queryBuilder().where(CategoryDao.Properties.Level.eq(2)).list();
	}


	public List<Category> loadAll(){
		try {
			// Any exception gives null instead of a list.
			return dao.loadAll();
		} catch (Exception e) {
		}
		return null;
	}

	public long count(){
		try {
			// Any exception gives 0, the same as an empty table.
			return dao.queryBuilder().buildCount().count();
		} catch (Exception e) {
		}
		return 0;
	}

	public void deleteAll() {	;
		try {
			dao.deleteAll();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Category getById(long id) {
		try {
			List<Category> result = dao.queryBuilder().where(CategoryDao.Properties.Id.eq(id)).list();
			if(result != null && result.size()>0){
				return result.get(0);
			}else{
				//查找过期表
				Categories categories = CategoriesStorage.getInstance().getById(id);
				if(categories!= null){
					Category category = new Category();
					category.setId(categories.getId());
					category.setAlias(categories.getAlias());
					category.setLevel(categories.getLevel());
					category.setName(categories.getName());
					category.setParent_id(categories.getParent_id());
					category.setParent_ids(categories.getParent_ids());
					return category;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

}

/*
 * Stores box version rows through a DAO taken from the app's database proxy by a private
 * constructor behind a lazy singleton. Saves replace rows with the same key, and reads load all
 * rows or one row by primary key.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.BoxVersion;
import com.lorlanex.android.tiku.storage.dao.BoxVersionDao;

import java.util.List;

public class BoxVersionStorage extends BaseStorage {
	private static BoxVersionStorage instance;
	private BoxVersionDao dao;


	public static BoxVersionStorage getInstance(){
		if(instance == null){
			instance = new BoxVersionStorage();
		}
		return instance;
	}


	private BoxVersionStorage(){
		dao =  TikuApp.getDbProxy().getBoxVersionDao();
	}

	public void saveAll( List<BoxVersion> result){
		dao.insertOrReplaceInTx(result);
	}
	
	public void save (BoxVersion bean){
		dao.insertOrReplace(bean);
	}
	
	public List<BoxVersion> loadAll(){
		return dao.loadAll();
	}
	
	public BoxVersion getById(Long id){
		// load returns null when no row has this key.
		return dao.load(id);
	}

}

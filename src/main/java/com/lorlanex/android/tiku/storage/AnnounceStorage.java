/*
 * Reads and writes announcement rows through a DAO taken from the app's database proxy when the
 * singleton is built. Rows are kept per uid. An announcement counts as unread while Is_read is
 * null, and lists come back newest first by Push_time. saveAll stamps the uid before writing,
 * deleteByUid finds its rows through getByUid, and mergeAnnounces combines a local and a remote
 * list in memory without touching the database.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.Announce;
import com.lorlanex.android.tiku.storage.dao.AnnounceDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AnnounceStorage extends BaseStorage {
	private static AnnounceStorage instance;
	private AnnounceDao dao;


	public static AnnounceStorage getInstance(){
		if(instance == null){
			instance = new AnnounceStorage();
		}
		return instance;
	}


	public AnnounceStorage(){
		dao =  TikuApp.getDbProxy().getAnnounceDao();
	}

	public Announce getBySerialId( Long serial_id){
		// greenDAO's unique() returns null when no row matches and throws if more than one row has
		// this serial id.
		return dao.queryBuilder().where(AnnounceDao.Properties.Serial_id.eq(serial_id)).unique();
	}

	/**
	 * Counts by loading every matching row and taking the list size; a null result counts as 0.
	 */
	public int countUnread(Long uid){
		List<Announce> result = dao.queryBuilder()
		 .where(AnnounceDao.Properties.Is_read.isNull())
		 .where(AnnounceDao.Properties.Uid.eq(uid))
		 .orderDesc(AnnounceDao.Properties.Push_time).list();
		int size = 0;
		if(result != null ){
			size = result.size();
		}
		return size;
	}

	public Announce findPopupUnread(Long uid) {
		List<Announce> result = dao.queryBuilder()
				.where(AnnounceDao.Properties.Is_pop.eq(1))
				.where(AnnounceDao.Properties.Is_read.isNull())
				.where(AnnounceDao.Properties.Uid.eq(uid))
				.orderDesc(AnnounceDao.Properties.Push_time).list();
		// Because of the descending Push_time order, element 0 is the newest unread popup for this
		// uid.
		if(result!= null && result.size()>0){
			return result.get(0);
		}
		return null;
	}

	public void deleteByUid(Long uid){
		List<Announce> result = getByUid(uid);
		List<Long> ids = new ArrayList<Long>();
		// Serial ids are passed to deleteByKeyInTx as primary keys, and all of them are deleted in
		// one transaction.
		for(Announce item: result){
			ids.add(item.getSerial_id());
		}
		dao.deleteByKeyInTx(ids);
	}

	public void saveAll(Collection<Announce> result, Long uid) {
		// The uid is set on the caller's objects in place, so they still carry it after the save.
		for(Announce item: result){
			item.setUid(uid);
		}
		dao.insertOrReplaceInTx(result);
	}


	/**
	 * 以remoteId为主，添加列表，需要考虑数据库是空的
	 * @param localResult
	 * @param remoteResult
	 * @return
	 */
	public  List<Announce> mergeAnnounces(List<Announce> localResult, List<Announce> remoteResult){
		// Example: local [A,B] and remote [B,C] give [B(local),C], and remote is left as [C];
		// local items missing from remote are dropped.
		List<Announce> toStore = new ArrayList<Announce>();
		if(remoteResult!= null && remoteResult.size()>0){
			if(localResult != null && localResult.size()>0){
				for (Announce localItem : localResult) {
					// Matching relies on Announce.equals. Removing the match from remoteResult
					// changes the caller's list and leaves only unmatched remote items for the
					// addAll below.
					if(remoteResult.contains(localItem)){
						toStore.add(localItem);
						remoteResult.remove(localItem);
					}
				}
				if(remoteResult!= null && remoteResult.size()>0){
					toStore.addAll(remoteResult);
				}
			}else{
				// With no local rows the remote list object itself is returned, not a copy.
				toStore = remoteResult;
			}
		}else{
			// Null or empty remote input always yields null, even when local rows exist, so
			// callers must check for null.
			toStore = null;
		}
		return toStore;
	}


	public List<Announce> getByUid(Long uid) {
		return dao.queryBuilder()
		 .where(AnnounceDao.Properties.Uid.eq(uid))
		 .orderDesc(AnnounceDao.Properties.Push_time).list();
	}

}

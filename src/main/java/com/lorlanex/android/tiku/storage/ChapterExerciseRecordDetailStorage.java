/*
 * Stores detail rows of chapter exercise records through a DAO taken from the app's database
 * proxy, behind a lazy singleton. insert adds one row, saveAll replaces rows in one transaction,
 * and findByUidAndBoxId filters by the uid and box_id columns.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.ChapterExerciseRecordDetail;
import com.lorlanex.android.tiku.storage.dao.ChapterExerciseRecordDetailDao;

import java.util.List;

public class ChapterExerciseRecordDetailStorage extends BaseStorage {
	private static ChapterExerciseRecordDetailStorage instance;
	private ChapterExerciseRecordDetailDao dao;
	
	public static ChapterExerciseRecordDetailStorage getInstance(){
		if(instance == null){
			instance = new ChapterExerciseRecordDetailStorage();
		}
		return instance;
	}
	
	
	private ChapterExerciseRecordDetailStorage(){
		dao =  TikuApp.getDbProxy().getChapterExerciseRecordDetailDao();
	}

	public void insert(ChapterExerciseRecordDetail bean) {
		// Plain insert; unlike saveAll, it does not replace a row that already has the same key.
		dao.insert(bean);
	}

	public void saveAll(List<ChapterExerciseRecordDetail> result) {
		dao.insertOrReplaceInTx(result);
	}
	public List<ChapterExerciseRecordDetail> findByUidAndBoxId(String uid, String boxId){
		// The two params bind to the '?' marks in order: uid first, then box_id.
		return dao.queryRaw("where uid = ? AND box_id = ?",  uid, boxId );
	}
}

/*
 * Stores exercise records keyed by uid, type, optional box id and chapter or paper id, through a
 * DAO taken from the app's database proxy behind a lazy singleton. The TYPE_ constants are the
 * string values kept in the type column. Single-record lookups return the first matching row, and
 * only when its record JSON is non-empty; an empty one is reported as null. findRecord and
 * findRecordInBox catch query errors, log them and return null, while the other methods let
 * exceptions through.
 */
package com.lorlanex.android.tiku.storage;

import android.text.TextUtils;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;
import com.lorlanex.android.tiku.storage.dao.ChapterOrPaperExerciseRecordDao;
import com.yy.android.educommon.log.YLog;

import java.util.List;

public class ChapterOrPaperExerciseRecordStorage extends BaseStorage {

    public static final String TYPE_0 = "0";//0顺序练习
    public static final String TYPE_7 = "7";//7随机练习
    public static final String TYPE_2 = "2";//2导学试题
    public static final String TYPE_3 = "3";//3错题原文
    public static final String TYPE_4 = "4";//4章节测试结果
    public static final String TYPE_5 = "5";//5模考测试结果
    public static final String TYPE_6 = "6";//6阶段测试结果
    private static ChapterOrPaperExerciseRecordStorage instance;
    private ChapterOrPaperExerciseRecordDao dao;

    private ChapterOrPaperExerciseRecordStorage() {
        dao = TikuApp.getDbProxy().getChapterOrPaperExerciseRecordDao();
    }

    public static ChapterOrPaperExerciseRecordStorage getInstance() {
        if (instance == null) {
            instance = new ChapterOrPaperExerciseRecordStorage();
        }
        return instance;
    }

    public void save(ChapterOrPaperExerciseRecord bean) {
        dao.insertOrReplace(bean);
    }

    /**
     * 根据章节ID或者试卷ID查询练习记录，记录内容为空时返回null
     */
    public ChapterOrPaperExerciseRecord findRecord(String uid, String type, String chapterIdOrPaperId) {
        try {
            // Raw clauses bind their params to the '?' marks in order: uid, type, then chapter or
            // paper id.
            List<ChapterOrPaperExerciseRecord> list = dao.queryRaw("where uid = ? AND type = ?" +
                    "AND CHAPTER_ID_OR_PAPER_ID = ?", uid, type, chapterIdOrPaperId);

            if (list != null && list.size() > 0) {
                ChapterOrPaperExerciseRecord chapterOrPaperExerciseRecord = list.get(0);
                if (!TextUtils.isEmpty(chapterOrPaperExerciseRecord.getRecordJson())) {
                    return chapterOrPaperExerciseRecord;
                }
            }
        } catch (Exception e) {
            YLog.error(this, " ChapterOrPaperExerciseRecordStorage queryExerciseRecordItem ", e);
        }

        return null;
    }

    public List<ChapterOrPaperExerciseRecord> findByBoxIdAndType(String uid, String boxId, String type) {
        // Params are bound in order: uid, box_id, type.
        return dao.queryRaw("where uid = ? AND box_id = ?" +
                "AND type = ?", uid, boxId, type);
    }

    public List<ChapterOrPaperExerciseRecord> findByUidAndType(String uid, String type) {
        return dao.queryRaw("where uid = ? AND type = ?", uid, type);
    }


    public ChapterOrPaperExerciseRecord findRecordInBox(String uid, String boxId, String type, String chapterIdOrPaperId) {
        try {
            // The same as findRecord, with the box id as an extra filter bound second.
            List<ChapterOrPaperExerciseRecord> list = dao.queryRaw("where uid = ? AND box_id = ?" +
                    "AND type = ?AND CHAPTER_ID_OR_PAPER_ID = ?", uid, boxId, type, chapterIdOrPaperId);

            if (list != null && list.size() > 0) {
                ChapterOrPaperExerciseRecord chapterOrPaperExerciseRecord = list.get(0);
                if (!TextUtils.isEmpty(chapterOrPaperExerciseRecord.getRecordJson())) {
                    return chapterOrPaperExerciseRecord;
                }
            }
        } catch (Exception e) {
            YLog.error(this, " ChapterOrPaperExerciseRecordStorage queryExerciseRecordItem ", e);
        }

        return null;
    }

    public ChapterOrPaperExerciseRecord getById(Long id) {
        // A row whose record JSON is empty is reported as null, as in the other lookups.
        List<ChapterOrPaperExerciseRecord> list = dao.queryRaw("where id = ? ", "" + id);
        if (list != null && list.size() > 0) {
            ChapterOrPaperExerciseRecord chapterOrPaperExerciseRecord = list.get(0);
            if (!TextUtils.isEmpty(chapterOrPaperExerciseRecord.getRecordJson())) {
                return chapterOrPaperExerciseRecord;
            }
        }
        return null;
    }

    public void delete(ChapterOrPaperExerciseRecord record) {
        dao.delete(record);
    }

    public void deleteByUidBoxIdChapter(String uid, String boxId, String chapterId) {
        // Deletes with one SQL DELETE. greenDAO leaves entities already loaded into its identity
        // scope there, so cached objects for these rows may still be returned after the delete.
        dao.queryBuilder().where(
                ChapterOrPaperExerciseRecordDao.Properties.Uid.eq((Object) uid),
                ChapterOrPaperExerciseRecordDao.Properties.BoxId.eq((Object) boxId),
                ChapterOrPaperExerciseRecordDao.Properties.ChapterIdOrPaperId.eq((Object) chapterId)
        ).buildDelete().executeDeleteWithoutDetachingEntities();
    }
}

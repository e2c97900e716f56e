/*
 * Stores and queries chapter rows through a greenDAO ChapterDao that the lazily built single
 * instance takes once from the app's db proxy. A chapter's knowledge ids and box ids are kept as
 * comma-separated strings. Lookups match them either with LIKE patterns built by toLikePattern or
 * with an in-memory contains check on the same comma-wrapped form. findChaptersByKnowledges
 * combines findByKnowledgeIdString and findRootChapterById to map each knowledge id to its
 * chapters plus their root parents. deleteByBoxId either drops a chapter or strips one box id from
 * it.
 */
package com.lorlanex.android.tiku.storage;

import android.text.TextUtils;
import android.util.Log;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.model.KnowledgePoint;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.knowledgeId;
import com.lorlanex.android.tiku.storage.dao.ChapterDao;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.TimingLogger;

import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public class ChapterStorage extends BaseStorage {
    private ChapterDao chapterDao;
    private static final String TAG = "ChapterStorage";
    private static ChapterStorage instance;

    /**
     * Builds the instance on the first call. The constructor reads the chapter dao from the db
     * proxy's current session, so that session must already exist, and the dao kept here stays
     * tied to it.
     */
    public static ChapterStorage getInstance() {
        if (instance == null) {
            instance = new ChapterStorage();
        }
        return instance;
    }

    private ChapterStorage() {
        chapterDao = TikuApp.getDbProxy().getChapterDao();
    }

    /**
     * Joins chapter ids with commas for an SQL IN list, e.g. ids 4 and 9 give "4,9". The trailing
     * comma is cut only when something was appended, so an empty list gives an empty string.
     */
    private String joinChapterIds(List<Chapter> chapters) {
        StringBuilder sb = new StringBuilder();
        for (Chapter chapter : chapters) {
            sb.append(chapter.getId());
            sb.append(",");
        }
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }

    public void saveChapters(Collection<Chapter> chapters) {
        chapterDao.insertOrReplaceInTx(chapters);
    }

    /**
     * Matches the id anywhere in the stored comma list: "12" becomes "%,12,%", which hits
     * ",3,12,7," but not ",112,". An id is therefore found only when the stored string has a comma
     * on both sides of it.
     */
    public List<Chapter> findByKnowledgeIdString(String kIdString) {
        return chapterDao.queryBuilder().where(ChapterDao.Properties.KnowledgeIdString.like(toLikePattern(kIdString)))
                .list();
    }

    /**
     * Returns the chapter with this id only if it is top level, i.e. its parent id is "0". Returns
     * null when no such row exists.
     */
    public Chapter findRootChapterById(String id) {
        return chapterDao.queryBuilder().where(ChapterDao.Properties.Id.eq((Object) id))
                .where(ChapterDao.Properties.ParentId.eq((Object) "0"))// 父节点为0
                .unique();
    }

    public List<Chapter> getAllChapters() {
        return chapterDao.loadAll();
    }

    public Chapter getChapterById(Long id) {
        return chapterDao.load(id);
    }

    public void deleteChapters(List<Chapter> chapters) {
        chapterDao.deleteInTx(chapters);
    }

    public void insertChapters(List<Chapter> chapters) {
        chapterDao.insertInTx(chapters);
    }

    /**
     * Queries by book in SQL, then filters by box in memory. Box "5" keeps a chapter whose box
     * string is ",3,5," but not ",15,", and chapters with an empty box string are dropped.
     */
    public List<Chapter> findByBookAndBox(String boxIdString, String bookIdString) {
        List<Chapter> list =  chapterDao.queryBuilder()
                .where(ChapterDao.Properties.BookId.eq((Object) bookIdString))
                .list();
        List<Chapter> tmpList = new ArrayList<>();
        for (Chapter chapter : list) {
            if (chapter != null
                    && TextUtils.isEmpty(chapter.getBoxIdString()) == false
                    && chapter.getBoxIdString().contains("," + boxIdString + ",")) {
                tmpList.add(chapter);
            }
        }
        return tmpList;
    }

    public List<Chapter> findByParentId(Long parentId) {
        return chapterDao.queryBuilder().where(ChapterDao.Properties.ParentId.eq(parentId)).list();
    }

    public String getKnowledgeIdStringById(Long id) {
        Chapter chapter = chapterDao.queryBuilder().where(ChapterDao.Properties.Id.eq(id)).unique();
        if (chapter != null) {
            return chapter.getKnowledgeIdString();
        }
        return "";
    }


    public static String toLikePattern(Object o) {
        return "%," + o + ",%";
    }

    public List<Chapter> findByBoxIdString(String boxIdString) {
        return chapterDao.queryBuilder().where(ChapterDao.Properties.BoxIdString.like(toLikePattern(boxIdString))).list();
    }

    /**
     * Reloads the given chapters by id, splits each one's knowledge id string on commas and pairs
     * every non-empty piece with the chapter id. For example ",3,12," splits to "", "3", "12",
     * giving (3, chapter) and (12, chapter). The LinkedHashSet keeps first-seen order, and a piece
     * that is not a number makes Long.valueOf throw.
     */
    public LinkedHashSet<knowledgeId> findKnowledgeIds(List<Chapter> chapters) {
        TimingLogger logger = new TimingLogger(TAG, "findKnowledgeIdsByChapters");

        List<Chapter> dbs = chapterDao.queryBuilder().where(new WhereCondition.StringCondition("ID IN ("+ joinChapterIds(chapters) + ")")).list();
        LinkedHashSet<knowledgeId> allKs = new LinkedHashSet<>();
        for (Chapter db : dbs) {
            final String knowledgeIdStr = db.getKnowledgeIdString();
            if (knowledgeIdStr != null) {
                String[] knowledgeIds = knowledgeIdStr.split(",");
                for (String id : knowledgeIds) {
                    if (!TextUtils.isEmpty(id)) {
                        allKs.add(new knowledgeId(Long.valueOf(id), db.getId()));
                    }
                }
            }
        }
        logger.dumpToLog();
        return allKs;
    }

    /**
     * For each knowledge point, finds the chapters that list its id, then looks up each chapter's
     * parent as a root chapter. That parent is appended unless a chapter with the same id is
     * already in the found list. The map is keyed by the knowledge id as a string.
     */
    public HashMap<String, List<Chapter>> findChaptersByKnowledges(List<KnowledgePoint> knowledgePoints) {
        TimingLogger timingLogger = new TimingLogger(TAG, "findChaptersByKnowledges");
        HashMap<String, List<Chapter>> chapterMap = new HashMap<>();

        for (KnowledgePoint point : knowledgePoints) {
            List<Chapter> dbChapters = findByKnowledgeIdString(String.valueOf(point.knowledge_id));

            Iterator<Chapter> iterator = dbChapters.iterator();
            // 二级章节的parent_id
            ArrayList<Chapter> first = new ArrayList<>();
            while (iterator.hasNext()) {
                Chapter second = iterator.next();
                Chapter firstChapter = findRootChapterById(String.valueOf(second.getParentId()));
                if (firstChapter != null && !containsChapter(dbChapters, firstChapter)) {
                    first.add(firstChapter);
                }
            }
            if (first.size() > 0) {
                LogUtils.i(this, "find first chapter by second chapter by knowledge.., firstChapters=" + first);
                dbChapters.addAll(first);
            }
            chapterMap.put(String.valueOf(point.knowledge_id), dbChapters);
        }
        timingLogger.dumpToLog();
        return chapterMap;
    }

    private boolean containsChapter(Iterable<Chapter> chapters, Chapter chapter) {
        if (chapter == null) {
            return false;
        }
        for (Chapter item : chapters) {
            if (item.getId().longValue() == chapter.getId().longValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chapters that hold only this box are deleted, and the rest keep their row with this box id
     * removed from the box string. Deletes and updates run in two separate transactions, deletes
     * first.
     */
    public void deleteByBoxId(String boxIdString) {
        List<Chapter> chapters = findByBoxIdString(boxIdString);
        ArrayList<Chapter> toDel = new ArrayList<>();
        ArrayList<Chapter> toUpdate = new ArrayList<>();

        for (Chapter info : chapters) {
            if (Chapter.getStringFieldCount(info.getBoxIdString()) == 1) {
                toDel.add(info);
            } else {
                info.setBoxIdString(Chapter.removeOneFromStringField(info.getBoxIdString(), boxIdString));
                toUpdate.add(info);
            }
        }
        Log.d("C&K", "deleteChapterByBoxId toDel.size=" + toDel.size() + ", toUpdate.size=" + toUpdate.size());
        chapterDao.deleteInTx(toDel);
        chapterDao.updateInTx(toUpdate);
    }

    public void updateChapter(Chapter menu) {
        chapterDao.update(menu);
    }

    /**
     * The existing row is read only so it can be logged; insertOrReplace overwrites it either way.
     */
    public void saveChapter(Chapter info) {
        Chapter dbInfo = null;
        if ((dbInfo = getChapterById(info.getId())) != null) {
            Log.d("C&K", info + " exist in db, old one=" + dbInfo);
        }
        chapterDao.insertOrReplace(info);
    }
}

/*
 * Singleton over the greenDAO KnowledgeDao for knowledge rows, with lookups by id lists, by single
 * id and by category. Id lists are turned into comma-joined strings by joinKnowledgeIds or joinIds
 * and placed in an "ID IN (...)" condition, and the timed lookups log their duration through
 * TimingLogger. Saves use insertOrReplace in one transaction, and deleteByCategoryId first loads
 * every row to pick out one category.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.bean.knowledgeId;
import com.lorlanex.android.tiku.storage.dao.KnowledgeDao;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.TimingLogger;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;

import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class KnowledgeStorage extends BaseStorage {
    private static final String TAG = "KnowledgeStorage";
    private static KnowledgeStorage instance;
    private KnowledgeDao knowledgeDao;

    public static KnowledgeStorage getInstance() {
        if (instance == null) {
            instance = new KnowledgeStorage();
        }
        return instance;
    }

    private KnowledgeStorage() {
        knowledgeDao = TikuApp.getDbProxy().getKnowledgeDao();
    }

    public List<Knowledge> getAllKnowledges() {
        return knowledgeDao.loadAll();
    }

    /**
     * Uses only each knowledgeId's id part, so the chapter id it carries is dropped and repeated
     * ids give one row each. Logs how many ids were asked for against how many rows came back.
     */
    public List<Knowledge> findKnowledgesByIds(Collection<knowledgeId> kIds) {
        final String strIds = joinKnowledgeIds(kIds);
        List<Knowledge> findFromDb = findKnowledgesByIdString(strIds);
        LogUtils.d(String.format("param kId.size=%d, knowledgeList findFromDb size=%d", kIds.size(), findFromDb.size()));
        return findFromDb;
    }

    /**
     * The strings go into the SQL unquoted, so each must be a numeric id, e.g. ["3", "12"] gives
     * ID IN (3,12).
     */
    public List<Knowledge> findKnowledgesByStringIds(Collection<String> kIds) {
        TimingLogger timingLogger1 = new TimingLogger(TAG, "getKnowledgesByknowledgesInTx 1");
        List<Knowledge> knowledges = knowledgeDao.queryBuilder().where(new WhereCondition.StringCondition("ID IN (" + joinIds(kIds) + ")")).list();
        timingLogger1.dumpToLog();
        return knowledges;
    }

    /**
     * Flattens all lists into one so they are written in a single transaction; a repeated id later
     * in the order replaces the earlier one.
     */
    public void saveKnowledgeLists(Collection<List<Knowledge>> knowledgeLists) {
        ArrayList<Knowledge> allKnowledges = new ArrayList<>();
        for (List<Knowledge> knowledges: knowledgeLists) {
            allKnowledges.addAll(knowledges);
        }
        knowledgeDao.insertOrReplaceInTx(allKnowledges);
    }

    public void saveKnowledges(Collection<Knowledge> knowledges) {
        knowledgeDao.insertOrReplaceInTx(knowledges);
    }

    /**
     * Returns null when no row has this id.
     */
    public Knowledge getById(long id) {
        return knowledgeDao.queryBuilder().where(KnowledgeDao.Properties.Id.eq(Long.valueOf(id))).build().unique();
    }

    /**
     * knowledgeIdStr must already be a comma-separated id list such as "3,12".
     */
    public List<Knowledge> findKnowledgesByIdString(final String knowledgeIdStr) {
        TimingLogger timingLogger1 = new TimingLogger(TAG, "getKnowledgesByknowledgesInTx 2");
        List<Knowledge> knowledges = knowledgeDao.queryBuilder().where(new WhereCondition.StringCondition("ID IN ("
                + knowledgeIdStr + ")")).list();
        timingLogger1.dumpToLog();
        return knowledges;
    }

    /**
     * Loads the whole table and filters in Java. Rows with a null category id are logged and
     * skipped, and a categoryId that is not an integer makes Integer.valueOf throw
     * NumberFormatException.
     */
    private ArrayList<Knowledge> findByCategoryId(String categoryId) {
        List<Knowledge> menuList = getAllKnowledges();
        ArrayList<Knowledge> list = new ArrayList<>();

        for (Knowledge info : menuList) {
            if (info.getCategoryId() == null) {
                LocalLog.e(this, "Knowledge db, category_id==null, kId=" + info.getId() + ", kName=" + info.getName());
            } else if (info.getCategoryId().equals(Integer.valueOf(categoryId))) {
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Runs one query per id. Ids with no row are left out, so the result keeps input order but can
     * be shorter than the input.
     */
    public List<Knowledge> getByIds(Long... ids){
        ArrayList<Knowledge> knowledges = new ArrayList<>();
        Knowledge k;
        for (Long id:ids){
            k = getById(id);
            if (k!=null){
                knowledges.add(k);
            }
        }
        return knowledges;
    }

    /**
     * Ids 3 and 12 give "3,12"; an empty collection gives an empty string.
     */
    public String joinKnowledgeIds(Collection<knowledgeId> kIds) {
        StringBuilder sb = new StringBuilder();
        for (knowledgeId id : kIds) {
            sb.append(id.getId());
            sb.append(",");
        }
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }


    public void updateKnowledge(Knowledge knowledge) {
        knowledgeDao.update(knowledge);
    }

    public void updateKnowledges(Iterable<Knowledge> entities) {
        TimingLogger logger = new TimingLogger(TAG, "updateQInfoByIdInTx");
        knowledgeDao.updateInTx(entities);
        logger.dumpToLog();
    }

    @Deprecated
    public void updateTotals(long knowledgeId, int questionTotal, int doneTotal, int errTotal) {
        Knowledge knowledge = getById(knowledgeId);
        knowledge.setQuestionTotal(questionTotal);
        knowledge.setDoneTotal(doneTotal);
        knowledge.setErrTotal(errTotal);
        updateKnowledge(knowledge);
    }

    public void saveKnowledgeList(List<Knowledge> knowledgeList) {
        knowledgeDao.insertOrReplaceInTx(knowledgeList);
    }

    /**
     * Same joining as joinKnowledgeIds but for plain strings: ["7", "9"] gives "7,9".
     */
    public String joinIds(Collection<String> maxIds) {
        StringBuilder sb = new StringBuilder();
        for (String id : maxIds) {
            sb.append(id);
            sb.append(",");
        }
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }


    public void deleteByCategoryId(String categoryId) {
        ArrayList<Knowledge> knowledgeList = findByCategoryId(categoryId);
        knowledgeDao.deleteInTx(knowledgeList);
    }
}

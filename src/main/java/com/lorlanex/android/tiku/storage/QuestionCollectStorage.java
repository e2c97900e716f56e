/*
 * Saves question favourites one by one or in a transaction. It also finds a user's favourites
 * among a given set of question ids. Both go through the DAO from TikuApp's database proxy, held
 * in one shared instance.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.QuestionCollect;
import com.lorlanex.android.tiku.storage.dao.QuestionCollectDao;
import com.lorlanex.android.tiku.utils.StringUtils;

import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

/**
 * 题目收藏数据库操作
 */

public class QuestionCollectStorage extends BaseStorage {
    private static QuestionCollectStorage instance;

    private QuestionCollectDao questionCollectDao;

    private QuestionCollectStorage() {
        questionCollectDao = TikuApp.getDbProxy().getQuestionCollectDao();
    }

    public static QuestionCollectStorage getInstance() {
        if (instance == null) {
            instance = new QuestionCollectStorage();
        }
        return instance;
    }

    public void saveAll(List<QuestionCollect> questionCollectList) {
        questionCollectDao.insertOrReplaceInTx(questionCollectList);
    }

    public void save(QuestionCollect questionCollect) {
        questionCollectDao.insertOrReplace(questionCollect);
    }

    public List<QuestionCollect> findByQIdsAndUser(String qIds, int uId) {
        // Returns null rather than an empty list when no ids are given or the user id is 0, so
        // callers must check for null.
        if (StringUtils.isEmpty(qIds) || uId == 0) {
            return null;
        }

        // The ids go into the SQL text as given, so qIds must already be a comma-separated list.
        // For example, "5,7" gives the QId column's name followed by IN (5,7).
        WhereCondition.StringCondition condition = new WhereCondition.StringCondition(QuestionCollectDao.Properties.QId.columnName + " IN (" + qIds + ")");
        return questionCollectDao.queryBuilder().where(QuestionCollectDao.Properties.UId.eq(uId), condition).build().list();
    }

}

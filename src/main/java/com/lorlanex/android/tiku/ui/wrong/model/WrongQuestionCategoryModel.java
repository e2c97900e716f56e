/*
 * Carries the data for the wrong-question home screen: the chapter list, the
 * uncategorized-question data, and two id sets, one for all questions and one for wrong questions.
 * Each field is filled only through its setter, and the getters return exactly what was stored. A
 * field never set stays null, so callers must check before using it.
 */
package com.lorlanex.android.tiku.ui.wrong.model;

import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes;
import com.lorlanex.android.tiku.model.TotalQuestionIds;
import com.lorlanex.android.tiku.storage.bean.Chapter;

import java.util.List;

/**
 * 错题强化首页使用的数据模型
 */
public class WrongQuestionCategoryModel {

    /**
     * The list reference is stored as given, not copied.
     */
    private List<Chapter>             chapters;
    private UnCategorizedQuestionIdsRes.DataBean        uncategorizedData;
    /**
     * Both id fields have the same type. Which one a caller reads is decided only by the getter it
     * uses.
     */
    private TotalQuestionIds          totalQuestionIds;
    private TotalQuestionIds          errorQuestionIds;

    public List<Chapter> getChapters() {
        return chapters;
    }

    public TotalQuestionIds getTotalQuestionIds() {
        return totalQuestionIds;
    }

    public TotalQuestionIds getErrorQuestionIds() {
        return errorQuestionIds;
    }

    public UnCategorizedQuestionIdsRes.DataBean getUncategorizedData() {
        return uncategorizedData;
    }

    public int getPendingCount() {
        if (totalQuestionIds == null && chapters != null) {
        }
        return 0;
    }

    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }

    public void setErrorQuestionIds(TotalQuestionIds errorQuestionIds) {
        this.errorQuestionIds = errorQuestionIds;
    }

    public void setTotalQuestionIds(TotalQuestionIds totalQuestionIds) {
        this.totalQuestionIds = totalQuestionIds;
    }

    public void setUncategorizedData(UnCategorizedQuestionIdsRes.DataBean uncategorizedData) {
        this.uncategorizedData = uncategorizedData;
    }
}

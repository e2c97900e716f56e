/*
 * Holds a user's answer tallies, scores and right rate as public fields, except totalScore, which
 * is read through getTotalScore.
 */
package com.velrono.data.server.cspro.entity;

import android.text.TextUtils;

/**
 * 用户答题情况汇总信息
 */
public class CSProAnswerSummary {

    /**
     * 总题目数
     */
    public int totalQuestionNum;
    /**
     * 正确数
     */
    public int totalRightNum;
    /**
     * 错误数
     */
    public int totalWrongNum;
    /**
     * 未作答数
     */
    public int noAnswerNum;
    /**
     * 用户得分
     */
    public String userScore;
    /**
     * 总得分
     */
    private String totalScore;
    /**
     * 正确率（百分比）
     */
    public int rightRate;

    public String getTotalScore() {
        // A null or empty totalScore is reported as "0", so this getter never returns null.
        if (TextUtils.isEmpty(totalScore))
        {
            return "0";
        }
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }
}

/*
 * Plain data holder for one entry in an answer ranking, with right and wrong counts.
 */
package com.zaltenex.edu.module.answercard.model;

public class AnswerRankItem {
    public String name;
    public String nickName;
    public long createTime;
    public int index;
    public long hqUid;
    public int rightCount;
    public int wrongCount;
}

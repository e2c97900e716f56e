/*
 * Parcelable result of a study-progress check, made of int flags. They record whether the course
 * was checked, whether knowledge remains unlearned, and a set of traits for customized learning
 * paths. writeToParcel and the Parcel constructor move the nine ints in one fixed sequence, and
 * CREATOR rebuilds instances through that constructor. The trait fields start at -1, which keeps
 * them distinct from 0 and 1, while flag and hasQuestions start at 0.
 */
package com.velrono.data.server.cspro.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 学习过程检测实体类
 */
public class CSProCheckStudyResult implements Parcelable {

    private int flag; // 课程是否进行有效检测了
    /**
     * -1 stays in place until a setter or the Parcel constructor replaces it.
     */
    private int hasKnowledgeLeft = -1; // 章节是否还存在没有学完的知识点

    /**
     * 专属定制 特有的特征 START
     * 学习路径也包含学习章节
     */
    private int hasStudyPathWithChapter = -1;
    private int isBaseStage = -1; // 是否是基础阶段
    private int isSkipped = -1; // 是否跳过
    private int isAllMaster = -1; // 是否覆盖
    private int isFirstStudy = -1; // 是否是初次学习
    private int isReviewed = -1; // 是否回顾
    /**
     * 专属定制 特有的特征 end
     */

    private int hasQuestions; // 是否有题目

    public int getFlag() {
        return flag;
    }

    public int getHasKnowledgeLeft() {
        return hasKnowledgeLeft;
    }

    public int getHasQuestions() {
        return hasQuestions;
    }

    public int getHasStudyPathWithChapter() {
        return hasStudyPathWithChapter;
    }

    public int getIsAllMaster() {
        return isAllMaster;
    }

    public int getIsBaseStage() {
        return isBaseStage;
    }

    public int getIsFirstStudy() {
        return isFirstStudy;
    }

    public int getIsReviewed() {
        return isReviewed;
    }

    public int getIsSkipped() {
        return isSkipped;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setHasKnowledgeLeft(int hasKnowledgeLeft) {
        this.hasKnowledgeLeft = hasKnowledgeLeft;
    }

    public void setHasQuestions(int hasQuestions) {
        this.hasQuestions = hasQuestions;
    }

    public void setHasStudyPathWithChapter(int hasStudyPathWithChapter) {
        this.hasStudyPathWithChapter = hasStudyPathWithChapter;
    }

    public void setIsAllMaster(int isAllMaster) {
        this.isAllMaster = isAllMaster;
    }

    public void setIsBaseStage(int isBaseStage) {
        this.isBaseStage = isBaseStage;
    }

    public void setIsFirstStudy(int isFirstStudy) {
        this.isFirstStudy = isFirstStudy;
    }

    public void setIsReviewed(int isReviewed) {
        this.isReviewed = isReviewed;
    }

    public void setIsSkipped(int isSkipped) {
        this.isSkipped = isSkipped;
    }

    /**
     * The no-arg constructor leaves the -1 defaults and the zeros untouched.
     */
    public CSProCheckStudyResult() {
    }

    public static final Parcelable.Creator<CSProCheckStudyResult> CREATOR = new Parcelable.Creator<CSProCheckStudyResult>() {
        @Override
        public CSProCheckStudyResult createFromParcel(Parcel in) {
            return new CSProCheckStudyResult(in);
        }

        @Override
        public CSProCheckStudyResult[] newArray(int size) {
            return new CSProCheckStudyResult[size];
        }
    };

    /**
     * Writes isAllMaster before isBaseStage, which differs from the field declaration order. The
     * Parcel constructor reads in this same order. A new field must be added at the same position
     * in both methods, or later values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.flag);
        dest.writeInt(this.hasKnowledgeLeft);
        dest.writeInt(this.hasStudyPathWithChapter);
        dest.writeInt(this.isAllMaster);
        dest.writeInt(this.isBaseStage);
        dest.writeInt(this.isFirstStudy);
        dest.writeInt(this.isReviewed);
        dest.writeInt(this.isSkipped);
        dest.writeInt(this.hasQuestions);
    }

    /**
     * Must mirror writeToParcel exactly. Parcel ints carry no names, so a mismatch silently swaps
     * flags instead of raising an error.
     */
    protected CSProCheckStudyResult(Parcel source) {
        this.flag = source.readInt();
        this.hasKnowledgeLeft = source.readInt();
        this.hasStudyPathWithChapter = source.readInt();
        this.isAllMaster = source.readInt();
        this.isBaseStage = source.readInt();
        this.isFirstStudy = source.readInt();
        this.isReviewed = source.readInt();
        this.isSkipped = source.readInt();
        this.hasQuestions = source.readInt();
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

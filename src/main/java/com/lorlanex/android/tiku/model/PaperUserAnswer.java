/*
 * Holds a paper's answer sheet as two string-keyed maps, one of PaperAnswerDetail values and one
 * of UserQuestionAnswerStatistics values, and carries them across Android parcels. writeToParcel
 * writes the detail map and then the statistics map, and the Parcel constructor reads them back in
 * that same order, each with the class loader of its own value type, so the two sides must be
 * changed together. toString flattens both maps into one line for logging.
 */
package com.lorlanex.android.tiku.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Paper  試卷答題卡
 */
public class PaperUserAnswer implements Parcelable {
    public HashMap<String, PaperAnswerDetail> userAnswerDetailList = new HashMap<>();//用户答题集合
    public HashMap<String, UserQuestionAnswerStatistics> qstatic = new HashMap<>();//用户答题统计

    @Override
    public String toString() {
        // Both maps start out empty but are public and can be replaced by null; in that case
        // neither map is iterated and a placeholder string is returned instead.
        if (userAnswerDetailList == null || qstatic == null) {
            return "PaperUserAnswer{" +
                    "userAnswerDetailList=" + "may null" +
                    ", qstatic=" + "may null" +
                    "}";
        } else {
            StringBuilder userAnswerDetailStringBuilder = new StringBuilder();
            for (Map.Entry<String, PaperAnswerDetail> entry : userAnswerDetailList.entrySet()) {
                // Each entry prints as key=value followed by "--", so a map with keys a and b
                // gives a string like "a=...--b=...--"; the order follows HashMap iteration and is
                // not fixed.
                userAnswerDetailStringBuilder.append(entry.toString()).append("--");
            }
            StringBuilder qstaticStringBuilder = new StringBuilder();
            for (Map.Entry<String, UserQuestionAnswerStatistics> entry : qstatic.entrySet()) {
                qstaticStringBuilder.append(entry.toString()).append("--");
            }
            return "PaperUserAnswer{" +
                    "userAnswerDetailList=" + userAnswerDetailStringBuilder.toString() +
                    ", qstatic=" + qstaticStringBuilder.toString() +
                    "}";
        }
    }

    public PaperUserAnswer() {
    }

    protected PaperUserAnswer(Parcel in) {
        // The unchecked casts rely on the parcel having been written by writeToParcel below, with
        // string keys and values of the matching class.
        userAnswerDetailList = (HashMap<String, PaperAnswerDetail>) in.readHashMap(PaperAnswerDetail.class.getClassLoader());
        qstatic = (HashMap<String, UserQuestionAnswerStatistics>) in.readHashMap(UserQuestionAnswerStatistics.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(this.userAnswerDetailList);
        dest.writeMap(this.qstatic);
    }

    public static final Creator<PaperUserAnswer> CREATOR = new Creator<PaperUserAnswer>() {
        @Override
        public PaperUserAnswer createFromParcel(Parcel in) {
            return new PaperUserAnswer(in);
        }

        @Override
        public PaperUserAnswer[] newArray(int size) {
            return new PaperUserAnswer[size];
        }
    };
}

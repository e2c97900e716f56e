/*
 * One answer-card cell in a report: group name and index, position inside the group, question
 * type, question id and label text, plus a correctness code. The status methods map that code into
 * three states, and the class is Parcelable so items can be passed between Android components.
 */
package com.lorlanex.android.tiku.model.view;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public class ReportQuestionItem implements Parcelable, IAnswerCard {
    /**
     * Defaults to -1, which isAnswerUnFinish treats as not answered; 2 is right, 0 and 1 both
     * count as wrong, and any other value falls in none of the three states.
     */
    public int isCorrect = -1;
    public String groupName;
    public int groupIndex;
    public int childIndex;
    public int qType;
    public String answerCardItemText;
    private long questionId;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    @NotNull
    public String getAnswerCardItemText() {
        return answerCardItemText;
    }

    /**
     * Reports childIndex, the index inside the group, not an index across all groups.
     */
    public int getQuestionPosition() {
        return childIndex;
    }

    public boolean isAnswerFinish() {
        return isAnswerRight() || isAnswerWrong();
    }

    public boolean isAnswerRight() {
        return isCorrect == 2;
    }

    public boolean isAnswerUnFinish() {
        return isCorrect == -1;
    }

    public boolean isAnswerWrong() {
        return isCorrect == 0 || isCorrect == 1;
    }

    public ReportQuestionItem() {
    }

    public ReportQuestionItem(int isCorrect, String groupName, int groupIndex, int childIndex) {
        this.isCorrect = isCorrect;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
        this.groupName = groupName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the private Parcel constructor exactly, or fields read back
        // into the wrong members.
        dest.writeInt(this.isCorrect);
        dest.writeString(this.groupName);
        dest.writeInt(this.groupIndex);
        dest.writeInt(this.childIndex);
        dest.writeInt(this.qType);
        dest.writeLong(this.questionId);
        dest.writeString(this.answerCardItemText);
    }

    private ReportQuestionItem(Parcel in) {
        this.isCorrect = in.readInt();
        this.groupName = in.readString();
        this.groupIndex = in.readInt();
        this.childIndex = in.readInt();
        this.qType = in.readInt();
        this.questionId = in.readLong();
        this.answerCardItemText = in.readString();
    }

    public static final Creator<ReportQuestionItem> CREATOR = new Creator<ReportQuestionItem>() {
        @Override
        public ReportQuestionItem createFromParcel(Parcel source) {
            return new ReportQuestionItem(source);
        }

        @Override
        public ReportQuestionItem[] newArray(int size) {
            return new ReportQuestionItem[size];
        }
    };
}

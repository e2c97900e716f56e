/*
 * Parcelable answer statistics for one question: the number of answers, right and wrong
 * percentages kept as strings, and an error-prone choice. getRightRate normalizes the right
 * percentage for display, and writeToParcel with the Parcel constructor move all four fields in
 * one fixed order.
 */
package com.lorlanex.android.tiku.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UserQuestionAnswerStatistics implements Parcelable {

    public int answer_amount;
    public String right_answer_percent;
    public String wrong_answer_percent;
    private String errorProneChoose;

    /**
     * Returns a bare instance with answer_amount 0 and all strings null, so getRightRate on it
     * yields "0%".
     */
    public static UserQuestionAnswerStatistics createFakeInstance() {return new UserQuestionAnswerStatistics();}

    public String getErrorProneChoose() {
        return errorProneChoose;
    }

    public int getAnswerNum() {
        return answer_amount;
    }

    public void setErrorProneChoose(String errorProneChoose) {
        this.errorProneChoose = errorProneChoose;
    }

    public UserQuestionAnswerStatistics() {
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * toString leaves out errorProneChoose.
     */
    @Override public String toString() {
        return "UserQuestionAnswerStatistics{" +
                "answer_amount=" + answer_amount +
                ", right_answer_percent='" + right_answer_percent + '\'' +
                ", wrong_answer_percent='" + wrong_answer_percent + '\'' +
                '}';
    }

    /**
     * Null or empty gives "0%". A value with a dot has its percent sign stripped, is parsed and
     * rounded half up, so "66.7%" becomes "67%" and "12.5" becomes "13%". A value without a dot is
     * returned as is, so "50" stays "50" with no sign added. A dotted value that is not numeric
     * makes parseDouble throw NumberFormatException.
     */
    public String getRightRate() {
        if (TextUtils.isEmpty(right_answer_percent)) return "0%";
        if (right_answer_percent.contains(".")) {
            return Math.round(Double.parseDouble(right_answer_percent.replace("%", ""))) + "%";
        } else {
            return right_answer_percent;
        }
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.answer_amount);
        dest.writeString(this.right_answer_percent);
        dest.writeString(this.wrong_answer_percent);
        dest.writeString(this.errorProneChoose);
    }

    protected UserQuestionAnswerStatistics(Parcel in) {
        this.answer_amount = in.readInt();
        this.right_answer_percent = in.readString();
        this.wrong_answer_percent = in.readString();
        this.errorProneChoose = in.readString();
    }

    public static final Parcelable.Creator<UserQuestionAnswerStatistics> CREATOR = new Parcelable.Creator<UserQuestionAnswerStatistics>() {
        @Override public UserQuestionAnswerStatistics createFromParcel(Parcel source) {
            return new UserQuestionAnswerStatistics(
                    source);
        }

        @Override public UserQuestionAnswerStatistics[] newArray(int size) {
            return new UserQuestionAnswerStatistics[size];
        }
    };
}

/*
 * Moves homework answer info and its per-item details through a Parcel. The info is written as a
 * Parcelable and the details as a generic list, and the Parcel constructor that CREATOR calls
 * reads them back in that same order.
 */
package com.lorlanex.android.tiku.model.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlanex.android.tiku.model.HomeworkAnswerDetail;
import com.lorlanex.android.tiku.model.HomeworkAnswerInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeworkAnswer implements Parcelable {

    public HomeworkAnswerInfo homeworkAnswerInfo;
    public List<HomeworkAnswerDetail> homeworkAnswerDetail;

    public HomeworkAnswer() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.homeworkAnswerInfo, flags);
        // writeList records each element's type, so readList must be given a class loader that can
        // load HomeworkAnswerDetail.
        dest.writeList(this.homeworkAnswerDetail);
    }

    protected HomeworkAnswer(Parcel in) {
        this.homeworkAnswerInfo = in.readParcelable(HomeworkAnswerInfo.class.getClassLoader());
        // readList appends into the list it is given, so an empty list has to exist first.
        this.homeworkAnswerDetail = new ArrayList<HomeworkAnswerDetail>();
        in.readList(this.homeworkAnswerDetail, HomeworkAnswerDetail.class.getClassLoader());
    }

    public static final Parcelable.Creator<HomeworkAnswer> CREATOR = new Parcelable.Creator<HomeworkAnswer>() {
        @Override
        public HomeworkAnswer createFromParcel(Parcel source) {
            return new HomeworkAnswer(source);
        }

        @Override
        public HomeworkAnswer[] newArray(int size) {
            return new HomeworkAnswer[size];
        }
    };
}

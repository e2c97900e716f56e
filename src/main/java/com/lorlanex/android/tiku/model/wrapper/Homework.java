/*
 * Packs an exercise's info and its questions into a Parcel and back. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR lets Android rebuild a
 * Homework from a Parcel.
 */
package com.lorlanex.android.tiku.model.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlanex.android.tiku.model.ExerciseInfo;
import com.lorlanex.android.tiku.model.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业内容
 * */
public class Homework implements Parcelable {

    public ExerciseInfo exerciseInfo;
    /**
     * Starts as an empty list, so a Homework built with the no-argument constructor has a question
     * list that is not null.
     */
    public List<Question> questionList = new ArrayList<>(0);

    public Homework(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.exerciseInfo, flags);
        // Written as a typed list and read back by createTypedArrayList with Question.CREATOR in
        // the constructor.
        dest.writeTypedList(this.questionList);
    }

    protected Homework(Parcel in) {
        this.exerciseInfo = in.readParcelable(ExerciseInfo.class.getClassLoader());
        this.questionList = in.createTypedArrayList(Question.CREATOR);
    }

    public static final Parcelable.Creator<Homework> CREATOR = new Parcelable.Creator<Homework>() {
        @Override
        public Homework createFromParcel(Parcel source) {
            return new Homework(source);
        }

        @Override
        public Homework[] newArray(int size) {
            return new Homework[size];
        }
    };
}

/*
 * Saves and restores a homework session: box and tech ids, a current index, the Homework object,
 * and the answers given so far, keyed by question id. It turns into JSON through toString and back
 * through fromJson with Gson. It also travels as an Android Parcel, where writeToParcel and the
 * Parcel constructor must agree on field order.
 */
package com.lorlanex.android.tiku.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeworkRecord implements Parcelable {

    public long boxId;
    public long techId;
    public int index;
    public Homework mHomework;
    public Map<Long, List<QuestionWrapper.Answer>> questionAnswerMap;

    public HomeworkRecord(long boxId, long techId, int index,
                          Homework homework, Map<Long, List<QuestionWrapper.Answer>> questionAnswerMap){
        this.boxId = boxId;
        this.techId = techId;
        this.index = index;
        this.mHomework = homework;
        this.questionAnswerMap = questionAnswerMap;
    }

    /**
     * Returns null for null or empty input, and also when Gson throws (after logging the
     * exception), so callers must handle null rather than catch.
     */
    @Nullable
    public static HomeworkRecord fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        HomeworkRecord result = null;
        try {
            result = new Gson().fromJson(json, HomeworkRecord.class);
        } catch (Exception e) {
            YLog.error("", e);
        }

        return result;
    }

    /**
     * Returns the Gson JSON of all fields, which is the same shape fromJson parses.
     */
    @Override
    public String toString(){
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.boxId);
        dest.writeLong(this.techId);
        dest.writeInt(this.index);
        dest.writeParcelable(this.mHomework, flags);
        // The map is written as its size followed by key and answer-list pairs. questionAnswerMap
        // must be non-null here, since size() is called on it.
        dest.writeInt(this.questionAnswerMap.size());
        for (Map.Entry<Long, List<QuestionWrapper.Answer>> entry : this.questionAnswerMap.entrySet()) {
            dest.writeValue(entry.getKey());
            dest.writeTypedList(entry.getValue());
        }
    }

    protected HomeworkRecord(Parcel in) {
        this.boxId = in.readLong();
        this.techId = in.readLong();
        this.index = in.readInt();
        this.mHomework = in.readParcelable(Homework.class.getClassLoader());
        int questionAnswerMapSize = in.readInt();
        this.questionAnswerMap = new HashMap<Long, List<QuestionWrapper.Answer>>(questionAnswerMapSize);
        for (int i = 0; i < questionAnswerMapSize; i++) {
            // Each key was written with writeValue, so readValue returns a boxed Long. Each answer
            // list is rebuilt through QuestionWrapper.Answer.CREATOR to match writeTypedList.
            Long key = (Long) in.readValue(Long.class.getClassLoader());
            List<QuestionWrapper.Answer> value = in.createTypedArrayList(QuestionWrapper.Answer.CREATOR);
            this.questionAnswerMap.put(key, value);
        }
    }

    public static final Parcelable.Creator<HomeworkRecord> CREATOR = new Parcelable.Creator<HomeworkRecord>() {
        @Override
        public HomeworkRecord createFromParcel(Parcel source) {
            return new HomeworkRecord(source);
        }

        @Override
        public HomeworkRecord[] newArray(int size) {
            return new HomeworkRecord[size];
        }
    };
}

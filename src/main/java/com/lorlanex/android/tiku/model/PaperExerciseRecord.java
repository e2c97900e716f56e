/*
 * Saves the state of a paper exercise: the chosen answers per question, time used, mode, current
 * question index, and start and end times. toString turns the record into JSON with Gson, and
 * getPaperExerciseRecord puts that JSON into a ChapterOrPaperExerciseRecord; fromJson turns the
 * JSON back into a record. The record can also be passed as a Parcelable, with the answer map
 * written as a count followed by key and list pairs.
 */
package com.lorlanex.android.tiku.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.CheckResult;

import com.google.gson.Gson;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 试卷练习记录,暂存日志
 */
public class PaperExerciseRecord implements Parcelable {
    /**
     * 包含其他考试类型
     */
    public int paperType;
    public long boxId;
    public long paperId;
    /**
     * 多选题存在一个questionId对应多个选项
     * <p>
     * 每个questionId 以及其对应选项
     */
    public Map<Long, List<QuestionWrapper.Answer>> questionAnswerMap;
    /**
     * 答题时长
     */
    public int time;

    /**
     * 答题模式
     */
    public int exerciseMode;
    private ChapterOrPaperExerciseRecord chapterOrPaperExerciseRecord;
    /**
     * 答题记录的题目列表的索引
     */
    public int index;
    /**
     * 开始时间
     */
    public long startTime;
    /**
     * 结束时间
     */
    public long endTime;

    /**
     * Stores the given map reference as is, so later changes to the caller's map show up in this
     * record and in its JSON.
     */
    public PaperExerciseRecord(long boxId, long paperId, int paperType,
                               Map<Long, List<QuestionWrapper.Answer>> questionAnswerMap, int time, int exerciseMode,
                               int index, long startTime, long endTime) {
        this.boxId = boxId;
        this.paperId = paperId;
        this.paperType = paperType;
        this.questionAnswerMap = questionAnswerMap;
        this.time = time;
        this.exerciseMode = exerciseMode;
        this.index = index;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Parses a record from JSON and returns null, after logging, when Gson throws, so callers must
     * check the result.
     */
    @CheckResult
    public static PaperExerciseRecord fromJson(String json) {
        try {
            Gson gson = new Gson();
            PaperExerciseRecord paperExerciseRecord = gson.fromJson(json, PaperExerciseRecord.class);
            return paperExerciseRecord;
        } catch (Exception e) {
            YLog.error("", e);
            return null;
        }
    }

    /**
     * With no stored record given, builds a new one from the box id, current user id, paper type,
     * mode, paper id and this record's JSON. With a record given, only its JSON is replaced and
     * its other fields are kept. Either way, the returned object is the one to save.
     */
    public ChapterOrPaperExerciseRecord getPaperExerciseRecord(ChapterOrPaperExerciseRecord chapterOrPaperExerciseRecord) {
        if (chapterOrPaperExerciseRecord == null) {
            chapterOrPaperExerciseRecord = new ChapterOrPaperExerciseRecord();
            chapterOrPaperExerciseRecord.setBoxId(boxId);
            chapterOrPaperExerciseRecord.setUid(UserHelper.getUserId());
            chapterOrPaperExerciseRecord.setType(paperType);
            chapterOrPaperExerciseRecord.setRecordJson(toString());
            chapterOrPaperExerciseRecord.setExerciseMode(exerciseMode);
            chapterOrPaperExerciseRecord.setChapterIdOrPaperId(paperId);
        } else {
            chapterOrPaperExerciseRecord.setRecordJson(toString());
        }
        return chapterOrPaperExerciseRecord;
    }

    @Override
    public String toString() {
        // Gson serializes this object's fields, so the result is the JSON that fromJson reads
        // back.
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.boxId);
        dest.writeLong(this.paperId);
        dest.writeInt(this.paperType);
        // A null questionAnswerMap is written as an empty map. Gson-built or default-constructed
        // records can have it null.
        Map<Long, List<QuestionWrapper.Answer>> answerMap = this.questionAnswerMap == null
                ? new HashMap<Long, List<QuestionWrapper.Answer>>() : this.questionAnswerMap;
        // The entry count goes first so the reader knows how many key and list pairs follow.
        dest.writeInt(answerMap.size());
        for (Map.Entry<Long, List<QuestionWrapper.Answer>> entry : answerMap.entrySet()) {
            dest.writeValue(entry.getKey());
            // writeTypedList writes the list length and then each Answer through its own
            // writeToParcel. A null list is written as a marker and reads back as null.
            dest.writeTypedList(entry.getValue());
        }
        dest.writeInt(this.time);
        dest.writeInt(this.exerciseMode);
        dest.writeInt(this.index);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
    }

    public PaperExerciseRecord() {
    }

    /**
     * Reads fields in the order writeToParcel writes them; a map written with zero entries comes
     * back as an empty HashMap, never null.
     */
    protected PaperExerciseRecord(Parcel in) {
        this.boxId = in.readLong();
        this.paperId = in.readLong();
        this.paperType = in.readInt();
        int questionAnswerMapSize = in.readInt();
        this.questionAnswerMap = new HashMap<Long, List<QuestionWrapper.Answer>>(questionAnswerMapSize);
        for (int i = 0; i < questionAnswerMapSize; i++) {
            // Keys were written with writeValue, so readValue restores them as Long objects.
            Long key = (Long) in.readValue(Long.class.getClassLoader());
            ArrayList<QuestionWrapper.Answer> value = in.createTypedArrayList(QuestionWrapper.Answer.CREATOR);
            this.questionAnswerMap.put(key, value);
        }
        this.time = in.readInt();
        this.exerciseMode = in.readInt();
        this.index = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
    }

    public static final Parcelable.Creator<PaperExerciseRecord> CREATOR = new Parcelable.Creator<PaperExerciseRecord>() {
        @Override
        public PaperExerciseRecord createFromParcel(Parcel source) {
            return new PaperExerciseRecord(source);
        }

        @Override
        public PaperExerciseRecord[] newArray(int size) {
            return new PaperExerciseRecord[size];
        }
    };
}

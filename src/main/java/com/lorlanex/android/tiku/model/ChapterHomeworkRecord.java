/*
 * Extends HomeworkRecord with a chapter id, so one chapter's answers can be parcelled, rebuilt
 * from Gson JSON, and converted into the local ChapterOrPaperExerciseRecord storage bean. The
 * stored record text comes from toString, which defers to the superclass. hasRecord lets callers
 * match a record to a chapter.
 */
package com.lorlanex.android.tiku.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.yy.android.educommon.log.YLog;

import java.util.List;
import java.util.Map;

public class ChapterHomeworkRecord extends HomeworkRecord implements Parcelable {
    public int chapterId;//章节id

    public ChapterHomeworkRecord(int chapterId, long boxId, long uid, int sheetId, Homework homework, Map<Long, List<QuestionWrapper.Answer>> recordData) {
        super(boxId, uid, sheetId, homework, recordData);
        this.chapterId = chapterId;
    }

    @Nullable
    public static ChapterHomeworkRecord fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            return new Gson().fromJson(json, ChapterHomeworkRecord.class);
        } catch (Exception e) {
            YLog.error("", e);
        }

        return null;
    }

    //转成本地数据格式
    public ChapterOrPaperExerciseRecord getChapterExerciseRecordLocal(@Nullable ChapterOrPaperExerciseRecord record) {
        if (record == null) {
            record = new ChapterOrPaperExerciseRecord();
            record.setBoxId(boxId);
            record.setUid(UserHelper.getUserId());
            record.setRecordJson(this.toString());
            record.setType(Integer.parseInt("0"));
            record.setChapterIdOrPaperId((long) chapterId);
        } else {
            record.setRecordJson(this.toString());
        }
        return record;
    }

    //是否是某一章的做题记录
    public boolean hasRecord(int chapterId) {
        return this.chapterId == chapterId;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields are written first and chapterId last; the Parcel constructor calls
        // super(in) before reading chapterId to match this order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.chapterId);
    }

    protected ChapterHomeworkRecord(Parcel in) {
        super(in);
        this.chapterId = in.readInt();
    }

    public static final Creator<ChapterHomeworkRecord> CREATOR = new Creator<ChapterHomeworkRecord>() {
        @Override
        public ChapterHomeworkRecord createFromParcel(Parcel source) {
            return new ChapterHomeworkRecord(source);
        }

        @Override
        public ChapterHomeworkRecord[] newArray(int size) {
            return new ChapterHomeworkRecord[size];
        }
    };
}

package com.lorlanex.android.tiku.storage.bean;

/**
 * 未做完的章节练习或试卷的进度（recordJson），按用户、题库、类型（见 ChapterOrPaperExerciseRecordStorage.TYPE_*）和章节或试卷 id 保存。
 */
public class ChapterOrPaperExerciseRecord {

    private Long id;
    /**
     * uid, boxId and chapterIdOrPaperId are primitives, so unset values read as 0, never null.
     */
    private long uid;
    private long boxId;
    private long chapterIdOrPaperId;
    /**
     * type has no safe getter, and unboxing a null type throws NullPointerException.
     */
    private Integer type;
    private Integer exerciseMode;
    private String recordJson;

    public ChapterOrPaperExerciseRecord() {
    }

    public ChapterOrPaperExerciseRecord(Long id) {
        this.id = id;
    }

    public ChapterOrPaperExerciseRecord(Long id, long uid, long boxId, long chapterIdOrPaperId, Integer type, Integer exerciseMode, String recordJson) {
        this.id = id;
        this.uid = uid;
        this.boxId = boxId;
        this.chapterIdOrPaperId = chapterIdOrPaperId;
        this.type = type;
        this.exerciseMode = exerciseMode;
        this.recordJson = recordJson;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getBoxId() {
        return boxId;
    }

    public void setBoxId(long boxId) {
        this.boxId = boxId;
    }

    public long getChapterIdOrPaperId() {
        return chapterIdOrPaperId;
    }

    public void setChapterIdOrPaperId(long chapterIdOrPaperId) {
        this.chapterIdOrPaperId = chapterIdOrPaperId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getExerciseMode() {
        return exerciseMode;
    }

    public void setExerciseMode(Integer exerciseMode) {
        this.exerciseMode = exerciseMode;
    }

    public String getRecordJson() {
        return recordJson;
    }

    public void setRecordJson(String recordJson) {
        this.recordJson = recordJson;
    }

    /**
     * Same value as getChapterIdOrPaperId. The field is primitive and cannot be null.
     */
    public long getSafeChapterIdOrPaperId() {
        return chapterIdOrPaperId;
    }

    /**
     * @return 练习模式，空时为 0
     */
    public int getSafeExerciseMode() {
        // Null maps to 0, so a record without a mode reads the same as mode 0.
        return exerciseMode != null ? exerciseMode : 0;
    }

}

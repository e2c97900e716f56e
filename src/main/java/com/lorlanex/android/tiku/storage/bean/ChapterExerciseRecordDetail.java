package com.lorlanex.android.tiku.storage.bean;

/**
 * 一次章节练习的记录（题数、答对数、时间）
 */
public class ChapterExerciseRecordDetail {

    private Long id;
    /**
     * uid and box_id are strings here, while ChapterOrPaperExerciseRecord keeps them as long, so
     * convert before matching the two.
     */
    private String uid;
    private String box_id;
    private String homework_name;
    private Integer num;
    /**
     * right_count is out of num questions. Both are Integer and may be null, so check before
     * unboxing.
     */
    private Integer right_count;
    private Long update_date;
    private Integer random_type;

    public ChapterExerciseRecordDetail() {
    }

    public ChapterExerciseRecordDetail(Long id) {
        this.id = id;
    }

    public ChapterExerciseRecordDetail(Long id, String uid, String box_id, String homework_name, Integer num, Integer right_count, Long update_date, Integer random_type) {
        this.id = id;
        this.uid = uid;
        this.box_id = box_id;
        this.homework_name = homework_name;
        this.num = num;
        this.right_count = right_count;
        this.update_date = update_date;
        this.random_type = random_type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBox_id() {
        return box_id;
    }

    public void setBox_id(String box_id) {
        this.box_id = box_id;
    }

    public String getHomework_name() {
        return homework_name;
    }

    public void setHomework_name(String homework_name) {
        this.homework_name = homework_name;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getRight_count() {
        return right_count;
    }

    public void setRight_count(Integer right_count) {
        this.right_count = right_count;
    }

    public Long getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(Long update_date) {
        this.update_date = update_date;
    }

    public Integer getRandom_type() {
        return random_type;
    }

    public void setRandom_type(Integer random_type) {
        this.random_type = random_type;
    }

}

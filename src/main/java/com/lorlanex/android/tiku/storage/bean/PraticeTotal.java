/*
 * Holds one practice summary keyed by user_id_and_box_id, with user_id and box_id stored apart, a
 * day count, a time value, and wrong and answer totals. The class never checks that the key agrees
 * with user_id and box_id. Whoever fills the object keeps them consistent.
 */
package com.lorlanex.android.tiku.storage.bean;

public class PraticeTotal {
    /**
     * Not computed from user_id and box_id anywhere in this class, and setting one of them does
     * not update the others.
     */
    private Long user_id_and_box_id;
    private Long user_id;
    private Integer box_id;
    private Integer exercised_day;
    private Long pro_exercised_time;
    private Integer total_wrong;
    private Integer total_answer;
    /**
     * Assigns every argument to its field unchanged, so nulls are kept.
     */
    public PraticeTotal(Long user_id_and_box_id, Long user_id, Integer box_id,
            Integer exercised_day, Long pro_exercised_time, Integer total_wrong,
            Integer total_answer) {
        this.user_id_and_box_id = user_id_and_box_id;
        this.user_id = user_id;
        this.box_id = box_id;
        this.exercised_day = exercised_day;
        this.pro_exercised_time = pro_exercised_time;
        this.total_wrong = total_wrong;
        this.total_answer = total_answer;
    }
    public PraticeTotal() {
    }
    /**
     * Sets only the key and leaves the counts null, so callers adding to totals must handle null
     * before unboxing.
     */
    public PraticeTotal(Long user_id_and_box_id) {
        this.user_id_and_box_id = user_id_and_box_id;
    }
    public Integer getBox_id() {
        return this.box_id;
    }
    public Integer getExercised_day() {
        return this.exercised_day;
    }
    public Long getPro_exercised_time() {
        return this.pro_exercised_time;
    }
    public Integer getTotal_answer() {
        return this.total_answer;
    }
    public Integer getTotal_wrong() {
        return this.total_wrong;
    }
    public Long getUser_id() {
        return this.user_id;
    }
    public Long getUser_id_and_box_id() {
        return this.user_id_and_box_id;
    }
    public void setBox_id(Integer box_id) {
        this.box_id = box_id;
    }
    public void setExercised_day(Integer exercised_day) {
        this.exercised_day = exercised_day;
    }
    public void setPro_exercised_time(Long pro_exercised_time) {
        this.pro_exercised_time = pro_exercised_time;
    }
    public void setTotal_answer(Integer total_answer) {
        this.total_answer = total_answer;
    }
    public void setTotal_wrong(Integer total_wrong) {
        this.total_wrong = total_wrong;
    }
    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }
    public void setUser_id_and_box_id(Long user_id_and_box_id) {
        this.user_id_and_box_id = user_id_and_box_id;
    }
}

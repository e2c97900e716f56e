/*
 * Holds playback progress for one lesson under the key user_id_and_lesson_id: the lesson and
 * course ids, a completed flag held as an Integer, and three Long values for current time, current
 * position and total play time. It is a plain mutable record with no computed values. Callers
 * decide the units and keep the key in step with lesson_id.
 */
package com.lorlanex.android.tiku.storage.bean;

public class TimeKeeperBean {
    private String user_id_and_lesson_id;
    private Integer lesson_id;
    private Integer course_id;
    /**
     * An Integer rather than a Boolean, so it may be null or any number; no value range is
     * enforced.
     */
    private Integer completed;
    private Long current_time;
    /**
     * Stored as given; nothing here checks that it stays within total_play_time.
     */
    private Long current_position;
    private Long total_play_time;
    public TimeKeeperBean(String user_id_and_lesson_id, Integer lesson_id,
            Integer course_id, Integer completed, Long current_time,
            Long current_position, Long total_play_time) {
        this.user_id_and_lesson_id = user_id_and_lesson_id;
        this.lesson_id = lesson_id;
        this.course_id = course_id;
        this.completed = completed;
        this.current_time = current_time;
        this.current_position = current_position;
        this.total_play_time = total_play_time;
    }
    public TimeKeeperBean() {
    }
    /**
     * Sets only the key; every progress value stays null until set.
     */
    public TimeKeeperBean(String user_id_and_lesson_id) {
        this.user_id_and_lesson_id = user_id_and_lesson_id;
    }
    public Integer getCompleted() {
        return this.completed;
    }
    public Integer getCourse_id() {
        return this.course_id;
    }
    public Long getCurrent_position() {
        return this.current_position;
    }
    public Long getCurrent_time() {
        return this.current_time;
    }
    public Integer getLesson_id() {
        return this.lesson_id;
    }
    public Long getTotal_play_time() {
        return this.total_play_time;
    }
    public String getUser_id_and_lesson_id() {
        return this.user_id_and_lesson_id;
    }
    public void setCompleted(Integer completed) {
        this.completed = completed;
    }
    public void setCourse_id(Integer course_id) {
        this.course_id = course_id;
    }
    public void setCurrent_position(Long current_position) {
        this.current_position = current_position;
    }
    public void setCurrent_time(Long current_time) {
        this.current_time = current_time;
    }
    public void setLesson_id(Integer lesson_id) {
        this.lesson_id = lesson_id;
    }
    public void setTotal_play_time(Long total_play_time) {
        this.total_play_time = total_play_time;
    }
    public void setUser_id_and_lesson_id(String user_id_and_lesson_id) {
        this.user_id_and_lesson_id = user_id_and_lesson_id;
    }
}

/*
 * Holds one cached live-class record for a user in nullable wrapper fields and converts it to the
 * server-side LiveClass through toLiveClass. The full constructor takes all 21 fields in
 * declaration order, while the id-only and no-argument constructors leave the remaining fields
 * null. Accessors store and return values unchanged, null included. Only toLiveClass replaces a
 * null number with zero; it copies strings as they are and leaves userId, category_name,
 * second_category_name and lastLessonId behind.
 */
package com.velrono.data.db.entity;

import com.velrono.data.server.entity.LiveClass;

public class DBLiveClass {
    /**
     * Local row key; toLiveClass exposes it as dbId.
     */
    private Long id;
    private Long userId; // 用户 id
    private Integer cls_id; // 班级 id
    private String cname; // 班级 名
    private Integer category_id; // 课程分类 id
    private Integer first_category;
    private String category_name; // 分类 名字
    private Integer second_category;
    private String second_category_name; // 分类 名字
    private Long topid;
    private Long sid;
    private Long start_time;
    private Long end_time;
    private String out_line; // 大纲
    private Integer sign_status;
    private Integer video; // 视频
    private Long goods_start_time;
    private Long goods_end_time;
    private Integer is_expired; // 是否到期
    private Integer resource;
    /**
     * Kept only on this record; toLiveClass does not copy it.
     */
    private Long lastLessonId;


    /**
     * Sets only the id, leaving every other field null.
     */
    public DBLiveClass(Long id) {
        this.id = id;
    }

    /**
     * Leaves every field null, so toLiveClass on such an object gives zeros and null strings.
     */
    public DBLiveClass() {
    }

    public Integer getCategory_id() {
        return this.category_id;
    }

    public String getCategory_name() {
        return this.category_name;
    }

    public Integer getCls_id() {
        return this.cls_id;
    }

    public String getCname() {
        return this.cname;
    }

    public Long getEnd_time() {
        return this.end_time;
    }

    public Integer getFirst_category() {
        return this.first_category;
    }

    public Long getGoods_end_time() {
        return this.goods_end_time;
    }

    public Long getGoods_start_time() {
        return this.goods_start_time;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getIs_expired() {
        return this.is_expired;
    }

    public Long getLastLessonId() {
        return this.lastLessonId;
    }

    public String getOut_line() {
        return this.out_line;
    }

    public Integer getResource() {
        return this.resource;
    }

    public Integer getSecond_category() {
        return this.second_category;
    }

    public String getSecond_category_name() {
        return this.second_category_name;
    }

    public Long getSid() {
        return this.sid;
    }

    public Integer getSign_status() {
        return this.sign_status;
    }

    public Long getStart_time() {
        return this.start_time;
    }

    public Long getTopid() {
        return this.topid;
    }

    public Long getUserId() {
        return this.userId;
    }

    public Integer getVideo() {
        return this.video;
    }

    public void setCategory_id(Integer category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCls_id(Integer cls_id) {
        this.cls_id = cls_id;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public void setFirst_category(Integer first_category) {
        this.first_category = first_category;
    }

    public void setGoods_end_time(Long goods_end_time) {
        this.goods_end_time = goods_end_time;
    }

    public void setGoods_start_time(Long goods_start_time) {
        this.goods_start_time = goods_start_time;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIs_expired(Integer is_expired) {
        this.is_expired = is_expired;
    }

    public void setLastLessonId(Long lastLessonId) {
        this.lastLessonId = lastLessonId;
    }

    public void setOut_line(String out_line) {
        this.out_line = out_line;
    }

    public void setResource(Integer resource) {
        this.resource = resource;
    }

    public void setSecond_category(Integer second_category) {
        this.second_category = second_category;
    }

    public void setSecond_category_name(String second_category_name) {
        this.second_category_name = second_category_name;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public void setSign_status(Integer sign_status) {
        this.sign_status = sign_status;
    }

    public void setStart_time(Long start_time) {
        this.start_time = start_time;
    }

    public void setTopid(Long topid) {
        this.topid = topid;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setVideo(Integer video) {
        this.video = video;
    }

    /**
     * Builds a new LiveClass on each call, so changes to the result do not write back here;
     * because null becomes zero, a stored 0 and a missing value look the same afterwards, e.g. id
     * null and cls_id 12 give dbId 0L and cls_id 12.
     */
    public LiveClass toLiveClass() {
        LiveClass liveClass = new LiveClass();
        liveClass.dbId = id == null ? 0L:id;
        liveClass.cls_id = cls_id == null ? 0:cls_id;
        liveClass.category_id = category_id == null ? 0 : category_id;
        liveClass.first_category = first_category == null ? 0 : first_category;
        liveClass.second_category = second_category == null ? 0 : second_category;
        liveClass.topid = topid == null ? 0L : topid;
        liveClass.sid = sid == null ? 0L : sid;
        liveClass.start_time = start_time == null ? 0L: start_time;
        liveClass.end_time = end_time == null ? 0L : end_time;
        liveClass.goods_end_time = goods_end_time == null ? 0L : goods_end_time;
        liveClass.goods_start_time = goods_start_time == null ? 0L : goods_start_time;
        liveClass.is_expired = is_expired == null ? 0:is_expired;
        // cname and out_line are assigned directly and stay null when unset, unlike the numeric
        // fields.
        liveClass.cname = cname;
        liveClass.video = video == null ? 0 :video;
        liveClass.out_line = out_line;
        liveClass.sign_status = sign_status == null ? 0 : sign_status;
        liveClass.resource = resource == null ? 0 : resource;
        return liveClass;
    }

    /**
     * Parameter order follows field declaration order and callers pass values by position, so
     * swapping two same-typed neighbours such as start_time and end_time still compiles but stores
     * each value in the other's field.
     */
    public DBLiveClass(Long id, Long userId, Integer cls_id, String cname, Integer category_id, Integer first_category, String category_name, Integer second_category,
                       String second_category_name, Long topid, Long sid, Long start_time, Long end_time, String out_line, Integer sign_status, Integer video, Long goods_start_time,
                       Long goods_end_time, Integer is_expired, Integer resource, Long lastLessonId) {
        this.id = id;
        this.userId = userId;
        this.cls_id = cls_id;
        this.cname = cname;
        this.category_id = category_id;
        this.first_category = first_category;
        this.category_name = category_name;
        this.second_category = second_category;
        this.second_category_name = second_category_name;
        this.topid = topid;
        this.sid = sid;
        this.start_time = start_time;
        this.end_time = end_time;
        this.out_line = out_line;
        this.sign_status = sign_status;
        this.video = video;
        this.goods_start_time = goods_start_time;
        this.goods_end_time = goods_end_time;
        this.is_expired = is_expired;
        this.resource = resource;
        this.lastLessonId = lastLessonId;
    }
}

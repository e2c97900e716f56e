package com.lorlanex.android.tiku.storage.bean;

/**
 * 公告。serial_id 是服务端的公告编号；is_read 为空表示未读；按用户（uid）保存。
 */
public class Announce {

    private Long serial_id;
    private String title;
    private String content;
    private Long push_time;
    private Integer is_pop;
    /**
     * Boolean, so null is a third state, which the class treats as unread.
     */
    private Boolean is_read;
    private Long uid;

    public Announce() {
    }

    public Announce(Long serial_id) {
        this.serial_id = serial_id;
    }

    public Announce(Long serial_id, String title, String content, Long push_time, Integer is_pop, Boolean is_read, Long uid) {
        this.serial_id = serial_id;
        this.title = title;
        this.content = content;
        this.push_time = push_time;
        this.is_pop = is_pop;
        this.is_read = is_read;
        this.uid = uid;
    }

    public Long getSerial_id() {
        return serial_id;
    }

    public void setSerial_id(Long serial_id) {
        this.serial_id = serial_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getPush_time() {
        return push_time;
    }

    public void setPush_time(Long push_time) {
        this.push_time = push_time;
    }

    public Integer getIs_pop() {
        return is_pop;
    }

    public void setIs_pop(Integer is_pop) {
        this.is_pop = is_pop;
    }

    public Boolean getIs_read() {
        return is_read;
    }

    public void setIs_read(Boolean is_read) {
        this.is_read = is_read;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Announce)) {
            return false;
        }
        Announce other = (Announce) o;
        // Equality rests on serial_id alone. uid is ignored, so the same serial_id under two users
        // compares equal. Two announces without a serial_id are equal only if they are the same
        // object.
        return serial_id != null && serial_id.equals(other.serial_id);
    }

    @Override
    public int hashCode() {
        // Matches equals: every announce without a serial_id hashes to 0.
        return serial_id != null ? serial_id.hashCode() : 0;
    }

}

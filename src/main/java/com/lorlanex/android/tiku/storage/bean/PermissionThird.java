/*
 * Holds one permission row: an Integer id, a key name with lock, key and type numbers, creator and
 * updater ids with Long timestamps, a delete flag, a new-record flag, a user id, a uid_pid string
 * and a permissionTwoId string. It is a plain mutable record, and no method reads one field to
 * derive another.
 */
package com.lorlanex.android.tiku.storage.bean;

public class PermissionThird {
    /**
     * Declared Integer, while the one-argument constructor keys the object by uid_pid instead of
     * id.
     */
    private Integer id;
    private String key_name;
    private Integer lock_id;
    private Integer key_id;
    private Integer key_type;
    private Integer create_by;
    private Integer update_by;
    /**
     * Timestamps are kept as Long with no unit applied here.
     */
    private Long create_date;
    private Long update_date;
    private String del_flag;
    private Boolean is_new_record;
    private Integer userid;
    /**
     * String-valued, unlike the numeric userid; the class never builds it from other fields or
     * splits it.
     */
    private String uid_pid;
    /**
     * Held as a String even though the other id fields here are Integer.
     */
    private String permissionTwoId;
    /**
     * Sets all fourteen fields in declaration order without checks. Keep the argument order in
     * step with the fields: several neighbouring parameters share a type, so a swap would still
     * compile.
     */
    public PermissionThird(Integer id, String key_name, Integer lock_id,
            Integer key_id, Integer key_type, Integer create_by,
            Integer update_by, Long create_date, Long update_date,
            String del_flag, Boolean is_new_record, Integer userid,
            String uid_pid, String permissionTwoId) {
        this.id = id;
        this.key_name = key_name;
        this.lock_id = lock_id;
        this.key_id = key_id;
        this.key_type = key_type;
        this.create_by = create_by;
        this.update_by = update_by;
        this.create_date = create_date;
        this.update_date = update_date;
        this.del_flag = del_flag;
        this.is_new_record = is_new_record;
        this.userid = userid;
        this.uid_pid = uid_pid;
        this.permissionTwoId = permissionTwoId;
    }
    /**
     * Leaves every field null until setters run.
     */
    public PermissionThird() {
    }
    /**
     * Sets only uid_pid; id and all other fields stay null.
     */
    public PermissionThird(String uid_pid) {
        this.uid_pid = uid_pid;
    }
    public Integer getCreate_by() {
        return this.create_by;
    }
    public Long getCreate_date() {
        return this.create_date;
    }
    public String getDel_flag() {
        return this.del_flag;
    }
    public Integer getId() {
        return this.id;
    }
    public Boolean getIs_new_record() {
        return this.is_new_record;
    }
    public Integer getKey_id() {
        return this.key_id;
    }
    public String getKey_name() {
        return this.key_name;
    }
    public Integer getKey_type() {
        return this.key_type;
    }
    public Integer getLock_id() {
        return this.lock_id;
    }
    public String getPermissionTwoId() {
        return this.permissionTwoId;
    }
    /**
     * Returns the value given to the one-argument constructor or to setUid_pid, or null if neither
     * ran.
     */
    public String getUid_pid() {
        return this.uid_pid;
    }
    public Integer getUpdate_by() {
        return this.update_by;
    }
    public Long getUpdate_date() {
        return this.update_date;
    }
    public Integer getUserid() {
        return this.userid;
    }
    public void setCreate_by(Integer create_by) {
        this.create_by = create_by;
    }
    public void setCreate_date(Long create_date) {
        this.create_date = create_date;
    }
    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public void setIs_new_record(Boolean is_new_record) {
        this.is_new_record = is_new_record;
    }
    public void setKey_id(Integer key_id) {
        this.key_id = key_id;
    }
    public void setKey_name(String key_name) {
        this.key_name = key_name;
    }
    public void setKey_type(Integer key_type) {
        this.key_type = key_type;
    }
    public void setLock_id(Integer lock_id) {
        this.lock_id = lock_id;
    }
    public void setPermissionTwoId(String permissionTwoId) {
        this.permissionTwoId = permissionTwoId;
    }
    public void setUid_pid(String uid_pid) {
        this.uid_pid = uid_pid;
    }
    public void setUpdate_by(Integer update_by) {
        this.update_by = update_by;
    }
    public void setUpdate_date(Long update_date) {
        this.update_date = update_date;
    }
    public void setUserid(Integer userid) {
        this.userid = userid;
    }
}

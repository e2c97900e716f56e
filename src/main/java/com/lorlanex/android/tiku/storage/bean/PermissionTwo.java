package com.lorlanex.android.tiku.storage.bean;

import com.lorlanex.android.tiku.storage.dao.DaoSession;
import java.util.List;

/**
 * 题库权限（二级）：一个课程权限下的题库锁
 */
public class PermissionTwo {

    private Integer id;
    private Boolean permission;
    private Boolean is_new_record;
    private Integer create_by;
    private Integer update_by;
    private Integer state;
    private Integer lock_level;
    private Integer lock_range;
    private Integer lock_type;
    private Long create_date;
    private Long update_date;
    private String del_flag;
    private String lock_name;
    private Integer userid;
    /**
     * uid_pid is this row's link to its PermissionThird rows, which the lazy getter loads by this
     * value.
     */
    private String uid_pid;
    private String permissionId;

    public PermissionTwo() {
    }

    public PermissionTwo(String uid_pid) {
        this.uid_pid = uid_pid;
    }

    /**
     * With sixteen positional arguments, neighbours of the same type (lock_level, lock_range and
     * lock_type are all Integers; create_date and update_date are both Longs) can be swapped
     * without a compile error.
     */
    public PermissionTwo(Integer id, Boolean permission, Boolean is_new_record, Integer create_by, Integer update_by, Integer state, Integer lock_level, Integer lock_range, Integer lock_type, Long create_date, Long update_date, String del_flag, String lock_name, Integer userid, String uid_pid, String permissionId) {
        this.id = id;
        this.permission = permission;
        this.is_new_record = is_new_record;
        this.create_by = create_by;
        this.update_by = update_by;
        this.state = state;
        this.lock_level = lock_level;
        this.lock_range = lock_range;
        this.lock_type = lock_type;
        this.create_date = create_date;
        this.update_date = update_date;
        this.del_flag = del_flag;
        this.lock_name = lock_name;
        this.userid = userid;
        this.uid_pid = uid_pid;
        this.permissionId = permissionId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getPermission() {
        return permission;
    }

    public void setPermission(Boolean permission) {
        this.permission = permission;
    }

    public Boolean getIs_new_record() {
        return is_new_record;
    }

    public void setIs_new_record(Boolean is_new_record) {
        this.is_new_record = is_new_record;
    }

    public Integer getCreate_by() {
        return create_by;
    }

    public void setCreate_by(Integer create_by) {
        this.create_by = create_by;
    }

    public Integer getUpdate_by() {
        return update_by;
    }

    public void setUpdate_by(Integer update_by) {
        this.update_by = update_by;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getLock_level() {
        return lock_level;
    }

    public void setLock_level(Integer lock_level) {
        this.lock_level = lock_level;
    }

    public Integer getLock_range() {
        return lock_range;
    }

    public void setLock_range(Integer lock_range) {
        this.lock_range = lock_range;
    }

    public Integer getLock_type() {
        return lock_type;
    }

    public void setLock_type(Integer lock_type) {
        this.lock_type = lock_type;
    }

    public Long getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Long create_date) {
        this.create_date = create_date;
    }

    public Long getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(Long update_date) {
        this.update_date = update_date;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public String getLock_name() {
        return lock_name;
    }

    public void setLock_name(String lock_name) {
        this.lock_name = lock_name;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getUid_pid() {
        return uid_pid;
    }

    public void setUid_pid(String uid_pid) {
        this.uid_pid = uid_pid;
    }

    public String getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(String permissionId) {
        this.permissionId = permissionId;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * There is no setter. The field is filled either by parsing or by the lazy getter below.
     */
    private List<PermissionThird> questionbox_lock_key_list;

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Only an instance with a session can load its lock list. A parsed instance keeps the list
        // it came with.
        this.daoSession = daoSession;
    }

    /**
     * 题库锁的明细：从接口解析时直接带着，从数据库读出时按 uid_pid 延迟加载
     */
    public List<PermissionThird> getQuestionbox_lock_key_list() {
        // The load runs only while the field is null, so a list already set by parsing is never
        // replaced by the stored rows.
        if (questionbox_lock_key_list == null && daoSession != null) {
            List<PermissionThird> list = daoSession.getPermissionThirdDao()._queryPermissionTwo_Questionbox_lock_key_list(uid_pid);
            // A second thread that queried in parallel drops its own result here, so one list
            // reference is kept for the object's life.
            synchronized (this) {
                if (questionbox_lock_key_list == null) {
                    questionbox_lock_key_list = list;
                }
            }
        }
        // This is null when nothing was parsed and no session is attached.
        return questionbox_lock_key_list;
    }

}

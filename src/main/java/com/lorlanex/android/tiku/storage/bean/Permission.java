package com.lorlanex.android.tiku.storage.bean;

import com.lorlanex.android.tiku.storage.dao.DaoSession;
import java.util.List;

/**
 * 用户对课程的权限（一级）。uid_pid 由用户 id 和权限 id 拼成，permissionTwos 是其下的题库权限。
 */
public class Permission {

    private Integer id;
    private Boolean permisson;
    private Integer userid;
    /**
     * uid_pid joins the user id and the permission id. It is what the one-argument constructor
     * takes and what the child PermissionTwo rows are queried by.
     */
    private String uid_pid;

    public Permission() {
    }

    public Permission(String uid_pid) {
        this.uid_pid = uid_pid;
    }

    public Permission(Integer id, Boolean permisson, Integer userid, String uid_pid) {
        this.id = id;
        this.permisson = permisson;
        this.userid = userid;
        this.uid_pid = uid_pid;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getPermisson() {
        return permisson;
    }

    public void setPermisson(Boolean permisson) {
        this.permisson = permisson;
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

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * There is no setter. The list stays null on any instance never given a session, such as one
     * built through a constructor.
     */
    private List<PermissionTwo> permissionTwos;

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * 从数据库读出时按 uid_pid 延迟加载
     */
    public List<PermissionTwo> getPermissionTwos() {
        // The query runs outside the lock, so two threads may both query. Only the first result is
        // stored, so the list reference never changes once set.
        if (permissionTwos == null && daoSession != null) {
            List<PermissionTwo> list = daoSession.getPermissionTwoDao()._queryPermission_PermissionTwos(uid_pid);
            synchronized (this) {
                if (permissionTwos == null) {
                    permissionTwos = list;
                }
            }
        }
        // This may be null when there is no session. An empty query result is kept as the value,
        // so the query is not repeated.
        return permissionTwos;
    }

}

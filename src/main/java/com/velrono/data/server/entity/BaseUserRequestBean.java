package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

/**
 * Function:请求实体基类
 */

public class BaseUserRequestBean extends BaseEntity {
    public long orgid;
    public String appid;
    public String platform;
    public long uTime;
    public long reqSeq;
    public String appVer;
}

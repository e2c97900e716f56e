package com.velrono.data.server.entity;

import java.io.Serializable;

/**
 * 用户地址详细信息实体类
 */

public class UserAddressDetailBean implements Serializable {

    /**
     * 该地址的状态(0-普通 1-默认使用该地址)
     */
    private static final int STATUS_DEFAULT = 1;

    /** 地址id */
    public long id;
    /** 收件人 */
    public String name;
    /** 收件人手机号码 */
    public String mobile;
    /** 地址 */
    public String address;
    /** 邮政编码 */
    public String postcode;
    /** 用户uid */
    public long uid;
    /** 创建时间 */
    public long createTime;
    /** 详情地址（地图搜索地址） */
    public String addressDetail;
    /** 用户邮箱 */
    public String email;
    /** 地址状态（0-普通 1-默认使用该地址） */
    public int status;
    /** 省份id */
    public int provinceId;
    /** 城市id */
    public int cityId;
    /** 县id */
    public int countyId;

    /**
     * 获取完整的地址
     * @return 详情地址 + 地址
     */
    public String getFullAddress() {
        // The detail text comes first, then the address, with no separator. A null part adds
        // "null".
        return addressDetail + address;
    }

    /**
     * Only status 1 counts as the default address.
     */
    public boolean isDefault() {
        return status == STATUS_DEFAULT;
    }

}

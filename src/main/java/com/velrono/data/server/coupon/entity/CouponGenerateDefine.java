/*
 * Serializable holder that pairs an id with a code type; Gson maps the code type to and from the
 * JSON key code_type.
 */
package com.velrono.data.server.coupon.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponGenerateDefine implements Serializable {

    private int id;
    @SerializedName("code_type")
    private int codeType; // 优惠码类型

    public int getCodeType() {
        return codeType;
    }

    public int getId() {
        return id;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setId(int id) {
        this.id = id;
    }
}

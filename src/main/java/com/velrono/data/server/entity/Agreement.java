/*
 * Holds one course agreement record, with Gson mapping snake_case keys such as goods_name,
 * start_time and end_time onto camelCase fields, and exposes the status code as a boolean.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Agreement implements Serializable{
    public int aid;
    public int category_id;  // 对应的分类ID
    public int first_category;
    public int second_category;

    public int status;     //1签约，0未签约
    public String title;
    @SerializedName("goods_name")
    public String goodsName;    // 班型名称
    public long greeDate;

    @SerializedName("start_time")
    public long startTime;      // 报考开始时间
    @SerializedName("end_time")
    public long endTime;        // 报考结束时间

    /**
     * True only when status is exactly 1; 0 or any other code, such as 2, gives false.
     */
    public boolean isSigned() {
        boolean isSigned =  false;
        if (status == 1) {
            isSigned = true;
        }
        return isSigned;
    }

}

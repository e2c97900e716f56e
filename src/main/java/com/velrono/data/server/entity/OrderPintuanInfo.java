/*
 * Holds an order's group-buy state as read from JSON and turns it into a short status text through
 * getMsg.
 */
package com.velrono.data.server.entity;

import android.text.Html;

import com.google.gson.annotations.SerializedName;

/**
 * Pintuan info for order
 */
public class OrderPintuanInfo {
    @SerializedName("pintuan_id") private int id;
    private int status; // 组团状态：1组团中,2组团成功,3组团失败
    @SerializedName("remain_num") private int remainNum; // 距离组团成功，还缺多人
    @SerializedName("activity") private GoodsActivity.InfoBean mActivityInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public GoodsActivity.InfoBean getActivityInfo() {
        return mActivityInfo;
    }

    public void setActivityInfo(GoodsActivity.InfoBean activityInfo) {
        mActivityInfo = activityInfo;
    }

    /**
     * Status 1 builds styled text through Html.fromHtml with remainNum in red; e.g. remainNum 2
     * shows a shortfall of 2 people. Status 2 and 3 give plain success and failure texts. Any
     * other status returns null, so callers must handle null.
     */
    public CharSequence getMsg() {
        CharSequence msg = null;
        switch (status) {
            case 1:
                msg = Html.fromHtml("拼团中 还差<font color=\"#f54030\">" + remainNum + "</font>人");
                break;
            case 2:
                msg = "拼团成功";
                break;
            case 3:
                msg = "拼团失败";
                break;
            default:
                break;
        }
        return msg;
    }
}

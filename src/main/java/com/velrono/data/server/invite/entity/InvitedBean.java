/*
 * Extends a ranking entry with an invited user's signup date, first-order amount and time, and a
 * reward status. When the server sends no status text, one is derived from the status code. A
 * helper reformats dash-separated dates into dotted ones.
 */
package com.velrono.data.server.invite.entity;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InvitedBean extends RankingBean {
    private String createDate; //被邀请者注册时间
    private float boughtAmount;   //被邀请者首次下单金额
    private String boughtTime;   //被邀请者首次下单时间
    private int status; //状态0:奖励在路上 1:奖励已到账 2:完成首单
    private String statusDescription;

    public float getBoughtAmount() {
        return boughtAmount;
    }

    public String getBoughtTime() {
        return boughtTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Server text wins when it is non-empty. Otherwise codes 0, 1 and 2 map to fixed labels, and
     * any other code returns the stored empty or null value.
     */
    public String getStatusDescription() {
        if(TextUtils.isEmpty(statusDescription)){
            /**
             * 状态  0:奖励在路上 1:奖励已到账 2:完成首单
             */
            switch (status){
                case 0:
                    return "奖励在路上";
                case 1:
                    return "奖励已到账";
                case 2:
                    return "完成首单";
            }
        }
        return statusDescription;
    }

    /**
     * 转换yyyy-MM-dd -》yyyy.MM.dd
     */
    public String getTime(String dateString){
        // getTime works only on the string passed in and ignores this bean's own fields.
        if (TextUtils.isEmpty(dateString)) return "";
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy.MM.dd");
        try {
            // Strict parsing makes out-of-range fields such as month 13 throw, and every failure
            // is caught and turned into an empty string.
            sdf1.setLenient(false);
            Date date = sdf1.parse(dateString);
            sdf2.setLenient(false);
            return sdf2.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Takes a long but stores it in the float field, so the value is widened to float.
     */
    public void setBoughtAmount(long boughtAmount) {
        this.boughtAmount = boughtAmount;
    }

    public void setBoughtTime(String boughtTime) {
        this.boughtTime = boughtTime;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

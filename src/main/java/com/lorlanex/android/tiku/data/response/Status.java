/*
 * Status block shared by responses in this package: a numeric code, text messages, the server time
 * and client and server addresses.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.data.base.BaseEntity;

public class Status extends BaseEntity {

    /**
     * code = 0 成功  其他失败
     */
    public int code;

    /**
     * 自定义中文返回信息,如:密码错误
     */
    public String msg;

    /**
     * 提示信息，用于前端弹提示框提示用户
     */
    public String tips;

    /**
     * 服务器时间
     */
    public String time;

    /**
     * 请求的服务器 IP
     */
    public String sip;

    /**
     * 客户端 IP
     */
    public String cip;

    /**
     * Prints all six fields with the strings quoted; a null field shows as null inside the quotes.
     */
    @Override
    public String toString() {
        return "Status{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", tips='" + tips + '\'' +
                ", time='" + time + '\'' +
                ", sip='" + sip + '\'' +
                ", cip='" + cip + '\'' +
                '}';
    }
}

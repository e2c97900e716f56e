/*
 * Fields of the status block of a server response, read by BaseRes for success checks and
 * messages.
 */
package com.lorlanex.android.platform.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

public class Status extends BaseEntity {

    public int code;
    public String msg;
    public String tips;
    public String time;
    public String sip;
    public String cip;

    @Override
    public String toString() {
        // Formats all six fields for logging; string fields print as "null" when absent.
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

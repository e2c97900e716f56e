package com.lorlanex.android.tiku.model;

/**
 * Status
 */

public class Status {
    public String tips;   // 错误提示信息
    /**
     * Only "ok" means success; code 0 also means success.
     */
    public String msg; // 	String 	接口返回信息  “ok”为成功，其它为失败
    public int code;   //  	Integer 	错误代码 0: 成功
    public String sip;   //  	String 	产生调用的服务器 IP
    public String cip;   //  	String 	调用者 IP
    public String time;
}

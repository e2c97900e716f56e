/*
 * Holds the fields of a request that asks the server to send an SMS verification code. optStr
 * names the flow the code is for and takes one of the OPT_ values below.
 */
package com.lorlanex.android.account.entity;

public class UserSendSmsCodeReqBean extends BaseUserRequestBean {
    //发送者时间戳
    public long smsTime;

    //"formsubmit"帐号信息第一阶段注册验证, "bindphone"绑定手机, "register"注册用户, "login"统一登陆 ,向loginAuth发请求, “resetpwd”找回密码
    public String optStr;
    public static final String OPT_FORMSUBMIT = "formsubmit";
    public static final String OPT_BINDPHONE = "bindphone";
    public static final String OPT_REGISTER = "register";
    public static final String OPT_LOGIN = "login";
    public static final String OPT_RESETPWD = "resetpwd";

    public String traceInfo;
    //用户手机号码
    public String phone;

    public String sigKey;

    public String deviceId;

    public long uid;
}

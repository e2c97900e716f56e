/*
 * Pairs each login and account result code from the server with the message shown for it, e.g. 102
 * with the wrong username-or-password text; callers read the pair through getIndex and getName.
 */
package com.lorlanex.android.tiku.utils;

public enum  PhpLoginErrorState {
    InterfaceInternalUnnormal(0,"请求出错"),
    Successful (1,"登录成功"),
    PasswordWrong (102,"用户名或密码错误"),
    UserEmailIllegal (203,"用户名已存在"),
    UnknownUser (204,"未知用户"),
    passportExpire (205,"passport过期"),
    passportIllegal (206,"passport无效"),
    RequestIllegal (207,"请求无效"),
    PhoneExists (208,"手机号已存在"),
    DeviceIdIsNeed(209, "DeviceId是必需的"),
    MsgLimited(210, "此手机号发送短信数已达当天发送上限"),
    PhoneIllegal(211, "手机号码无效"),
    PhoneBind(213, "手机号已被绑定过"),
    PhoneUnmatched(214, "手机号与用户名不匹配"),
    CodeExpired(230, "验证码无效或已过期"),
    RequestDenied(401,"请求被拒绝"),
    AccountDeviceOverNum(405,"您的账号登录设备数量已达到授权上限，若有疑问请联系客服"),
    DeviceDisabled(406,"您的设备受限，若有疑问请联系客服");

    private int index;
    private String name;
    private PhpLoginErrorState(int index, String name){
        this.name=name;
        this.index=index;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    /**
     * Each enum constant is one shared instance, so setIndex or setName changes the value every
     * later user of that constant sees for the rest of the process.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Maps numeric result codes from the registration request to user-facing Chinese messages. The
 * messages sit in a static SparseArray that is filled once, when the class loads.
 */
package com.lorlanex.android.account.util;

import android.util.SparseArray;

public class RegisterResult {
    public static final int CODE_REQUEST_ERROR = 0;
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_USERNAME_EXISTS = 203;
    public static final int CODE_LOGIN_EXPIRED = 206;
    public static final int CODE_SMS_LIMIT = 210;
    public static final int CODE_INVALID_PHONE = 211;
    public static final int CODE_INVALID_CODE = 230;

    private static SparseArray<String> messages = new SparseArray<>(6);

    static {
        messages.put(CODE_REQUEST_ERROR, "注册接口请求异常");
        messages.put(CODE_SUCCESS, "注册成功");
        messages.put(CODE_USERNAME_EXISTS, "用户名已存在");
        messages.put(CODE_LOGIN_EXPIRED, "用户登录信息已过期，请重新登录");
        messages.put(CODE_SMS_LIMIT, "此手机号发送短信数已达当天发送上限");
        messages.put(CODE_INVALID_PHONE, "手机号码无效");
        messages.put(CODE_INVALID_CODE, "验证码无效或已过期");
    }

    /**
     * 获取相应编码所代表的错误消息
     *
     * @param code Code
     * @return 消息
     */
    public static String getMessage(int code) {
        // Known codes such as 211 return their fixed text. Unknown codes get a generic message
        // with the code appended, so getMessage(500) returns "操作失败：500"; the result is never null.
        return messages.get(code, "操作失败：" + code);
    }
}

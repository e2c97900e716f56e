/*
 * Maps registration result codes to Chinese user messages through a static SparseArray that is
 * filled once when the class loads.
 */
package com.velrono.data.server.entity;

import android.util.SparseArray;

public class RegisterResult {
    public final static int InvalidMessageCode = 230;
    public final static int InvalidPhoneNum = 211;
    public final static int UpperLimitMessageNum = 210;
    public final static int UserTokenExpired = 206;
    public final static int UserNameAlreadyExist = 203;
    public final static int Successful = 1;
    public final static int RegisterRequestException = 0;

    /**
     * Keyed by the int constants above; getMessage is its only reader.
     */
    private static SparseArray<String> sResultArray = new SparseArray<>(6);

    static {
        sResultArray.put(RegisterRequestException, "注册接口请求异常");
        sResultArray.put(Successful, "注册成功");
        sResultArray.put(UserNameAlreadyExist, "用户名已存在");
        sResultArray.put(UserTokenExpired, "用户登录信息已过期，请重新登录");
        sResultArray.put(UpperLimitMessageNum, "此手机号发送短信数已达当天发送上限");
        sResultArray.put(InvalidPhoneNum, "手机号码无效");
        sResultArray.put(InvalidMessageCode, "验证码无效或已过期");
    }

    /**
     * A code not in the table gets a generic failure message with the code appended, so 500 yields
     * 操作失败：500.
     */
    public static String getMessage(int code) {
        return sResultArray.get(code, "操作失败：" + code);
    }
}

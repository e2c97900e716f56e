/*
 * Maps the integer return codes of login, registration and credential requests to user-facing
 * Chinese messages. The public constants name each code. A static initializer fills one
 * SparseArray with 30 entries: one per constant, plus code 404, which has no constant. Callers
 * pass a server code to getMessage and get back either the stored text or a generic failure text
 * that includes the code. The table is built once at class load, and only getMessage reads it
 * afterwards.
 */
package com.velrono.data.server.entity;

import android.util.SparseArray;

public class LoginResult {

    /** 接口内部出现异常 */
    public static final int InterfaceInternalUnnormal                     = 0;
    /** 成功 */
    public static final int Successful                   = 1;
    /** 请求参数异常 */
    public static final int RequestParametersUnnormal    = 2;
    /** 课程已过期 */
    public static final int CourseExpired   = 3;

    /** 用户名不存在 */
    public static final int UsernameUnExist                     = 101;
    /** 密码错误 */
    public static final int PasswordWrong                       = 102;
    /** 账户被冻结 */
    public static final int AccountIsFrozen                     = 103;
    /** 邮箱不属于该用户 */
    public static final int EmailIsWrong                        = 104;
    /** 账户已删除 */
    public static final int AccountIsDelete                     = 105;
    /** 用户名已存在 */
    public static final int UsernameHasExist                    = 106;
    /** 未找到用户邮箱地址 */
    public static final int UnfoundUserEmail                    = 107;
    /** 用户邮箱已存在 */
    public static final int UserEmailHasExist                   = 108;
    /** 其他设备登录 */
    public static final int OtherDeviceHasLogin                 = 109;
    /** 该手机号已被注册 */
    public static final int DeviceAlreadyRegister               = 110;

    /** 非法客户端 */
    public static final int IllegalClient                       = 200;
    /** 用户名不符合格式 */
    public static final int UserNameIllegal                     = 201;
    /** 密码不符合格式 */
    public static final int UserPasswordIllegal                 = 202;
    /** 邮箱不符合格式 */
    public static final int UserEmailIllegal                    = 203;
    /** 手机号不符合格式 */
    public static final int UserPhoneNumIllegal                 = 204;

    /** 需要验证码 */
    public static final int NeedVerificationCode                = 231;

    /** 用户凭据已过期,请重新登录 */
    public static final int CredentialsExpired                  = 301;
    /**
     * Has no doc comment of its own; the table below gives it an invalid-credentials message that
     * asks the user to log in again.
     */
    public static final int InvalidUserCredentials              = 302;
    /** 需要用户凭据,请重新登录 */
    public static final int NeedUserCredentials                 = 303;

    /** 请求失败 */
    public static final int RequestFailed                       = 401;
    /** 请求参数错误 */
    public static final int RequestParametersError              = 402;
    /** 请求数据无效 */
    public static final int RequestedDataInvalid                = 403;
    /**登录设备数量限制*/
    public static final int AccountDeviceOverNum                = 405;
    /**请求被拒绝*/
    public static final int RequestDenied                       = 406;
    /**设备封禁*/
    public static final int DeviceCanNotLogin                   = 407;

    /**
     * Keyed by return code. The initial capacity of 30 equals the number of entries the static
     * block puts, so the array should not need to grow.
     */
    private static SparseArray<String> sResultArray = new SparseArray<>(30);
    static {
        //一般结果
        sResultArray.put(InterfaceInternalUnnormal, "接口内部出现异常");
        // Code 1 is shown as a login-success message, not the generic success named in its
        // constant's doc comment.
        sResultArray.put(Successful, "登录成功");
        sResultArray.put(RequestParametersUnnormal, "请求参数异常");
        // 402 is put with the general results even though its constant is declared in the 4xx
        // group; the order of puts does not matter, since SparseArray keeps its keys sorted.
        sResultArray.put(RequestParametersError, "请求参数错误");
        sResultArray.put(CourseExpired, "课程已过期");

        //用户登录
        sResultArray.put(UsernameUnExist, "用户名不存在");
        sResultArray.put(PasswordWrong, "密码错误");
        sResultArray.put(AccountIsFrozen, "帐户被冻结");
        sResultArray.put(EmailIsWrong, "邮箱不属于该用户");
        sResultArray.put(AccountIsDelete, "账户已删除");

        //用户注册

        sResultArray.put(UsernameHasExist, "用户名已存在");
        sResultArray.put(UnfoundUserEmail, "未找到用户邮箱地址");
        sResultArray.put(UserEmailHasExist, "用户邮箱已存在");
        sResultArray.put(OtherDeviceHasLogin, "账号已在其他终端登录");
        sResultArray.put(DeviceAlreadyRegister, "该手机号已被注册，请更换");

        //资格限制
        sResultArray.put(IllegalClient, "非法客户端");

        sResultArray.put(UserNameIllegal, "用户名不符合格式");
        sResultArray.put(UserPasswordIllegal, "密码不符合格式");
        sResultArray.put(UserEmailIllegal, "邮箱不符合格式");
        sResultArray.put(UserPhoneNumIllegal, "手机号不符合格式");

        sResultArray.put(NeedVerificationCode, "需要验证码");
        sResultArray.put(CredentialsExpired, "用户凭据已过期，请重新登录");
        sResultArray.put(InvalidUserCredentials, "无效的用户凭据，请重新登录");
        sResultArray.put(NeedUserCredentials, "需要用户凭据，请重新登录");

        //禁止类异常
        sResultArray.put(RequestFailed, "请求失败");

        sResultArray.put(RequestedDataInvalid, "请求数据无效");
        // 404 is stored by literal value because no constant declares it, so getMessage(404)
        // returns the not-found text.
        sResultArray.put(404, "未找到请求数据");
        sResultArray.put(AccountDeviceOverNum, "您的账号登录设备数量已达到授权上限，若有疑问请联系客服");
        sResultArray.put(RequestDenied, "请求被拒绝");
        sResultArray.put(DeviceCanNotLogin, "您的设备被禁止登录，若有疑问请联系客服");
    }

    /**
     * Looks the code up in sResultArray and otherwise falls back to a failure prefix plus the
     * code, so it never returns null. Example: getMessage(102) gives the wrong-password text and
     * getMessage(999) gives "操作失败：999". The fallback string is built on every call, even when the
     * lookup hits.
     */
    public static String getMessage(int returnCode){
        return sResultArray.get(returnCode, "操作失败：" + returnCode);
    }

}

package com.lorlanex.android.account.repo;

import com.lorlanex.android.account.entity.ThirdAddInfoBean;
import com.lorlanex.android.account.entity.ThirdOpenIdBean;
import com.lorlanex.android.account.entity.UserInfoUpdateType;
import com.lorlanex.android.account.response.GetMobileRes;
import com.lorlanex.android.account.response.MarketingUserBindInfoResponseRes;
import com.lorlanex.android.account.response.RegisterRes;
import com.lorlanex.android.account.response.ThirdUserInfoArrayRes;
import com.lorlanex.android.account.response.ThirdUserResponse;
import com.lorlanex.android.account.response.UserBaseRes;
import com.lorlanex.android.account.response.UserInfoBeanResponse;
import com.lorlanex.android.account.response.UserInfoDicListRes;
import com.lorlanex.android.account.response.UserResponseRes;
import com.velrono.data.server.response.UploadImageRes;
import com.velrono.data.server.response.UserNameVerifyRes;

import java.util.List;

import rx.Observable;

/**
 * 用户管理接口
 * 跟用户有关的API
 */
public interface IUserApi{
    /**
     * 获取用户Token，只用于接口调用
     */
    String getToken();

    /**
     * 通过手机号和密码登录
     */
    Observable<UserResponseRes> loginWithType(int type, String account, String decodePwd, String t);

    /**
     * Same argument layout as loginWithType, with the uid of the account to bind to added.
     */
    Observable<UserBaseRes> bindAccount(int type, String account, String decodedPwdCode, String t, long uid);

    /**
     * 校验Token
     */
    Observable<UserResponseRes> verifyToken(long uid, String token);

    /**
     * 修改意向考试 to the exam sortId
     */
    Observable<UserResponseRes> updateIntentExam(long uid, String token, String sortId);

    /**
     * 修改资料（昵称/手机号, 密码, 新密码）
     */
    Observable<UserResponseRes> updateUserInfo(long uid, String token, String value, UserInfoUpdateType type);

    /**
     * 修改意向专业
     * @param extraId The id of extra course.
     */
    Observable<UserResponseRes> updateIntentCourse(long uid, String token, String sortId, String extraId);

    /**
     * 修改用户信息
     */
    Observable<UserResponseRes> updateAccountInfo(long uid, String token, String nickName, String faceUrl,
                                                  String province, String city);

    /**
     * 检查用户名
     */
    Observable<UserNameVerifyRes> checkUserName(String nickname);

    /**
     * 获取用户资料信息
     */
    Observable<UserInfoBeanResponse> getUserInfo(String token, long uid, int needComplete);

    /**
     * 发送验证码 for the purpose optStr (UserSendSmsCodeReqBean.OPT_*)
     */
    Observable<UserResponseRes> sendVerifyCode(String phone, long smsTime, String optStr);

    /**
     * 第三方登录
     */
    Observable<ThirdUserResponse> thirdLogin(String deviceId, long lastUid, List<ThirdOpenIdBean> openIds, ThirdAddInfoBean addInfoBean, String requestSource);

    /**
     * 查询验证码的用户信息
     */
    Observable<GetMobileRes> getMobile(String mobile, String verifyCode, String opt);

    /**
     * 第三方登录成功后, 第一步调用接口，将用户基本信息提交到API服务器
     */
    Observable<UserResponseRes> userRegisterStep(String account, String decodedPwdCode, String nickName, String faceUrl);

    /**
     * 注册
     */
    Observable<RegisterRes> register(String phone, String smsTime, String verifyCode, String checkMd5, String opt, String traceInfo);

    /**
     * 通过手机号和短信验证码登录: pwd is the SMS code, pwdFull the device id, force registers an
     * unknown number
     */
    Observable<UserResponseRes> loginByPassword(String mobile, String pwd, String pwdFull, boolean force);

    /**
     * 用户登录
     * force 有可能需要强制通过，check时token已经invalid了
     */
    Observable<UserResponseRes> loginAuto(String tcode, String sortId, boolean force);

    /**
     * The server receives the selectVersion array as given.
     */
    Observable<UserInfoDicListRes> getDicList(int[] selectVersion);

    Observable<UserResponseRes> unbindThirdAccount(long uid, String token);

    Observable<UserResponseRes> bindPhone(long uid, String token, String mobile);

    Observable<UserResponseRes> checkMobileBound(String mobile);

    /**
     * 通过帐号和密码登录
     */
    Observable<UserResponseRes> login(String account, String password);

    /**
     * 本机号码一键登录: signs in with the number the carrier verified
     * @param oldPhone the carrier's opToken
     * @param oldPhonePwd the carrier's token
     * @param newPhone the carrier (operator)
     * @param newPhoneCode the app channel
     */
    Observable<UserResponseRes> changePhone(String oldPhone, String oldPhonePwd, String newPhone, String newPhoneCode);

    /**
     * Argument names are kept as they stand.
     */
    Observable<ThirdUserInfoArrayRes> getThirdUserInfo(String accessToken, long wxExpriseIn, int wxTypeExpriseIn);

    /**
     * Blocking call that throws instead of returning an Observable, so it must not run on the main
     * thread.
     */
    UserResponseRes checkPhoneCode(long uid, String token, String code) throws Exception;

    /**
     * 用户登出
     */
    Observable<UserResponseRes> logoutUser(long uid, String token);

    /**
     * Returns the account information for the given phone number.
     */
    Observable<GetMobileRes> queryMobileInfo(String mobile);

    /**
     * App 核对用户输入的手机验证码是否正确
     */
    Observable<UserResponseRes> verifyMobileCode(String mobile, String mobileCode);

    /**
     * Blocking login; it must be called off the main thread.
     */
    UserResponseRes loginSync(String mobile, String pwd) throws Exception;

    /**
     * App 解绑手机
     */
    Observable<UserResponseRes> unbindPhone(long uid, String token, String mobile);

    /**
     * Sends the code used for binding a phone number.
     */
    Observable<UserResponseRes> sendBindCode(String phone);

    /**
     * App 第三方登录设置密码
     * @param uid Wps userid
     */
    Observable<UserResponseRes> setPassword(long uid, String token, String pwdFull);

    /**
     * Fetches the basic user record for the given token.
     */
    Observable<UserBaseRes> getUserBase(String token);
    /**
     * Upload user avatar
     */
    Observable<UploadImageRes> uploadAvatar(String token, String filePath);

    /**
     * modify the nick name
     */
    Observable<UserResponseRes> setNickName(long uid, String token, String nickName);

    /**
     * bind wechat
     * @param code = 'code' on app
     */
    Observable<UserResponseRes> bindWechat(long uid, String token, String code);

    /**
     * bind qq
     * @param code = openFull on App 'deviceId'
     */
    Observable<UserResponseRes> bindQq(long uid, String token, String code);

    /**
     * 根据用户Id 获取营销绑定信息
     * @param uid 用户uid
     * @param backUrl 上一个页面的url
     */
    MarketingUserBindInfoResponseRes getMarketingBindInfo(String token, long uid, long backUrl);

    /**
     * Changes the password of a signed-in user, proved by an SMS code sent to his phone.
     */
    Observable<UserResponseRes> modifyPassword(long uid, String smsCode, String newPwd);

    /**
     * Sends an SMS code for the purpose optStr (UserSendSmsCodeReqBean.OPT_*); with an empty
     * phone the code goes to the phone of the account uid.
     */
    Observable<UserResponseRes> sendSmsCode(String phone, long uid, String optStr);

    /**
     * Moves the account to a new phone number, proved by the SMS code sent to it.
     */
    Observable<UserResponseRes> rebindPhone(long uid, String newPhone, String smsCode, String token);

    /**
     * 注销账号: deletes the account of uid, proved by the SMS code sent to its phone.
     */
    Observable<UserResponseRes> cancelAccount(long uid, String token, String smsCode);

    /**
     * Exchanges a login token for the device token (data.devToken) of this device.
     */
    Observable<UserResponseRes> getDevToken(long uid, String token);

    /**
     * Asks whether the account signed in on another device: data.doKick is 1 then.
     */
    Observable<UserResponseRes> checkKickOff(int uid, String deviceId, String secToken);

    /**
     * Exchanges the second-factor info for the security token (data.secToken) of this device.
     */
    Observable<UserResponseRes> getUserSecToken(long uid, String deviceId, String secInfo);

    /**
     * Reports the first start of the app on this device for the given channel.
     */
    Observable<UserBaseRes> activateApp(String channel);
}

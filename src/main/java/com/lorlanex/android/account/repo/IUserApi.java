package com.lorlanex.android.account.repo;

import com.lorlanex.android.account.entity.ThirdAddInfoBean;
import com.lorlanex.android.account.entity.ThirdOpenIdBean;
import com.lorlanex.android.account.entity.UserInfoUpdateType;
import com.lorlanex.android.account.response.GetMobileRes;
import com.lorlanex.android.account.response.MarketingUserBindInfoResponseRes;
import com.lorlanex.android.account.response.RegisterRes;
import com.lorlanex.android.account.response.ThirdUserInfoArrayRes;
import com.lorlanex.android.account.response.ThirdUserResponse;
import com.lorlanex.android.account.response.UploadImageRes;
import com.lorlanex.android.account.response.UserBaseRes;
import com.lorlanex.android.account.response.UserInfoBeanResponse;
import com.lorlanex.android.account.response.UserInfoDicListRes;
import com.lorlanex.android.account.response.UserNameVerifyRes;
import com.lorlanex.android.account.response.UserResponseRes;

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
     * 发送验证码
     */
    Observable<UserResponseRes> sendVerifyCode(String phone, long smsTime, String traceInfo);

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
     * 通过手机号和密码登录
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
     * 修改密码
     */
    Observable<UserResponseRes> modifyPassword(String newPwd, String newPwdFull);

    /**
     * 设置或者修改手机号
     * @param oldPhone 旧手机号
     * @param oldPhonePwd 旧手机密码
     * @param newPhone 新手机
     * @param newPhoneCode 新手机验证码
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

}

package com.lorlanex.android.account.repo;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorlanex.android.account.AccountConfig;
import com.lorlanex.android.account.ModuleConfig;
import com.lorlanex.android.account.entity.BaseUserRequestBean;
import com.lorlanex.android.account.entity.BaseUserRequestWithUidAndTokenBean;
import com.lorlanex.android.account.entity.BindThirdUserReqBean;
import com.lorlanex.android.account.entity.GetMobileV2Bean;
import com.lorlanex.android.account.entity.MarketingUserBindRequestBean;
import com.lorlanex.android.account.entity.ThirdAddInfoBean;
import com.lorlanex.android.account.entity.ThirdOpenIdBean;
import com.lorlanex.android.account.entity.ThirdUserInfoReqBean;
import com.lorlanex.android.account.entity.UnBindThirdUserInfoReqBean;
import com.lorlanex.android.account.entity.UserAppActivateReqBean;
import com.lorlanex.android.account.entity.UserAuthSecTokenReqBean;
import com.lorlanex.android.account.entity.UserAuthSmsCodeReqBean;
import com.lorlanex.android.account.entity.UserBindPhoneReqBean;
import com.lorlanex.android.account.entity.UserChangeNickNameReqBean;
import com.lorlanex.android.account.entity.UserChangePasswordReqBean;
import com.lorlanex.android.account.entity.UserCheckExistReqBean;
import com.lorlanex.android.account.entity.UserDevTokenReqBean;
import com.lorlanex.android.account.entity.UserDicListReqBean;
import com.lorlanex.android.account.entity.UserInfoReqBean;
import com.lorlanex.android.account.entity.UserInfoUpdateType;
import com.lorlanex.android.account.entity.UserIsExistReqBean;
import com.lorlanex.android.account.entity.UserLoginReqBean;
import com.lorlanex.android.account.entity.UserLoginWithRegReqBean;
import com.lorlanex.android.account.entity.UserRegisterReqBean;
import com.lorlanex.android.account.entity.UserSecLoginReqBean;
import com.lorlanex.android.account.entity.UserSendSmsCodeReqBean;
import com.lorlanex.android.account.entity.UserThirdLoginReqBean;
import com.lorlanex.android.account.entity.UserTokenLoginReqBean;
import com.lorlanex.android.account.entity.UserUpdateInfoRequestBean;
import com.lorlanex.android.account.entity.UserUpdateIntentCourseRequestBean;
import com.lorlanex.android.account.response.GetMobileRes;
import com.lorlanex.android.account.response.MarketingUserBindInfoResponseRes;
import com.lorlanex.android.account.response.RegisterRes;
import com.lorlanex.android.account.response.ThirdUserInfoArrayRes;
import com.lorlanex.android.account.response.ThirdUserResponse;
import com.lorlanex.android.account.response.UserBaseRes;
import com.lorlanex.android.account.response.UserInfoBeanResponse;
import com.lorlanex.android.account.response.UserInfoDicListRes;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.platform.utils.Hash;
import com.velrono.data.ApiUtils;
import com.velrono.data.server.response.UploadImageRes;
import com.velrono.data.server.response.UserNameVerifyRes;
import com.zaltenex.android.hqdns.OkHttpHelper;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;

/**
 * The user server's client: each call posts its request bean as JSON to a path below
 * {@link AccountConfig#userApiBaseUrl} and reads the reply with Gson. The Observable calls run when
 * subscribed, on the subscriber's scheduler.
 */
public class UserApiImpl implements IUserApi {

    /**
     * Every body is sent as UTF-8 JSON.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** ThirdOpenIdBean.source of the third-party logins */
    private static final int SOURCE_QQ = 0;
    private static final int SOURCE_WECHAT = 2;

    /**
     * Static, so the sequence is shared by all instances and counts from 1 in each process.
     */
    private static final AtomicLong reqSeq = new AtomicLong();

    private final Gson gson = new Gson();

    @Override
    public String getToken() {
        // The signed-in user's passport from AccountConfig, or an empty string when there is none.
        return AccountConfig.getInstance().getToken();
    }

    @Override
    public Observable<UserResponseRes> loginWithType(int type, String account, String decodePwd, String t) {
        // type is the login source, account the channel, decodePwd the open id, t the device id.
        UserThirdLoginReqBean bean = fill(new UserThirdLoginReqBean());
        bean.source = type;
        bean.srvName = account;
        bean.openId = decodePwd;
        bean.deviceId = t;
        bean.model = config().getModel();
        return call("/user/thirdLogin", bean, UserResponseRes.class);
    }

    @Override
    public Observable<UserBaseRes> bindAccount(int type, String account, String decodedPwdCode, String t, long uid) {
        BindThirdUserReqBean bean = fill(new BindThirdUserReqBean());
        bean.uid = uid;
        // The token is the current user's, not a parameter, unlike bindWechat and bindQq.
        bean.token = getToken();
        bean.thirdOpenid = Collections.singletonList(openId(type, account, decodedPwdCode));
        JsonObject json = toJson(bean);
        // Properties added to the tree after toJson are sent beside the bean's fields. One that
        // has a bean field's name replaces that field.
        json.addProperty("deviceId", t);
        return call("/user/bindThird", json, UserBaseRes.class);
    }

    @Override
    public Observable<UserResponseRes> verifyToken(long uid, String token) {
        UserTokenLoginReqBean bean = fill(new UserTokenLoginReqBean());
        bean.uid = uid;
        // The device token goes in devToken, while deviceId and model always come from the config.
        bean.devToken = token;
        bean.deviceId = config().getDeviceId();
        bean.model = config().getModel();
        return call("/user/tokenLogin", bean, UserResponseRes.class);
    }

    @Override
    public Observable<UserResponseRes> updateUserInfo(long uid, String token, String value, UserInfoUpdateType type) {
        JsonObject json = toJson(withUid(new BaseUserRequestWithUidAndTokenBean(), uid, token));
        // The value is sent under whatever field infoField picks for the type.
        json.addProperty(infoField(type), value);
        return call("/user/updateInfo", json, UserResponseRes.class);
    }

    @Override
    public Observable<UserResponseRes> updateIntentCourse(long uid, String token, String sortId, String extraId) {
        UserUpdateIntentCourseRequestBean bean = fill(new UserUpdateIntentCourseRequestBean());
        bean.uid = uid;
        bean.token = token;
        bean.sortId = sortId;
        JsonObject json = toJson(bean);
        json.addProperty("extraId", extraId);
        return call("/user/updateIntentCourse", json, UserResponseRes.class);
    }

    @Override
    public Observable<UserResponseRes> updateIntentExam(long uid, String token, String sortId) {
        UserUpdateIntentCourseRequestBean bean = fill(new UserUpdateIntentCourseRequestBean());
        bean.uid = uid;
        bean.token = token;
        bean.sortId = sortId;
        // Same path as updateIntentCourse, only without extraId.
        return call("/user/updateIntentCourse", bean, UserResponseRes.class);
    }

    @Override
    public Observable<UserResponseRes> updateAccountInfo(long uid, String token, String nickName, String faceUrl,
                                                         String province, String city) {
        UserUpdateInfoRequestBean bean = fill(new UserUpdateInfoRequestBean());
        bean.uid = uid;
        bean.token = token;
        bean.nickName = nickName;
        bean.faceUrl = faceUrl;
        JsonObject json = toJson(bean);
        json.addProperty("province", province);
        json.addProperty("city", city);
        return call("/user/updateAccountInfo", json, UserResponseRes.class);
    }

    @Override
    public Observable<UserNameVerifyRes> checkUserName(String nickname) {
        UserIsExistReqBean bean = fill(new UserIsExistReqBean());
        bean.uInfo = nickname;
        return call("/user/checkNickName", bean, UserNameVerifyRes.class);
    }

    @Override
    public Observable<UserInfoBeanResponse> getUserInfo(String token, long uid, int needComplete) {
        UserInfoReqBean bean = fill(new UserInfoReqBean());
        bean.uid = uid;
        bean.token = token;
        // needComplete is sent as source.
        bean.source = needComplete;
        return call("/user/getUserInfo", bean, UserInfoBeanResponse.class);
    }

    @Override
    public Observable<UserResponseRes> sendVerifyCode(String phone, long smsTime, String optStr) {
        UserSendSmsCodeReqBean bean = fill(new UserSendSmsCodeReqBean());
        bean.phone = phone;
        // smsTime goes out as a JSON number here but as a JSON string in register.
        bean.smsTime = smsTime;
        bean.optStr = optStr;
        bean.deviceId = config().getDeviceId();
        return call("/user/sendSmsCode", bean, UserResponseRes.class);
    }

    @Override
    public Observable<ThirdUserResponse> thirdLogin(String deviceId, long lastUid, List<ThirdOpenIdBean> openIds,
                                                    ThirdAddInfoBean addInfoBean, String requestSource) {
        BindThirdUserReqBean bean = fill(new BindThirdUserReqBean());
        // No token is sent: the last uid and the open ids identify the user.
        bean.uid = lastUid;
        bean.thirdOpenid = openIds;
        bean.thirdAddInfo = addInfoBean;
        JsonObject json = toJson(bean);
        json.addProperty("deviceId", deviceId);
        json.addProperty("requestSource", requestSource);
        return call("/user/thirdLoginBind", json, ThirdUserResponse.class);
    }

    @Override
    public Observable<GetMobileRes> getMobile(String mobile, String verifyCode, String opt) {
        UserAuthSmsCodeReqBean bean = fill(new UserAuthSmsCodeReqBean());
        bean.smsCode = verifyCode;
        JsonObject json = toJson(bean);
        json.addProperty("phone", mobile);
        json.addProperty("optStr", opt);
        return call("/user/getMobile", json, GetMobileRes.class);
    }

    @Override
    public Observable<UserResponseRes> userRegisterStep(String account, String decodedPwdCode, String nickName, String faceUrl) {
        UserRegisterReqBean bean = fill(new UserRegisterReqBean());
        bean.phone = account;
        // The password leaves only as Hash.sha1 of decodedPwdCode.
        bean.sha1Pwd = Hash.sha1(decodedPwdCode);
        bean.deviceId = config().getDeviceId();
        bean.model = config().getModel();
        JsonObject json = toJson(bean);
        json.addProperty("nickName", nickName);
        json.addProperty("faceUrl", faceUrl);
        return call("/user/registerStep", json, UserResponseRes.class);
    }

    @Override
    public Observable<RegisterRes> register(String phone, String smsTime, String verifyCode, String checkMd5, String opt, String traceInfo) {
        UserRegisterReqBean bean = fill(new UserRegisterReqBean());
        bean.phone = phone;
        bean.smsCode = verifyCode;
        bean.traceInfo = traceInfo;
        bean.deviceId = config().getDeviceId();
        bean.model = config().getModel();
        bean.deviceInfo = config().getDeviceInfo();
        JsonObject json = toJson(bean);
        // smsTime is a String here, so it is sent as a JSON string.
        json.addProperty("smsTime", smsTime);
        json.addProperty("checkMd5", checkMd5);
        json.addProperty("optStr", opt);
        return call("/user/register", json, RegisterRes.class);
    }

    @Override
    public Observable<UserResponseRes> loginByPassword(String mobile, String pwd, String pwdFull, boolean force) {
        // Both callers sign in with an SMS code: pwd is the code and pwdFull the device id.
        UserLoginWithRegReqBean bean = fill(new UserLoginWithRegReqBean());
        bean.phone = mobile;
        bean.smsCode = pwd;
        // An empty pwdFull falls back to the configured device id.
        bean.deviceId = TextUtils.isEmpty(pwdFull) ? config().getDeviceId() : pwdFull;
        bean.model = config().getModel();
        bean.deviceInfo = config().getDeviceInfo();
        // force is sent as 1 or 0 in smsReg, while autoLogin sends it as a JSON boolean.
        bean.smsReg = force ? 1 : 0;
        return call("/user/smsLogin", bean, UserResponseRes.class);
    }

    @Override
    public Observable<UserResponseRes> loginAuto(String tcode, String sortId, boolean force) {
        UserTokenLoginReqBean bean = fill(new UserTokenLoginReqBean());
        bean.devToken = tcode;
        bean.deviceId = config().getDeviceId();
        bean.model = config().getModel();
        JsonObject json = toJson(bean);
        json.addProperty("sortId", sortId);
        json.addProperty("force", force);
        return call("/user/autoLogin", json, UserResponseRes.class);
    }

    @Override
    public Observable<UserInfoDicListRes> getDicList(int[] selectVersion) {
        UserDicListReqBean bean = fill(new UserDicListReqBean());
        bean.dicTypes = selectVersion;
        return call("/user/dicList", bean, UserInfoDicListRes.class);
    }

    @Override
    public Observable<UserResponseRes> unbindThirdAccount(long uid, String token) {
        UnBindThirdUserInfoReqBean bean = fill(new UnBindThirdUserInfoReqBean());
        bean.uid = uid;
        bean.token = token;
        return call("/user/unbindThird", bean, UserResponseRes.class);
    }

    @Override
    public Observable<UserResponseRes> bindPhone(long uid, String token, String mobile) {
        UserBindPhoneReqBean bean = fill(new UserBindPhoneReqBean());
        bean.uid = uid;
        bean.token = token;
        bean.phone = mobile;
        return call("/user/bindPhone", bean, UserResponseRes.class);
    }

    @Override
    public Observable<UserResponseRes> checkMobileBound(String mobile) {
        UserCheckExistReqBean bean = fill(new UserCheckExistReqBean());
        bean.phone = mobile;
        return call("/user/checkPhone", bean, UserResponseRes.class);
    }

    @Override
    public Observable<UserResponseRes> login(String account, String password) {
        // passwordLogin stamps a fresh reqSeq and uTime for each call.
        return call("/user/login", passwordLogin(account, password), UserResponseRes.class);
    }

    @Override
    public Observable<UserResponseRes> changePhone(String oldPhone, String oldPhonePwd, String newPhone, String newPhoneCode) {
        // The one-tap login: the carrier's opToken, token and operator, and the app channel.
        GetMobileV2Bean bean = fill(new GetMobileV2Bean());
        bean.setOpToken(oldPhone);
        bean.setAccessToken(oldPhonePwd);
        bean.setOperator(newPhone);
        bean.setOptUser(newPhoneCode);
        return call("/user/oneKeyLogin", bean, UserResponseRes.class);
    }

    @Override
    public Observable<ThirdUserInfoArrayRes> getThirdUserInfo(String accessToken, long wxExpriseIn, int wxTypeExpriseIn) {
        ThirdUserInfoReqBean bean = fill(new ThirdUserInfoReqBean());
        bean.token = accessToken;
        // wxExpriseIn is sent in uid and wxTypeExpriseIn in source.
        bean.uid = wxExpriseIn;
        bean.source = wxTypeExpriseIn;
        return call("/user/thirdUserInfo", bean, ThirdUserInfoArrayRes.class);
    }

    /**
     * Runs the request on the calling thread and blocks it. Unlike call, nothing is deferred.
     */
    @Override
    public UserResponseRes checkPhoneCode(long uid, String token, String code) throws Exception {
        UserAuthSmsCodeReqBean bean = fill(new UserAuthSmsCodeReqBean());
        bean.uid = uid;
        bean.smsCode = code;
        JsonObject json = toJson(bean);
        json.addProperty("token", token);
        return post("/user/checkSmsCode", json, UserResponseRes.class);
    }

    @Override
    public Observable<UserResponseRes> logoutUser(long uid, String token) {
        return call("/user/logout", withUid(new BaseUserRequestWithUidAndTokenBean(), uid, token), UserResponseRes.class);
    }

    @Override
    public Observable<GetMobileRes> queryMobileInfo(String mobile) {
        UserCheckExistReqBean bean = fill(new UserCheckExistReqBean());
        bean.phone = mobile;
        return call("/user/queryMobile", bean, GetMobileRes.class);
    }

    @Override
    public Observable<UserResponseRes> verifyMobileCode(String mobile, String mobileCode) {
        UserAuthSmsCodeReqBean bean = fill(new UserAuthSmsCodeReqBean());
        bean.smsCode = mobileCode;
        JsonObject json = toJson(bean);
        json.addProperty("phone", mobile);
        return call("/user/verifySmsCode", json, UserResponseRes.class);
    }

    @Override
    public UserResponseRes loginSync(String mobile, String pwd) throws Exception {
        // Same request as login, but blocking and throwing instead of going through an Observable.
        return post("/user/login", passwordLogin(mobile, pwd), UserResponseRes.class);
    }

    @Override
    public Observable<UserResponseRes> unbindPhone(long uid, String token, String mobile) {
        UserBindPhoneReqBean bean = fill(new UserBindPhoneReqBean());
        bean.uid = uid;
        bean.token = token;
        bean.phone = mobile;
        return call("/user/unbindPhone", bean, UserResponseRes.class);
    }

    @Override
    public Observable<UserResponseRes> sendBindCode(String phone) {
        // The send time is taken now, in milliseconds.
        return sendVerifyCode(phone, System.currentTimeMillis(), UserSendSmsCodeReqBean.OPT_BINDPHONE);
    }

    @Override
    public Observable<UserResponseRes> setPassword(long uid, String token, String pwdFull) {
        UserChangePasswordReqBean bean = fill(new UserChangePasswordReqBean());
        bean.uid = uid;
        // Only Hash.sha1 of the new password is sent.
        bean.Sha1NewPwd = Hash.sha1(pwdFull);
        JsonObject json = toJson(bean);
        json.addProperty("token", token);
        return call("/user/setPassword", json, UserResponseRes.class);
    }

    @Override
    public Observable<UserBaseRes> getUserBase(String token) {
        JsonObject json = toJson(fill(new BaseUserRequestBean()));
        json.addProperty("token", token);
        return call("/user/base", json, UserBaseRes.class);
    }

    @Override
    public Observable<UploadImageRes> uploadAvatar(String token, String filePath) {
        // Handed to ApiUtils, so userApiBaseUrl, this class's client and fill do not apply.
        return ApiUtils.uploadImage(token, filePath);
    }

    @Override
    public Observable<UserResponseRes> setNickName(long uid, String token, String nickName) {
        UserChangeNickNameReqBean bean = fill(new UserChangeNickNameReqBean());
        bean.uid = uid;
        bean.token = token;
        bean.nickName = nickName;
        return call("/user/changeNickName", bean, UserResponseRes.class);
    }

    @Override
    public Observable<UserResponseRes> bindWechat(long uid, String token, String code) {
        // The code is sent as the open id, with source 2 and srvName "wechat".
        return bindThird(uid, token, openId(SOURCE_WECHAT, "wechat", code));
    }

    @Override
    public Observable<UserResponseRes> bindQq(long uid, String token, String code) {
        // The code is sent as the open id, with source 0 and srvName "qq".
        return bindThird(uid, token, openId(SOURCE_QQ, "qq", code));
    }

    @Override
    public MarketingUserBindInfoResponseRes getMarketingBindInfo(String token, long uid, long backUrl) {
        MarketingUserBindRequestBean bean = fill(new MarketingUserBindRequestBean());
        bean.setToken(token);
        bean.setCuid(uid);
        // backUrl is sent through setBuid.
        bean.setBuid(backUrl);
        try {
            return post("/user/marketingBindInfo", bean, MarketingUserBindInfoResponseRes.class);
        } catch (IOException e) {
            // Only IOException becomes null. A missing config or a reply Gson cannot parse still
            // throws.
            return null;
        }
    }

    @Override
    public Observable<UserResponseRes> modifyPassword(long uid, String smsCode, String newPwd) {
        UserChangePasswordReqBean bean = fill(new UserChangePasswordReqBean());
        bean.uid = uid;
        // No token is sent: the SMS code authorises the change.
        bean.smsCode = smsCode;
        bean.Sha1NewPwd = Hash.sha1(newPwd);
        return call("/user/changePassword", bean, UserResponseRes.class);
    }

    @Override
    public Observable<UserResponseRes> sendSmsCode(String phone, long uid, String optStr) {
        UserSendSmsCodeReqBean bean = fill(new UserSendSmsCodeReqBean());
        bean.phone = phone;
        bean.uid = uid;
        bean.optStr = optStr;
        // Time of sending in milliseconds, while uTime from fill is in seconds.
        bean.smsTime = System.currentTimeMillis();
        bean.deviceId = config().getDeviceId();
        return call("/user/sendSmsCode", bean, UserResponseRes.class);
    }

    @Override
    public Observable<UserResponseRes> rebindPhone(long uid, String newPhone, String smsCode, String token) {
        UserBindPhoneReqBean bean = fill(new UserBindPhoneReqBean());
        bean.uid = uid;
        bean.token = token;
        bean.phone = newPhone;
        bean.smsCode = smsCode;
        return call("/user/rebindPhone", bean, UserResponseRes.class);
    }

    @Override
    public Observable<UserResponseRes> cancelAccount(long uid, String token, String smsCode) {
        UserAuthSmsCodeReqBean bean = fill(new UserAuthSmsCodeReqBean());
        bean.uid = uid;
        bean.smsCode = smsCode;
        JsonObject json = toJson(bean);
        json.addProperty("token", token);
        return call("/user/cancelAccount", json, UserResponseRes.class);
    }

    @Override
    public Observable<UserResponseRes> getDevToken(long uid, String token) {
        UserDevTokenReqBean bean = fill(new UserDevTokenReqBean());
        bean.uid = uid;
        bean.token = token;
        bean.deviceId = config().getDeviceId();
        bean.model = config().getModel();
        return call("/user/devToken", bean, UserResponseRes.class);
    }

    @Override
    public Observable<UserResponseRes> checkKickOff(int uid, String deviceId, String secToken) {
        UserAuthSecTokenReqBean bean = fill(new UserAuthSecTokenReqBean());
        // uid is an int here, unlike the long uid of the other calls.
        bean.uid = uid;
        bean.deviceId = deviceId;
        bean.secToken = secToken;
        return call("/user/checkKickOff", bean, UserResponseRes.class);
    }

    @Override
    public Observable<UserResponseRes> getUserSecToken(long uid, String deviceId, String secInfo) {
        UserSecLoginReqBean bean = fill(new UserSecLoginReqBean());
        bean.uid = uid;
        bean.deviceId = deviceId;
        bean.secInfo = secInfo;
        return call("/user/secToken", bean, UserResponseRes.class);
    }

    @Override
    public Observable<UserBaseRes> activateApp(String channel) {
        UserAppActivateReqBean bean = fill(new UserAppActivateReqBean());
        bean.deviceId = config().getDeviceId();
        bean.appChannel = channel;
        return call("/user/activate", bean, UserBaseRes.class);
    }

    /**
     * Shared by login and loginSync. The password leaves only as Hash.sha1 of it.
     */
    private UserLoginReqBean passwordLogin(String account, String password) {
        UserLoginReqBean bean = fill(new UserLoginReqBean());
        bean.uinfo = account;
        bean.sha1Pwd = Hash.sha1(password);
        bean.deviceId = config().getDeviceId();
        bean.model = config().getModel();
        bean.deviceInfo = config().getDeviceInfo();
        return bean;
    }

    /**
     * Used by bindWechat and bindQq with the caller's token. bindAccount posts to the same path
     * with the current user's token and an added deviceId.
     */
    private Observable<UserResponseRes> bindThird(long uid, String token, ThirdOpenIdBean openId) {
        BindThirdUserReqBean bean = fill(new BindThirdUserReqBean());
        bean.uid = uid;
        bean.token = token;
        bean.thirdOpenid = Collections.singletonList(openId);
        return call("/user/bindThird", bean, UserResponseRes.class);
    }

    private static ThirdOpenIdBean openId(int source, String srvName, String openId) {
        ThirdOpenIdBean bean = new ThirdOpenIdBean();
        bean.source = source;
        bean.srvName = srvName;
        bean.openId = openId;
        return bean;
    }

    /**
     * The profile field that an update of the given type sets.
     */
    private static String infoField(UserInfoUpdateType type) {
        // A null type throws NullPointerException here, as any switch on a null enum does.
        switch (type) {
            case ON_UPDATE_EMAIL:
                return "email";
            case ON_UPDATE_NICK_NAME:
                return "nickName";
            case ON_UPDATE_APPLYPLACE:
                return "applyPlace";
            case ON_UPDATE_EMPLOYMENT_YEAR:
                return "yearOfEmployment";
            case ON_UPDATE_POSITION:
                return "position";
            case ON_UPDATE_INDUSTRY:
                return "industry";
            case ON_UPDATE_GRADUATION_YEAR:
                return "graduationTime";
            case ON_UPDATE_PROFESSIONAL:
                return "professional";
            case ON_UPDATE_EDUCATION:
                return "education";
            case ON_UPDATE_BIRTHDAY:
                return "birthday";
            case ON_UPDATE_SEX:
                return "sex";
            default:
                // Any type not listed above, including ones added later, updates faceUrl.
                return "faceUrl";
        }
    }

    private <T extends BaseUserRequestWithUidAndTokenBean> T withUid(T bean, long uid, String token) {
        // fill runs first, so uid and token are set on a bean that is already stamped.
        fill(bean);
        bean.uid = uid;
        bean.token = token;
        return bean;
    }

    /**
     * Sets the fields every request carries: the app at the server and the request's sequence and
     * time.
     */
    private <T extends BaseUserRequestBean> T fill(T bean) {
        // Runs when the API method is called, not when its Observable is subscribed. A missing
        // config therefore throws from the method itself, and a resubscription resends the same
        // reqSeq and uTime.
        ModuleConfig config = config();
        bean.orgid = config.getOrgId();
        bean.platform = "android";
        bean.appid = config.getAppId();
        bean.appVer = config.getAppVersion();
        bean.reqSeq = reqSeq.incrementAndGet();
        // Seconds, truncated: 1234567890123 ms becomes 1234567890.
        bean.uTime = System.currentTimeMillis() / 1000;
        return bean;
    }

    private static ModuleConfig config() {
        ModuleConfig config = AccountConfig.getModuleConfig();
        // Thrown for every request until the app has called AccountConfig.setModuleConfig.
        if (config == null) {
            throw new IllegalStateException("AccountConfig.setModuleConfig was not called");
        }
        return config;
    }

    private JsonObject toJson(Object bean) {
        // Gson leaves null bean fields out of the tree. A null passed to addProperty afterwards
        // stays, and is sent as null.
        return gson.toJsonTree(bean).getAsJsonObject();
    }

    private <T> Observable<T> call(final String path, final Object body, final Class<T> clazz) {
        // fromCallable defers the post until subscription, and each subscription posts again.
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return post(path, body, clazz);
            }
        });
    }

    /**
     * Posts body as JSON and reads the reply as clazz; an HTTP error or an empty reply throws.
     */
    private <T> T post(String path, Object body, Class<T> clazz) throws IOException {
        // A JsonObject already carries the extra properties, so it is written as is. Any other
        // bean goes through Gson.
        String json = body instanceof JsonObject ? body.toString() : gson.toJson(body);
        // The base address is read on every request, so changing userApiBaseUrl applies from the
        // next one.
        Request.Builder builder = new Request.Builder()
                .url(AccountConfig.userApiBaseUrl + path)
                .post(RequestBody.create(JSON, json));
        String userAgent = config().getUserAgent();
        // An empty agent leaves OkHttp's default User-Agent in place.
        if (!TextUtils.isEmpty(userAgent)) {
            builder.header("User-Agent", userAgent);
        }
        // try-with-resources closes the response on every path, including the throws below.
        try (Response response = client().newCall(builder.build()).execute()) {
            // Any non-2xx code becomes an IOException, which reaches onError for the Observable
            // calls.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("user server replied " + response.code() + " to " + path);
            }
            // Malformed JSON throws Gson's JsonSyntaxException, a runtime exception, not an
            // IOException.
            T result = gson.fromJson(response.body().string(), clazz);
            // Gson parses an empty body to null, hence this second check.
            if (result == null) {
                throw new IOException("empty reply to " + path);
            }
            return result;
        }
    }

    private static OkHttpClient client() {
        // Checked on each request, so the shared client is used as soon as it exists.
        OkHttpClient client = OkHttpHelper.getSharedClient();
        return client != null ? client : Holder.CLIENT;
    }

    /** the client used before the app has set up the shared one */
    private static class Holder {
        /**
         * Created on first use only. Class initialisation makes that thread-safe.
         */
        static final OkHttpClient CLIENT = new OkHttpClient();
    }
}

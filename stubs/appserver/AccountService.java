/*
 * Part of the stand-in for the app's servers (see AppServer): the user service that the account
 * module (repo/UserApiImpl) posts to, on AccountConfig.userApiBaseUrl (the avatar goes through the
 * image upload that FeedbackService answers). Answers in the user service's envelope
 * {"rCode":1 on success or a RegisterResult code,"rMsg":...,"data":...}, from the user store
 * (Accounts) and what the app sent: SMS-code and password sign-in, the profile and its
 * dictionaries, the security settings, the security token and the check for a newer sign-in on
 * another device. One-tap and WeChat sign-in never verify a user, so nothing here signs one in.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class AccountService implements AppServer.Service {

    /** The codes of RegisterResult that the app knows, and the service's own refusals. */
    private static final int OK = 1, FAILED = 0, TAKEN = 203, EXPIRED = 206, INVALID_PHONE = 211, INVALID_CODE = 230;
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    /** The profile fields that /user/updateInfo sets, as the app names them; those with a dictionary type map to it. */
    private static final String[] INFO_FIELDS = {"email", "nickName", "applyPlace", "yearOfEmployment", "position", "industry",
            "graduationTime", "professional", "education", "birthday", "sex", "faceUrl"};
    private static final Map<String, String> DICTIONARY = new HashMap<>();

    static {
        String[][] types = {{"applyPlace", "2"}, {"education", "3"}, {"professional", "4"}, {"industry", "5"},
                {"position", "6"}, {"graduationTime", "7"}, {"yearOfEmployment", "8"}};
        for (String[] type : types) {
            DICTIONARY.put(type[0], type[1]);
        }
    }

    private AppServer server;
    private Accounts accounts;
    /** Per passport: the device it signed in on, the time, and the secInfo handed out with it. */
    private final Map<String, String> devices = new HashMap<>();
    private final Map<String, Long> signInTimes = new HashMap<>();
    private final Map<String, String> secInfos = new HashMap<>();
    /** The security tokens issued, each for the passport whose secInfo it was exchanged for. */
    private final Map<String, String> secTokens = new HashMap<>();
    /** Users who proved their current phone with a code and may now move to a new one. */
    private final Set<Long> oldPhoneVerified = new HashSet<>();

    @Override
    public void register(AppServer server) {
        this.server = server;
        accounts = server.accounts();
        server.on("/user/sendSmsCode", this::sendSmsCode);
        server.on("/user/smsLogin", this::smsLogin);
        server.on("/user/login", this::passwordLogin);
        server.on("/user/getUserInfo", this::userInfo);
        server.on("/user/dicList", this::dictionaries);
        server.on("/user/updateInfo", this::updateInfo);
        server.on("/user/changeNickName", this::changeNickName);
        server.on("/user/changePassword", this::changePassword);
        server.on("/user/verifySmsCode", this::verifyCode);
        server.on("/user/rebindPhone", this::rebindPhone);
        server.on("/user/cancelAccount", this::cancelAccount);
        server.on("/user/secToken", this::secToken);
        server.on("/user/checkKickOff", this::checkKickOff);
    }

    private Object sendSmsCode(Request request) {
        String phone = request.param("phone", null);
        if (phone == null) {
            // a code to the phone of the account itself (verifying the old phone, the password)
            Accounts.User user = accounts.byId(request.longParam("uid", 0));
            phone = user != null ? user.phone() : null;
        }
        if (phone == null || !PHONE.matcher(phone).matches()) {
            return fail(INVALID_PHONE, "手机号码无效");
        }
        accounts.sendCode(phone, request.param("optStr", ""));
        return ok(null);
    }

    private Object smsLogin(Request request) {
        String phone = request.param("phone", "");
        if (!PHONE.matcher(phone).matches()) {
            return fail(INVALID_PHONE, "手机号码无效");
        }
        if (!accounts.useCode(phone, request.param("smsCode"))) {
            return fail(INVALID_CODE, "验证码无效或已过期");
        }
        Accounts.User user = accounts.byPhone(phone);
        boolean registered = false;
        if (user == null) {
            if (request.intParam("smsReg", 0) != 1) {
                return fail(FAILED, "该手机号未注册");
            }
            user = accounts.create(Json.obj("phone", phone, "name", phone,
                    "nickname", "学员" + phone.substring(7), "sex", 0, "avatar", ""), null);
            registered = true;
        }
        JsonObject data = signIn(user, request.param("deviceId", ""));
        data.addProperty("loginReg", registered);
        return ok(data);
    }

    private Object passwordLogin(Request request) {
        String account = request.param("uinfo", "");
        Accounts.User user = accounts.byPhone(account);
        for (Accounts.User each : accounts.all()) {
            if (user == null && account.equals(text(each.profile, "name"))) {
                user = each;
            }
        }
        if (user == null || user.password == null || !user.password.equalsIgnoreCase(request.param("sha1Pwd", ""))) {
            return fail(FAILED, "账号或密码错误");
        }
        return ok(signIn(user, request.param("deviceId", "")));
    }

    private JsonObject signIn(Accounts.User user, String device) {
        String passport = accounts.signIn(user);
        String secInfo = UUID.randomUUID().toString();
        devices.put(passport, device);
        signInTimes.put(passport, System.currentTimeMillis());
        secInfos.put(secInfo, passport);
        JsonObject data = userData(user, passport);
        data.addProperty("devToken", "dev-" + passport);
        data.addProperty("secInfo", secInfo);
        return data;
    }

    /** The user as the login and profile answers carry him (UserResponseRes.UserResponseData). */
    private static JsonObject userData(Accounts.User user, String passport) {
        JsonObject profile = user.profile;
        return Json.obj("uid", user.id, "token", passport, "name", text(profile, "name"),
                "nickName", text(profile, "nickname"), "faceUrl", text(profile, "avatar"), "phone", user.phone(),
                "email", text(profile, "email"), "isMobileVerified", user.phone() != null ? 1 : 0);
    }

    /** The signed-in user that the request's token names, if he is the request's uid. */
    private static Accounts.User signedIn(Request request) {
        Accounts.User user = request.user();
        return user != null && user.id == request.longParam("uid", user.id) ? user : null;
    }

    private Object userInfo(Request request) {
        Accounts.User user = signedIn(request);
        if (user == null) {
            return fail(EXPIRED, "用户登录信息已过期，请重新登录");
        }
        JsonObject data = userData(user, request.param("token"));
        data.addProperty("sex", user.profile.has("sex") ? user.profile.get("sex").getAsInt() : 0);
        for (String field : INFO_FIELDS) {
            if (!data.has(field) && user.profile.has(field)) {
                data.add(field, user.profile.get(field));
            }
        }
        return ok(data);
    }

    private Object dictionaries(Request request) {
        JsonObject all = server.data("user_dics").getAsJsonObject();
        JsonObject map = new JsonObject();
        JsonElement types = request.json().getAsJsonObject().get("dicTypes");
        for (JsonElement type : types != null && types.isJsonArray() ? types.getAsJsonArray() : new JsonArray()) {
            JsonArray items = new JsonArray();
            int id = 0;
            for (JsonElement name : all.has(type.getAsString()) ? all.getAsJsonArray(type.getAsString()) : new JsonArray()) {
                items.add(Json.obj("dicId", type.getAsInt() * 100 + ++id, "dicName", name, "dicType", type.getAsInt()));
            }
            map.add(type.getAsString(), items);
        }
        return ok(Json.obj("userAgentDicMap", map));
    }

    private Object updateInfo(Request request) {
        Accounts.User user = signedIn(request);
        if (user == null) {
            return fail(EXPIRED, "用户登录信息已过期，请重新登录");
        }
        for (String field : INFO_FIELDS) {
            String value = request.param(field, null);
            if (value == null) {
                continue;
            }
            String type = DICTIONARY.get(field);
            if (type != null && !server.data("user_dics").getAsJsonObject().getAsJsonArray(type).contains(Json.tree(value))) {
                return fail(FAILED, "所选内容不在可选范围内");
            }
            if ("sex".equals(field)) {
                user.profile.addProperty("sex", Integer.parseInt(value));
            } else {
                String name = "nickName".equals(field) ? "nickname" : "faceUrl".equals(field) ? "avatar" : field;
                user.profile.addProperty(name, value);
            }
            return ok(userData(user, request.param("token")));
        }
        return fail(FAILED, "修改内容不能为空");
    }

    private Object changeNickName(Request request) {
        Accounts.User user = signedIn(request);
        if (user == null) {
            return fail(EXPIRED, "用户登录信息已过期，请重新登录");
        }
        String nickName = request.param("nickName", "").trim();
        if (nickName.isEmpty()) {
            return fail(FAILED, "昵称不能为空");
        }
        for (Accounts.User other : accounts.all()) {
            if (other != user && nickName.equals(text(other.profile, "nickname"))) {
                return fail(TAKEN, "该昵称已被使用");
            }
        }
        user.profile.addProperty("nickname", nickName);
        return ok(userData(user, request.param("token")));
    }

    /** The multipart form of ApiUtils.uploadImage: the passport and the image ("pics"); the image is served back. */
    private Object changePassword(Request request) {
        Accounts.User user = accounts.byId(request.longParam("uid", 0));
        if (user == null || user.phone() == null) {
            return fail(EXPIRED, "用户登录信息已过期，请重新登录");
        }
        if (!accounts.useCode(user.phone(), request.param("smsCode"))) {
            return fail(INVALID_CODE, "验证码无效或已过期");
        }
        user.password = request.param("Sha1NewPwd", "").toLowerCase();
        return ok(null);
    }

    /** The old phone proved: its owner may move the account to a new phone (rebindPhone). */
    private Object verifyCode(Request request) {
        String phone = request.param("phone", "");
        if (!accounts.useCode(phone, request.param("smsCode"))) {
            return fail(INVALID_CODE, "验证码无效或已过期");
        }
        Accounts.User user = accounts.byPhone(phone);
        if (user != null) {
            oldPhoneVerified.add(user.id);
        }
        return ok(null);
    }

    /** Binds a phone to the account: a first phone, or a new one once the old phone is proved. */
    private Object rebindPhone(Request request) {
        Accounts.User user = signedIn(request);
        if (user == null) {
            return fail(EXPIRED, "用户登录信息已过期，请重新登录");
        }
        String phone = request.param("phone", "");
        if (!PHONE.matcher(phone).matches()) {
            return fail(INVALID_PHONE, "手机号码无效");
        }
        Accounts.User owner = accounts.byPhone(phone);
        if (owner != null && owner != user) {
            return fail(TAKEN, "该手机号已绑定其他账号");
        }
        if (user.phone() != null && !oldPhoneVerified.contains(user.id)) {
            return fail(FAILED, "请先验证原手机号");
        }
        if (!accounts.useCode(phone, request.param("smsCode"))) {
            return fail(INVALID_CODE, "验证码无效或已过期");
        }
        oldPhoneVerified.remove(user.id);
        user.profile.addProperty("phone", phone);
        return ok(userData(user, request.param("token")));
    }

    private Object cancelAccount(Request request) {
        Accounts.User user = signedIn(request);
        if (user == null) {
            return fail(EXPIRED, "用户登录信息已过期，请重新登录");
        }
        if (!accounts.useCode(user.phone(), request.param("smsCode"))) {
            return fail(INVALID_CODE, "验证码无效或已过期");
        }
        accounts.delete(user);
        AppServer.log("account " + user.id + " deleted");
        return ok(null);
    }

    private Object secToken(Request request) {
        String passport = secInfos.get(request.param("secInfo", ""));
        Accounts.User user = accounts.byPassport(passport);
        if (user == null || user.id != request.longParam("uid", 0)) {
            return fail(EXPIRED, "用户登录信息已过期，请重新登录");
        }
        String secToken = UUID.randomUUID().toString();
        secTokens.put(secToken, passport);
        return ok(Json.obj("uid", user.id, "secToken", secToken));
    }

    /** doKick 1 when the user's newest sign-in is not this device's but one on another device. */
    private Object checkKickOff(Request request) {
        String passport = secTokens.get(request.param("secToken", ""));
        Accounts.User user = accounts.byId(request.longParam("uid", 0));
        if (passport == null || user == null || accounts.byPassport(passport) != user) {
            return fail(EXPIRED, "用户登录信息已过期，请重新登录");
        }
        String newest = user.passport;
        boolean kick = !passport.equals(newest) && !request.param("deviceId", "").equals(devices.get(newest));
        JsonObject data = Json.obj("uid", user.id, "doKick", kick ? 1 : 0);
        if (kick) {
            JsonArray options = new JsonArray();
            options.add(Json.obj("opt", "确定", "url", ""));
            long signedIn = signInTimes.getOrDefault(newest, System.currentTimeMillis());
            String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date(signedIn));
            data.add("msginfo", Json.obj("msg", "您的账号已于{time}在另一台设备登录，如非本人操作，请尽快修改密码。",
                    "msgparam", Json.obj("{time}", time), "msgopt", options));
        }
        return ok(data);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject ok(Object data) {
        JsonObject answer = Json.obj("rCode", OK, "rMsg", "");
        if (data != null) {
            answer.add("data", Json.tree(data));
        }
        return answer;
    }

    private static JsonObject fail(int code, String msg) {
        return Json.obj("rCode", code, "rMsg", msg);
    }
}

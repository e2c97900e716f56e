/*
 * Keeps the user's profile and credentials in a process-wide singleton, mirrored to a private
 * SharedPreferences file. The constructor loads the saved values, passing token and session
 * through JNIHelper and clearing both saved keys when a value exceeds 512 characters. Setters
 * update the in-memory field and write through one shared editor with apply(). The ResultSink
 * methods map session to getUserId/setUserId, token to getDeviceId/setDeviceId, uid to
 * getAppVersion/setAppVersion, and auth status to setResultCode. Listeners hear of changes only
 * through clearUserInfo, onLoginSuccess or a direct notifyListeners call.
 */
package com.ixlelor.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.device_fingerprint.DeviceFingerManager;
import com.ixlelor.jni.JNIHelper;
import com.ixlelor.net.impl.ResultSink;
import com.ixlelor.report.ErrorReporter;
import com.ixlelor.tools.NumberUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * 登录用户信息管理
 */
public class UserInfoManager implements ResultSink {

    /**
     * Cached copy of the user fields saved in the "ixlelor_user_info" preferences. The session and
     * token are saved encrypted and held decrypted in memory.
     */
    private String uid;
    private String email;
    private String tokenId;
    private String sessionId;
    private int authStatus;
    //头像图标的url
    private String icon;
    //真实姓名
    private String userName;
    //用户绑定手机
    private String mobile;
    //不需要本地存储
    private boolean authenticated;
    private boolean loggedIn;

    // 实例
    private static volatile UserInfoManager instance;
    private static final String PREF_NAME = "ixlelor_user_info";
    private static final String KEY_UID = "uid";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_TOKEN_ID = "token_id";
    private static final String KEY_SESSION_ID = "session_id";
    private static final String KEY_AUTH_STATUS = "auth_status";
    private static final String KEY_ICON = "icon";
    private static final String KEY_NAME = "name";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_IS_LOGIN = "is_login";

    /**
     * Checked against decoded values at load and encoded values when saving. A longer value
     * empties both the saved session and the saved token.
     */
    private static final int MAX_SESSION_LENGTH = 512;

    /**
     * Iterated by notifyListeners, so a listener must not add or remove listeners inside
     * onUserInfoChanged; the LinkedList iterator would throw ConcurrentModificationException.
     */
    private List<UserInfoListener> listeners = new LinkedList<>();
    //锁操作
    private final Object lock = new Object();

    /**
     * One editor created in the constructor and shared by every setter. Each put is followed by
     * apply(), so writes reach disk asynchronously in call order.
     */
    private android.content.SharedPreferences.Editor editor;

    /**
     * 用户信息变化监听
     */
    public interface UserInfoListener {
        void onUserInfoChanged(UserInfoManager userInfoManager);
    }

    @SuppressLint("CommitPrefEdits")
    private UserInfoManager() {
        // The editor is created before loading because loading can clear saved keys through it.
        editor = FqlPaySDK.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        loadFromPreferences();
    }

    /**
     * The method itself is synchronized, so the inner double check also runs under that lock. The
     * first call needs FqlPaySDK.getContext() to return a usable context.
     */
    public static synchronized UserInfoManager getInstance() {
        if (null == instance) {
            synchronized (UserInfoManager.class) {
                if (null == instance) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * load session value from SharedPreferences.
     * if session value is too long, will clear session value.
     * if session value exception, will send error to server.
     */
    private synchronized void loadFromPreferences() {
        SharedPreferences sp = FqlPaySDK.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        uid = sp.getString(KEY_UID, "");
        email = sp.getString(KEY_EMAIL, "");
        tokenId = sp.getString(KEY_TOKEN_ID, "");
        sessionId = sp.getString(KEY_SESSION_ID, "");
        authStatus = sp.getInt(KEY_AUTH_STATUS, 0);
        icon = sp.getString(KEY_ICON, "");
        userName = sp.getString(KEY_NAME, "");
        mobile = sp.getString(KEY_MOBILE, "");
        loggedIn = sp.getBoolean(KEY_IS_LOGIN, false);

        // Empty saved values stay empty. A decode failure is reported and yields "".
        tokenId = decodeValue(tokenId);
        sessionId = decodeValue(sessionId);
        if (!NumberUtil.isEmpty(sessionId)) {
            if (sessionId.length() > MAX_SESSION_LENGTH) {
                editor.putString(KEY_SESSION_ID, "").apply();
                editor.putString(KEY_TOKEN_ID, "").apply();
                tokenId = "";
                sessionId = "";
                ErrorReporter.reportMessage(90000008,  "session 长度异常，session length = " + sessionId.length(), 0);
            }
        }
        // Later error reports carry the loaded uid.
        ErrorReporter.setUid(uid);
    }

    public void removeListener(UserInfoListener listener) {
        if (null == listener) {
            return;
        }

        listeners.remove(listener);
    }

    /**
     * Wipes the whole file, then writes email and mobile back from memory so they survive. apply()
     * updates the in-memory preferences immediately, so the reload resets every other field to "",
     * 0 or false. authenticated is not stored and keeps its value.
     */
    public void clearUserInfo() {
        loggedIn = false;
        //真清空
        editor.clear().apply();
        setEmail(email);
        setMobile(mobile);
        sessionId = "";
        tokenId = "";
        //load data
        loadFromPreferences();
        //notify listeners
        notifyListeners();
    }

    public void logout() {
        // Same as clearUserInfo on the singleton.
        UserInfoManager.getInstance().clearUserInfo();
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public String getUserName() {
        return userName;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public String getEmail() {
        return email;
    }

    /**
     * ResultSink getters are served from user fields: this one returns the decrypted session.
     */
    @Override
    public String getUserId() {
        return sessionId;
    }

    @Override
    public String getDeviceId() {
        // Returns the decrypted token.
        return tokenId;
    }

    @Override
    public String getAppVersion() {
        // Returns the stored uid.
        return uid;
    }

    @Override
    public @NonNull
    Object getExtra() {
        return lock;
    }

    /**
     * Empty input returns "" without calling JNIHelper. A decoded value still goes through the
     * length check, and any Throwable is reported with code 90000008 and becomes "".
     */
    private String decodeValue(String origin) {
        String decodedValue = "";
        if (TextUtils.isEmpty(origin)) {
            return decodedValue;
        }
        try {
            decodedValue = JNIHelper.decryptStd(origin);
            return validateSessionValue(origin, decodedValue, 90001202);
        } catch (Throwable throwable) {
            ErrorReporter.reportMessage(90000008,  "session or token decode fail;value=" + origin + ";exception=" + throwable, 0);
        }
        return "";
    }

    /**
     * If encryption throws, encodeValue stays "", and that empty string is what the caller saves.
     */
    private String encodeValue(String origin) {
        if (TextUtils.isEmpty(origin)) {
            return "";
        } else {
            String encodeValue = "";
            try {
                encodeValue = JNIHelper.encryptStd(origin);
            } catch (Throwable throwable) {
                ErrorReporter.reportMessage(90000008, "session or token encode fail;exception=" + throwable, 0);
            }
            return validateSessionValue(origin, encodeValue, 90001201);
        }
    }

    /**
     * Listeners run on the caller's thread, in the order they were added.
     */
    public void notifyListeners() {
        if (null != listeners) {
            for (UserInfoListener listener : listeners) {
                if (listener != null) {
                    listener.onUserInfoChanged(this);
                }
            }
        }
    }


    @Override
    public void setUserId(String userId) {
        // Blank input leaves the session unchanged. The id is trimmed and CR, LF and tab are
        // removed, and an unchanged value skips the write. If the encoded value is too long, both
        // saved keys end up empty while memory keeps the new session.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        userId = userId.trim().replaceAll("(\r\n|\r|\t|\n|\n\r)", "");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (userId.equals(sessionId)) {
            return;
        }
        sessionId = userId;

        String encodeValue = encodeValue(userId);
        editor.putString(KEY_SESSION_ID, encodeValue).apply();
    }

    @Override
    public void setDeviceId(String token) {
        // Unlike setUserId, an empty or null token is accepted and stored, clearing the token.
        // Only a non-empty token equal to the current one skips the write, and no trimming is
        // done.
        if (TextUtils.isEmpty(token)) {
        } else {
            if (token.equals(tokenId)) {
                return;
            }
        }
        tokenId = token;

        String encodeValue = encodeValue(token);
        editor.putString(KEY_TOKEN_ID, encodeValue).apply();
    }

    @Override
    public void setAppVersion(String userId) {
        // The uid is stored as given, without encoding, and ErrorReporter is updated to match.
        uid = userId;
        editor.putString(KEY_UID, userId).apply();
        ErrorReporter.setUid(uid);
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        editor.putString(KEY_NAME, userName).apply();
    }


    /**
     * 添加监听
     * 允许在任意位置添加
     */

    public void addListener(UserInfoListener listener) {
        // Duplicates, as judged by equals, are ignored, so each listener is notified once per
        // change.
        if (null == listener) {
            return;
        }
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * onLoginSuccess, 登录成功回调
     * @param context context
     */
    public void onLoginSuccess(Context context) {
        // The flag is set and persisted before the fingerprint check and the notification, so
        // listeners see isLoggedIn() return true.
        getInstance().setLoggedIn(true);
        DeviceFingerManager.verifyDeviceFinger(context);
        notifyListeners();
    }

    public void setEmail(String email) {
        this.email = email;
        editor.putString(KEY_EMAIL, email).apply();
    }

    public void setLoggedIn(boolean b) {
        loggedIn = b;
        editor.putBoolean(KEY_IS_LOGIN, b).apply();
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        editor.putString(KEY_MOBILE, mobile).apply();
    }

    @Override
    public void setResultCode(int i) {
        // The ResultSink result code is kept as the auth status.
        authStatus = i;
        // The auth status is applied right away.
        editor.putInt(KEY_AUTH_STATUS, i).apply();
    }

    @Nullable
    private String validateSessionValue(String origin, String encodeValue, int errorCode) {
        if (!NumberUtil.isEmpty(encodeValue)) {
            if (encodeValue.length() > MAX_SESSION_LENGTH) {
                try {
                    IllegalStateException state = new IllegalStateException("session or token exception; "
                            + " old value length=" + origin.length()
                            + " new value length = " + encodeValue.length());
                    throw state;
                } catch (Throwable throwable) {
                    ErrorReporter.report(errorCode, throwable, 0);
                    editor.putString(KEY_SESSION_ID, "").apply();
                    editor.putString(KEY_TOKEN_ID, "").apply();
                    encodeValue = "";
                }
            }
        }

        return encodeValue;
    }

}

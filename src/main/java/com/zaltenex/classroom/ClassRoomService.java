/*
 * Wraps a native classroom engine behind a long handle. init creates the handle, and most other
 * public calls pass it to a native method. The private on* methods forward each event to every
 * registered listener, decoding text from byte arrays with the platform default charset; the live
 * token is the one value passed on as raw bytes. getCurLivePlatform caches the platform name in
 * curPlatform, and onRoomInfoChanged compares against that cache, so listeners hear only of actual
 * platform changes.
 */
package com.zaltenex.classroom;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassRoomService {
    /**
     * Native handle returned by nativeInit. It stays 0 until init runs and is passed to every
     * native call.
     */
    private long mContext;
    /**
     * Adding the same listener twice keeps a single copy. Each dispatch loop iterates a snapshot,
     * so a listener that removes itself inside a callback does not disturb the loop.
     */
    private CopyOnWriteArraySet<ClassRoomListener> mListeners;

    private native void nativeLogout(long ctx);

    private native void nativeLogin(long ctx, String account, String password, String token);

    private native long nativeInit(long appId, long roomId, String roomToken, String liveToken, int classId
            , String nickName, String avatarUrl, String ucloundVos, String livePlatform, boolean isDebug);

    private native void nativeunInit(long ctx);

    private native byte[] nativeGetNickName(long ctx, long userId);

    private native byte[] nativeGetRoomName(long ctx);

    private native byte[] nativeGetCurLivePlatform(long ctx);

    private native long nativeGetClassroomService(long ctx);

    private native void nativeRefreshLiveToke(long ctx, boolean isAutoRefresh);

    /**
     * Starts as "", so the first non-empty platform that is reported counts as a change.
     */
    private String curPlatform;

    public ClassRoomService() {
        mListeners = new CopyOnWriteArraySet<>();
        curPlatform = "";
    }

    /*
    as java callback function.
     */
    private void onTokenExpire() {
        for (ClassRoomListener listener : mListeners) {
            listener.onTokenExpire();
        }
    }

    private void onNetStatusChanged(int netStatus) {
        for (ClassRoomListener listener : mListeners) {
            listener.onNetStatusChanged(netStatus);
        }
    }

    private void onSwitchLiveToken(int layoutType, int errorCode, byte[] token) {
        // Decoded once, before the loop, and the same String is shared by all listeners.
        String strToken = new String(token);
        for (ClassRoomListener listener : mListeners) {
            listener.onSwitchLiveToken(layoutType, errorCode, strToken);
        }
    }

    private void onRoomInfoChanged(long roomID, byte[] livePlatfrom, byte[] roomName) {
        String newPlatform = new String(livePlatfrom);
        // Example: curPlatform is "" and "agoralive" is reported, so the values differ and
        // getCurLivePlatform reloads the properties and updates curPlatform; a second "agoralive"
        // report then notifies nobody.
        if (!curPlatform.equals(newPlatform)) {
            LiveProperty property = getCurLivePlatform();
            for (ClassRoomListener listener : mListeners) {
                listener.onLivePlatformChanged(property);
            }
        }
    }

    private void onNickName(byte[] nickName) {
        for (ClassRoomListener listener : mListeners) {
            listener.onNickName(new String(nickName));
        }
    }

    private void onLogin(boolean ret, int err, byte[] errMsg) {
        for (ClassRoomListener listener : mListeners) {
            listener.onLogin(ret, err, new String(errMsg));
        }
    }

    private void onEnterClassroom(boolean enter, boolean first, byte[] errMsg) {
        for (ClassRoomListener listener : mListeners) {
            listener.onEnterClassroom(enter, first, new String(errMsg));
        }
    }

    /**
     * Every listener receives the same array instance, so changes one listener makes are seen by
     * the listeners after it.
     */
    private void onUpdateLiveToken(byte[] liveToken) {
        for (ClassRoomListener listener : mListeners) {
            listener.onUpdateLiveToken(liveToken);
        }
    }

    private void onUserCountChanged(int count) {
        for (ClassRoomListener listener : mListeners) {
            listener.onUserCountChanged(count);
        }
    }

    private void onBeOther(byte[] message) {
        for (ClassRoomListener listener : mListeners) {
            listener.onBeOther(new String(message));
        }
    }

    /**
     * The native event name onBekickOut is delivered to listeners as onBeKickedOut.
     */
    private void onBekickOut(byte[] message) {
        for (ClassRoomListener listener : mListeners) {
            listener.onBeKickedOut(new String(message));
        }
    }

    private void onLeaveClassroom(int reason) {
        for (ClassRoomListener listener : mListeners) {
            listener.onLeaveClassroom(reason);
        }
    }

    /**
     * Returns a separate handle that the native side derives from mContext, not mContext itself.
     */
    public long getClassroomService() {
        return nativeGetClassroomService(mContext);
    }

    /*
    public api.
     */
    public long getCtx() {
        return mContext;
    }

    public LiveProperty getCurLivePlatform() {
        byte[] liveProperty = nativeGetCurLivePlatform(mContext);
        LiveProperty property = new LiveProperty();
        // When native returns null, the caller still gets a LiveProperty, with null strings and
        // area 0.
        if (liveProperty != null) {
            String content = new String(liveProperty);
            try {
                JSONObject jsonObject = new JSONObject(content);
                // The chained assignment updates curPlatform before "appid" is read. If "appid" is
                // missing, the exception leaves curPlatform changed and only platform filled in.
                curPlatform = property.platform = jsonObject.getString("platform");
                property.appId = jsonObject.getString("appid");
                // An absent key or a JSON null both give "".
                property.doNotSupportNotice = jsonObject.isNull("doNotSupportNotice")?"":jsonObject.getString("doNotSupportNotice");

                if (!jsonObject.isNull("area")) {
                    property.area = jsonObject.getInt("area");
                }
            } catch (JSONException e) {
                // Parse errors are only printed, so the caller receives whatever fields were set
                // before the failure.
                e.printStackTrace();
            }
        }
        return property;
    }

    public void addListener(ClassRoomListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(ClassRoomListener listener) {
        mListeners.remove(listener);
    }

    public void uninit() {
        // Listeners are cleared first, so callbacks raised during native teardown reach no one.
        mListeners.clear();
        nativeunInit(mContext);
    }

    public void login(String account, String password, String token) {
        nativeLogin(mContext, account, password, token);
    }

    public void logout() {
        nativeLogout(mContext);
    }

    public void init(long appId, long roomId, String roomToken, String liveToken, int classId
            , String nickName, String avatarUrl, String ucloundVos, String livePlatform, boolean isDebug) {
        // Must run before any other native-backed call. Calling it again overwrites mContext with
        // the new handle.
        mContext = nativeInit(appId, roomId, roomToken, liveToken, classId
                , nickName, avatarUrl, ucloundVos, livePlatform, isDebug);
    }

    public void getNickName(long userId) {
        nativeGetNickName(mContext, userId);
    }

    public String getRoomName() {
        byte[] name = nativeGetRoomName(mContext);
        if (name != null) {
            String roomName = new String(name);
            return roomName;
        }

        // A null name from native is returned as an empty string.
        return "";
    }

    public void refreshLiveToke(boolean isAutoRefresh) {
        nativeRefreshLiveToke(mContext, isAutoRefresh);
    }

    public interface ErrorCode {
        /*
        error code
         */
        int ERROR_KICKED_OUT = 1011;
        int ERROR_TOKEN_EXPIRED = 1018;
    }

    public interface LeaveReason {
        int LEAVE_NORMAL = 0;
        int LEAVE_BE_OTHER = 1;
        int LEAVE_KICKED_OUT = 2;
        int LEAVE_TIMEOUT = 3;
    }

    static {
        // A load failure is logged and swallowed, so the class still initializes, but each native
        // method then throws UnsatisfiedLinkError when it is called.
        try {
            System.loadLibrary("hqwxclassroom");
        } catch (UnsatisfiedLinkError linkError) {
            linkError.printStackTrace();
            Log.e("=====", "erorr:" + linkError.getMessage());
        }

    }
}

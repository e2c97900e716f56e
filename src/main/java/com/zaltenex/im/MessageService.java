/*
 * Wraps a native IM engine. The constructor obtains a native handle, and every later call passes
 * it back. Most public methods are thin wrappers that turn the native byte arrays into Message,
 * User, map or settings objects. Events come in through the on... callback methods, which convert
 * raw ints and bytes into model objects and pass them to every registered IMListener. A
 * NetworkWatcher, started in the constructor, sends network changes first to the native layer and
 * then to listeners. destroy must be the last call: it stops the watcher, drops the listeners,
 * releases the native handle and clears the logger.
 */
package com.zaltenex.im;

import android.content.Context;
import android.text.TextUtils;

import com.zaltenex.im.content.ContentStatus;
import com.zaltenex.im.content.TextContent;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.message.MessageFactory;
import com.zaltenex.im.message.MessageStatus;
import com.zaltenex.im.message.MessageType;
import com.zaltenex.im.user.RoleType;
import com.zaltenex.im.user.User;
import com.zaltenex.im.user.UserFactory;
import com.lorlanex.android.highavailable.dns.DirtyAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天室消息服务
 * <pre>
 * {@link MessageService#openConversation(MessageType, long)} 打开会话
 * {@link MessageService#sendMessage(MessageType, long, String)} 发送消息
 * {@link MessageService#sendImage(MessageType, long, String, int, int, String)} 发送图片消息
 * {@link MessageService#getAssistantList()} 助教列表
 * {@link MessageService#closeConversation(MessageType, long)} 关闭会话
 * </pre>
 */
public class MessageService {

    static {
        // A failed load is only printed, so the class still loads and construction proceeds, but
        // the first native call then throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("hqim");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * Host name that debug mode maps to a fixed address, and the name a failed address is reported
     * under.
     */
    private static final String IM_HOST = "im.chat.example";
    /**
     * Address the IM host name is pinned to on ports 80 and 443 when isDebug is true.
     */
    private static final String IM_DEBUG_HOST = "203.0.113.10";

    /**
     * Tag passed to every imLog call in this class.
     */
    private static final String TAG = "MessageService";

    /**
     * Handle returned by nativeInit and passed to every native call; destroy releases it natively
     * but leaves the field unchanged.
     */
    private long mContext;

    /**
     * 状态
     */
    private ServiceState mState = ServiceState.LOADING;

    /**
     * 回调
     */
    private CopyOnWriteArraySet<IMListener> mListeners = new CopyOnWriteArraySet<>();

    private NetworkWatcher mNetworkWatcher;
    /**
     * Starts null; onStateChange reports it to DirtyAddress only when it is non-empty.
     */
    private String mHostAddress = null;
    private boolean isDebug;
    private IMLog imLog;

    /**
     * imLog, appKey, appSecret and roleType must be non-null, because they are used before
     * anything else, and the key and secret are encoded with the platform default charset. Network
     * changes raised before the first addListener reach only the native layer.
     */
    public MessageService(Context context, int appId, String appKey, String appSecret, RoleType roleType, String appName, IMLog imLog, boolean isDebug) {
        this.imLog = imLog;
        this.isDebug = isDebug;
        imLog.i(TAG, "init, " + appId + ", " + appKey + ", " + roleType + "," + isDebug);
        // Native setup comes first, because the debug host mapping, the watcher and every later
        // call need the handle.
        mContext = nativeInit(appId, appKey.getBytes(), appSecret.getBytes(), roleType.value(), appName);
        // In debug mode the IM host name is pinned to the debug address for both ports 80 and 443.
        if (isDebug) {
            nativeAddHostConfig(mContext, IM_HOST.getBytes(), IM_DEBUG_HOST.getBytes(), 80);   //设置im服务器ip
            nativeAddHostConfig(mContext, IM_HOST.getBytes(), IM_DEBUG_HOST.getBytes(), 443);
        }

        mNetworkWatcher = new NetworkWatcher(new NetworkWatcher.Listener() {
            @Override
            public void onNetworkChanged(int networkStatus) {
                // The native layer is updated before any listener is notified of the new status.
                nativeSetNetworkStatus(mContext, networkStatus);
                for (IMListener listener : mListeners) {
                    listener.onNetworkStatusChange(networkStatus);
                }
            }
        }, imLog);
        // The watcher is started last, once mContext holds a valid handle, because its callback
        // passes mContext to native code.
        mNetworkWatcher.start(context);
    }

    public void addListener(IMListener listener) {
        // The set ignores a listener added twice. Iteration works on a snapshot, so adding or
        // removing a listener during a dispatch takes effect from the next event.
        mListeners.add(listener);
    }

    public void removeListener(IMListener listener) {
        mListeners.remove(listener);
    }

    /**
     * 登录聊天室
     *
     * @param uid   用户编号
     * @param token token
     */
    public int login(long uid, String token, long teacherId, long appId) {
        // token must be non-null. The int comes straight from nativeLogin, with no mapping on the
        // Java side.
        imLog.i(TAG, "login " + uid + ", " + teacherId + "," + appId);
        return nativeLogin(mContext, uid, token.getBytes(), teacherId, appId);
    }

    /**
     * 注销
     */
    public int logout() {
        imLog.i(TAG, "logout");
        return nativeLogout(mContext);
    }

    /**
     * 退出IM服务
     */
    public void destroy() {
        // Order matters. The watcher stops first, so no network change reaches native code during
        // teardown. Listeners are cleared before nativeUninit, so nothing is dispatched to them
        // afterwards. imLog is cleared last, so any method that logs throws NullPointerException
        // after this call.
        imLog.i(TAG, "uninit");
        //取消网络监听
        mNetworkWatcher.stop();
        //移除各种Listener
        mListeners.clear();

        nativeUninit(mContext);
        imLog = null;
    }

    /**
     * 打开会话
     *
     * @return 历史消息
     */
    public List<Message> openConversation(MessageType type, long uid) {
        imLog.i(TAG, "openConversation " + uid);
        // type.value() gives the native type code, and MessageFactory turns the returned bytes
        // into the history list.
        byte[] messages = nativeOpenConversation(mContext, type.value(), uid);
        return MessageFactory.parseMessages(messages);
    }

    /**
     * 发送消息
     *
     * @param type    类型
     * @param uid     会话对象
     * @param content 内容
     * @return 一条消息
     */
    public Message sendMessage(MessageType type, long uid, String content) {
        imLog.i(TAG, "sendMessage " + uid + ", " + content);
        // content must be non-null and is sent as platform-default bytes; the native reply is
        // parsed into the returned Message.
        byte[] msgStr = nativeSendMessage(mContext, type.value(), uid, content.getBytes());

        return MessageFactory.parseMessage(msgStr);
    }

    /**
     * 发送图片消息
     *
     * @param type          类型
     * @param uid           会话对象
     * @param content       图片地址
     * @param thumbnailPath 缩略图
     * @return 一条消息
     */
    public Message sendImage(MessageType type, long uid, String content, int imageWidth, int imageHeight, String thumbnailPath) {
        imLog.i(TAG, "sendImage " + uid + ", " + content);
        // thumbnailPath must be non-null because it is encoded before the call; width and height
        // are passed through unchanged.
        byte[] msgStr = nativeSendImage(mContext, type.value(), uid, content.getBytes(), imageWidth, imageHeight, thumbnailPath.getBytes());
        return MessageFactory.parseMessage(msgStr);
    }

    /**
     * 重新发送消息
     */
    public void resendMessage(MessageType type, long uid, long seq) {
        // Nothing is returned or logged, so callers learn the outcome only from listener events.
        nativeResendMessage(mContext, type.value(), uid, seq);
    }

    /**
     * 查询聊天记录, 查询结果通过回调返回
     */
    public void queryMessages(MessageType type, long uid) {
        imLog.i(TAG, "queryMessages " + type + ", " + uid);
        // The int returned by the native call is discarded. The outcome reaches listeners through
        // onQueryMessagesSuccess or onQueryMessagesFail.
        nativeQueryMessages(mContext, type.value(), uid);
    }

    /**
     * 关闭会话
     */
    public void closeConversation(MessageType type, long uid) {
        imLog.i(TAG, "closeConversation " + uid);
        nativeCloseConversation(mContext, type.value(), uid);
    }

    /**
     * @return 聊天室默认助教Id
     */
    public long getRandomAssistantUid() {
        return nativeGetAssistantUid(mContext);
    }

    /**
     * @return 助教消息最大长度
     */
    public int getAssistantMessageMaxLength() {
        return nativeGetAssistantMessageMaxLength(mContext);
    }

    /**
     * @return 聊天室内助教列表
     */
    public List<User> getAssistantList() {
        // UserFactory builds the list from the native bytes.
        byte[] users = nativeGetAssistantList(mContext);
        return UserFactory.parseUsers(users);
    }

    /**
     * @return 是否允许与多个助教交流
     */
    public boolean isAssistantMultiTalkEnable() {
        return nativeIsAssistantMultiTalkEnable(mContext);
    }

    /**
     * 获取房间最新的设置
     */
    public RoomChatSetting getRoomChatSetting() {
        imLog.i(TAG, "getRoomChatSetting");
        // A null reply from native code is returned as null.
        byte[] res = nativeGetRoomChatSetting(mContext);
        if (res == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            // All five keys are required. If any is missing or has the wrong type, the
            // JSONException is printed and null is returned, so callers must handle null in both
            // cases. For example,
            // {"disabledDiscuss":false,"sendMsgInterval":3,"maxMsgLength":200,"banned":true,"banExpTime":0}
            // yields a setting with banned true, interval 3 and maximum length 200.
            jsonObject = new JSONObject(new String(res));
            boolean disabledDiscuss = jsonObject.getBoolean("disabledDiscuss");
            long sendMsgInterval = jsonObject.getLong("sendMsgInterval");
            long maxMsgLength = jsonObject.getLong("maxMsgLength");
            boolean banned = jsonObject.getBoolean("banned");
            long banExpTime = jsonObject.getLong("banExpTime");
            RoomChatSetting setting = new RoomChatSetting();
            setting.setDisabledDiscuss(disabledDiscuss);
            setting.setSendMsgInterval(sendMsgInterval);
            setting.setMaxMsgLength(maxMsgLength);
            setting.setBanned(banned);
            setting.setBanExpTime(banExpTime);
            return setting;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * @return 是否开启助教功能
     */
    public boolean isAssistantEnable() {
        return nativeIsAssistantEnable(mContext);
    }

    /**
     * @return 获取总未读消息数
     */
    public int getTotalUnreadMessageCount() {
        return nativeGetTotalUnreadMessageCount(mContext);
    }

    /**
     * @return 未读消息信息
     */
    public Map<Long, Integer> getDetailUnreadMessageCount() {
        // The map is created first, so callers always get a non-null map, which is empty when
        // native code returns null.
        Map<Long, Integer> map = new HashMap<>();
        byte[] result = nativeGetDetailUnreadMessageCount(mContext);
        if (result != null) {
            String json = new String(result);
            imLog.d(TAG, "getDetailUnreadMessageCount: " + json);
            try {
                // Entries parsed before a bad element are kept, and a repeated uid overwrites the
                // earlier count. For [{"uid":7,"count":3},{"uid":9,"count":1}] the result is {7=3,
                // 9=1}.
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    long uid = object.getLong("uid");
                    int count = object.getInt("count");
                    map.put(uid, count);
                }
            } catch (JSONException e) {
                imLog.w(TAG, "parse getDetailUnreadMessageCount fail: " + json);
            }
        } else {
            imLog.w(TAG, "getDetailUnreadMessageCount return null");
        }
        return map;
    }

    /**
     * 查询用户信息
     */
    public User getUserInfo(long uid) {
        byte[] users = nativeGetUserInfo(mContext, uid);
        // The bytes are handed to UserFactory as is, including when native code returns null.
        return UserFactory.parseUser(users);
    }

    private void onStateChange(int state) {
        imLog.i(TAG, "onStateChange: " + state);
        // ServiceState.from maps the native code, and mState is stored before any listener runs.
        ServiceState serviceState = ServiceState.from(state);
        mState = serviceState;
        // The host address is reported to DirtyAddress under the IM host name only when the state
        // is FAIL and an address is recorded.
        if (serviceState == ServiceState.FAIL && !TextUtils.isEmpty(mHostAddress)) {
            DirtyAddress.addDirtyAddress(IM_HOST, mHostAddress);
        }
        for (IMListener listener : mListeners) {
            listener.onStateChange(serviceState);
        }
    }

    private void onNewMessages(int type, long uid, byte[] ms) {
        // The bytes are parsed once, and the same list object goes to every listener, so a change
        // one listener makes is seen by the rest.
        List<Message> messages = MessageFactory.parseMessages(ms);
        for (IMListener listener : mListeners) {
            listener.onNewMessages(MessageType.from(type), uid, messages);
        }
    }

    private void onMessageContentProgressChange(int type, long uid, long seq, long cur, long total) {
        // A fresh Message that carries only reqSeq, type and toUid; its other fields keep
        // Message's defaults.
        Message message = new Message();
        message.setReqSeq(seq);
        message.setType(MessageType.from(type));
        message.setToUid(uid);
        for (IMListener listener : mListeners) {
            listener.onMessageContentProgressChange(message, cur, total);
        }

    }

    private void onMessageContentStatusChange(int type, long uid, long seq, int code) {
        Message message = new Message();
        message.setReqSeq(seq);
        message.setType(MessageType.from(type));
        message.setToUid(uid);
        // The code is mapped once and the same ContentStatus is given to every listener.
        ContentStatus contentStatus = ContentStatus.from(code);
        for (IMListener listener : mListeners) {
            listener.onMessageContentStatusChange(message, contentStatus);
        }
    }

    private void onLoginSuccess(byte[] data, int serialNumber) {
        // data must be non-null. serialNumber is forwarded in the listener's port parameter.
        String ip = new String(data);
        for (IMListener listener : mListeners) {
            listener.onLoginSuccess(ip, serialNumber);
        }
    }

    private void onLoginFail(int errorCode, long promotionUid, byte[] msg) {
        // Unlike in onQueryMessagesFail, msg must be non-null here, or the String constructor
        // throws NullPointerException; promotionUid is forwarded as the listener's uid.
        String reason = new String(msg);
        for (IMListener listener : mListeners) {
            listener.onLoginFail(errorCode, promotionUid, reason);
        }
    }

    private void onQueryMessagesFail(int errorCode, byte[] msg) {
        // A null msg gives a null reason, which is logged and forwarded as null.
        String reason = null;
        if (msg != null) {
            reason = new String(msg);
        }
        imLog.w(TAG, "onQueryMessagesFail " + errorCode + ", " + reason);
        for (IMListener listener : mListeners) {
            listener.onQueryMessagesFail(errorCode, reason);
        }
    }

    private void onQueryMessagesSuccess(byte[] result) {
        // A null result is logged and no listener is notified.
        if (result == null) {
            imLog.w(TAG, "onQueryMessagesSuccess data is null");
            return;
        }

        String json = new String(result);
        imLog.d(TAG, "onQueryMessagesSuccess: " + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // isNoMoreData and partnerId are required, so a result missing either one is only
            // logged and never dispatched. msgList is optional, and when it is absent the list
            // stays empty.
            boolean isNoMoreData = jsonObject.getBoolean("isNoMoreData");
            long partnerId = jsonObject.getLong("partnerId");
            List<Message> messages = new ArrayList<>();
            if (jsonObject.has("msgList")) {
                messages.addAll(MessageFactory.parseMessages(jsonObject.getJSONArray("msgList")));
            }
            for (IMListener listener : mListeners) {
                listener.onQueryMessagesSuccess(isNoMoreData, partnerId, messages);
            }
        } catch (JSONException e) {
            imLog.w(TAG, "parse onQueryMessagesSuccess fail: " + json);
        }
    }

    void onForceSwitchConversation(long uid) {
        // Logged, then forwarded unchanged to each listener.
        imLog.i(TAG, "onForceSwitchConversation " + uid);
        for (IMListener listener : mListeners) {
            listener.onForceSwitchConversation(uid);
        }
    }

    private void onMessageRecallChange(int type, long uid, long id, boolean recalled, byte[] result) {
        // The id goes into setId here, whereas onMessageStatusChange stores its id as reqSeq.
        // result must be non-null and becomes the message's text content.
        Message message = new Message();
        message.setId(id);
        message.setType(MessageType.from(type));
        message.setToUid(uid);
        message.setReCalled(recalled);
        message.setContent(new TextContent(new String(result)));
        for (IMListener listener : mListeners) {
            listener.onMessageRecall(message);
        }
    }

    void onAssistantListChange(byte[] users) {
        // The bytes are parsed once, and the same user list is given to every listener.
        List<User> userList = UserFactory.parseUsers(users);
        for (IMListener listener : mListeners) {
            listener.onAssistantListChange(userList);
        }
    }

    void onAssistantMultiTalkChange(boolean multiTalk) {
        imLog.i(TAG, "onAssistantMultiTalkChange: " + multiTalk);
        for (IMListener listener : mListeners) {
            listener.onAssistantMultiTalkChange(multiTalk);
        }
    }

    private void onBeKickOut(long errorCode, byte[] msg) {
        // msg must be non-null, or the String constructor throws NullPointerException.
        String reason = new String(msg);
        for (IMListener listener : mListeners) {
            listener.onBeKickOut(errorCode, reason);
        }
    }

    void onRoomMyChatEnableUpdate(boolean disableTalk, long banExpTime) {
        // Like the other room-setting updates below, the value is only logged and forwarded;
        // nothing is stored here, so getRoomChatSetting still reads the setting from native code.
        imLog.i(TAG, "onRoomMyChatEnableUpdate " + disableTalk + ", " + banExpTime);
        for (IMListener listener : mListeners) {
            listener.onRoomMyChatEnableUpdate(disableTalk, banExpTime);
        }
    }

    void onRoomAllChatEnableUpdate(boolean disabledTalk, boolean disabledDiscuss) {
        imLog.i(TAG, "onRoomAllChatEnableUpdate " + disabledTalk + "," + disabledDiscuss);
        for (IMListener listener : mListeners) {
            listener.onRoomAllChatEnableUpdate(disabledTalk, disabledDiscuss);
        }
    }

    /**
     * sendMsgInterval is forwarded unchanged, with no unit conversion on the Java side.
     */
    void onRoomTimeLimitUpdate(long sendMsgInterval) {
        imLog.i(TAG, "onRoomTimeLimitUpdate " + sendMsgInterval);
        for (IMListener listener : mListeners) {
            listener.onRoomTimeLimitUpdate(sendMsgInterval);
        }
    }

    /**
     * maxMsgLength is forwarded unchanged and is not checked against getAssistantMessageMaxLength.
     */
    void onRoomLengthLimitUpdate(long maxMsgLength) {
        imLog.i(TAG, "onRoomLengthLimitUpdate " + maxMsgLength);
        for (IMListener listener : mListeners) {
            listener.onRoomLengthLimitUpdate(maxMsgLength);
        }
    }

    private void onMessageStatusChange(int type, long uid, long id, int status) {
        Message message = new Message();
        // The id is stored as reqSeq, and MessageStatus.from maps the native status code.
        message.setReqSeq(id);
        message.setType(MessageType.from(type));
        message.setToUid(uid);
        message.setStatus(MessageStatus.from(status));
        for (IMListener listener : mListeners) {
            listener.onMessageStatusChange(message);
        }
    }

    /**
     * 初始化
     */
    private native long nativeInit(int appId, byte[] appKey, byte[] appSecret, int roleType, String appName);

    /**
     * 登录
     */
    private native int nativeLogin(long contex, long uid, byte[] token, long teacherId, long appId);

    /**
     * 设置网络环境
     *
     * @param status  环境
     */
    private native void nativeSetNetworkStatus(long context, int status);

    /**
     * 开启会话
     *
     * @return 历史消息 Message 列表
     */
    private native byte[] nativeOpenConversation(long contex, int type, long uid);

    /**
     * 关闭服务
     */
    private native int nativeUninit(long context);

    /**
     * 发送消息
     *
     * @return 发送的消息
     */
    private native byte[] nativeSendMessage(long context, int type, long uid, byte[] content);

    /**
     * 重发消息
     *
     * @param type    类型
     */
    private native void nativeResendMessage(long context, int type, long uid, long seq);

    /**
     * 查询消息记录
     *
     * @param type    类型
     */
    private native int nativeQueryMessages(long context, int type, long uid);

    /**
     * 获取默认助教
     */
    private native long nativeGetAssistantUid(long context);

    /**
     * 关闭会话
     */
    private native void nativeCloseConversation(long context, int type, long uid);

    /**
     * 发送图片消息
     *
     * @param type        类型
     * @param uid         id
     * @param data        图片地址
     * @param thumbnail   缩略图
     * @return 消息
     */
    private native byte[] nativeSendImage(long context, int type, long uid, byte[] data, int imageWidth, int imageHeight, byte[] thumbnail);

    /**
     * 聊天室状态
     */
    private native byte[] nativeGetRoomChatSetting(long context);

    /**
     * 获取助教消息最大长度
     *
     * @return 最大长度
     */
    private native int nativeGetAssistantMessageMaxLength(long context);

    /**
     * 获取助教列表
     *
     * @return users
     */
    private native byte[] nativeGetAssistantList(long context);

    /**
     * 是否允许与助教多对话
     */
    private native boolean nativeIsAssistantMultiTalkEnable(long context);

    /**
     * 聊天室助教功能是否开启
     */
    private native boolean nativeIsAssistantEnable(long context);

    /**
     * 获取未读消息总数
     */
    private native int nativeGetTotalUnreadMessageCount(long context);

    /**
     * 指定会话未读消息
     */
    private native byte[] nativeGetDetailUnreadMessageCount(long context);

    /**
     * 获取用户详情
     */
    private native byte[] nativeGetUserInfo(long context, long uid);

    /**
     * 注销
     */
    private native int nativeLogout(long context);

    /**
     * Maps a host name to an address for one port in the native layer. It is called only from the
     * constructor, for ports 80 and 443 in debug mode.
     */
    private native void nativeAddHostConfig(long context, byte[] hostBytes, byte[] ipBytes, int port);

}

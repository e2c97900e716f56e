/*
 * Callbacks that MessageService uses to report network, login, connection-state, message,
 * assistant and room-setting events to the app. Every registered implementation gets each event,
 * in the order the listeners were added.
 */
package com.zaltenex.im;

import com.zaltenex.im.content.ContentStatus;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.message.MessageType;
import com.zaltenex.im.user.User;

import java.util.List;

public interface IMListener {
    /**
     * 网络环境改变
     */
    void onNetworkStatusChange(int status);

    /**
     * 登录失败
     *
     * @param stateCode 状态码
     * @param uid       登录用户id
     * @param reason    原因
     */
    void onLoginFail(int stateCode, long uid, String reason);

    /**
     * 查询消息失败
     *
     * @param errorCode 错误码
     * @param msg       msg
     */
    void onQueryMessagesFail(int errorCode, String msg);

    /**
     * 被强制切换会话
     */
    void onForceSwitchConversation(long uid);

    /**
     * 被踢下线
     *
     * @param errorCode 错误代码
     * @param reason    原因
     */
    void onBeKickOut(long errorCode, String reason);

    /**
     * Receives the state that MessageService has already stored before it notifies any listener.
     */
    void onStateChange(ServiceState state);

    void onMessageRecall(Message message);

    /**
     * The message carries only reqSeq, type and toUid, and cur and total are passed through
     * unchanged.
     */
    void onMessageContentProgressChange(Message message, long cur, long total);

    void onMessageContentStatusChange(Message message, ContentStatus state);

    /**
     * The same list object is handed to every listener for one event.
     */
    void onNewMessages(MessageType type, long uid, List<Message> messages);

    /**
     * port holds the serial number that MessageService receives with the login result.
     */
    void onLoginSuccess(String ip, int port);

    void onAssistantListChange(List<User> users);

    void onAssistantMultiTalkChange(boolean enable);

    void onRoomMyChatEnableUpdate(boolean disableTalk, long banExpTime);

    /**
     * messages is never null and is empty when the result had no msgList.
     */
    void onQueryMessagesSuccess(boolean isNoMoreData, long partnerId, List<Message> messages);

    void onRoomAllChatEnableUpdate(boolean disabledTalk, boolean disabledDiscuss);

    void onRoomLengthLimitUpdate(long maxMsgLength);

    /**
     * 消息状态改变时通知
     */
    void onMessageStatusChange(Message message);

    void onRoomTimeLimitUpdate(long sendMsgInterval);
}

/*
 * Gives an empty body to every IMListener callback, so a subclass overrides only the events it
 * handles and can be passed to MessageService.addListener as it is.
 */
package com.zaltenex.im;

import com.zaltenex.im.content.ContentStatus;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.message.MessageType;
import com.zaltenex.im.user.User;

import java.util.List;

public class IMListenerImpl implements IMListener {

    @Override
    public void onNetworkStatusChange(int status) {

    }

    /**
     * errorCode and msg receive the interface's stateCode and reason, and uid is the promotion uid
     * that MessageService forwards.
     */
    @Override
    public void onLoginFail(int errorCode, long uid, String msg) {

    }

    /**
     * msg is null when the native layer supplied no reason bytes.
     */
    @Override
    public void onQueryMessagesFail(int errorCode, String msg) {

    }

    @Override
    public void onForceSwitchConversation(long uid) {

    }

    @Override
    public void onBeKickOut(long errorCode, String reason) {

    }

    /**
     * Called after MessageService has already stored the new state.
     */
    @Override
    public void onStateChange(ServiceState state) {

    }

    @Override
    public void onMessageRecall(Message message) {

    }

    @Override
    public void onMessageContentProgressChange(Message message, long cur, long total) {

    }

    @Override
    public void onMessageContentStatusChange(Message message, ContentStatus state) {

    }

    /**
     * The list is shared with every other listener, so an override that changes it changes it for
     * all of them.
     */
    @Override
    public void onNewMessages(MessageType type, long uid, List<Message> messages) {

    }

    /**
     * port holds the serial number from the login result.
     */
    @Override
    public void onLoginSuccess(String ip, int port) {

    }

    @Override
    public void onAssistantListChange(List<User> users) {

    }

    @Override
    public void onAssistantMultiTalkChange(boolean enable) {

    }

    @Override
    public void onRoomMyChatEnableUpdate(boolean disableTalk, long banExpTime) {

    }

    /**
     * messages is never null and is empty when the result had no msgList.
     */
    @Override
    public void onQueryMessagesSuccess(boolean isNoMoreData, long partnerId, List<Message> messages) {

    }

    @Override
    public void onRoomAllChatEnableUpdate(boolean disabledTalk, boolean disabledDiscuss) {

    }

    @Override
    public void onRoomLengthLimitUpdate(long maxMsgLength) {

    }

    /**
     * The message carries only reqSeq, type, toUid and status.
     */
    @Override
    public void onMessageStatusChange(Message message) {

    }

    @Override
    public void onRoomTimeLimitUpdate(long sendMsgInterval) {

    }
}

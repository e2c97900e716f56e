/*
 * Callback contract for RoomChatComponent, covering login outcomes, IM service state, new or
 * updated room messages, system notices delivered through onMessagesAdded, and class-wide chat
 * enable changes.
 */
package com.zaltenex.edu.component.chat;

import com.zaltenex.im.ServiceState;
import com.zaltenex.im.message.Message;

import java.util.List;

public interface RoomChatListener {
    void onSendFailed(String errorMsg, int curGroupId);

    void onError(int code, long sdkAppID, String msg);

    void onServiceStateChanged(ServiceState state);

    void onMessageReceived(Message message);

    void onMessagesAdded(List<Message> messageList);

    void onMessageUpdated(Message message);

    void onClassChatEnabledChanged(boolean enable);
}

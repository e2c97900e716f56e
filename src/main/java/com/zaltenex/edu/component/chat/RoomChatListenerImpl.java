/*
 * No-op RoomChatListener: every callback does nothing, so a listener can extend it and override
 * only the callbacks it needs.
 */
package com.zaltenex.edu.component.chat;

import com.zaltenex.im.ServiceState;
import com.zaltenex.im.message.Message;

import java.util.List;

/**
 * An instance registered unchanged through RoomChatComponent.addListener still receives every
 * callback but has no effect.
 */
public class RoomChatListenerImpl implements RoomChatListener {
    @Override
    public void onSendFailed(String errorMsg, int curGroupId) {

    }

    @Override
    public void onError(int code, long sdkAppID, String msg) {

    }

    @Override
    public void onServiceStateChanged(ServiceState state) {

    }

    @Override
    public void onMessageReceived(Message message) {

    }

    @Override
    public void onMessageUpdated(Message message) {

    }

    @Override
    public void onMessagesAdded(List<Message> messageList) {

    }

    @Override
    public void onClassChatEnabledChanged(boolean enable) {

    }
}

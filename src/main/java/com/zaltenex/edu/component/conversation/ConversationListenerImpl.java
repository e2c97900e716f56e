/*
 * Provides an empty body for every ConversationListener callback. A caller can subclass it,
 * override only the events it needs, and pass the result to ConversationComponent.addListener.
 */
package com.zaltenex.edu.component.conversation;

import com.zaltenex.im.content.ContentStatus;
import com.zaltenex.im.message.Message;

import java.util.List;

/**
 * Callbacks that are not overridden, such as onError or onMessageProgress, are silently ignored.
 */
public class ConversationListenerImpl implements ConversationListener {
    @Override
    public void onError() {

    }

    @Override
    public void onMessageSent(Message message) {

    }

    @Override
    public void onMessageReceived(Message message) {

    }

    @Override
    public void onMessagesAdded(List<Message> messages) {

    }

    @Override
    public void onMessageStatusChanged(Message message, ContentStatus status) {

    }

    @Override
    public void onMessageProgress(Message message, long progress, long max) {

    }

    @Override
    public void onHistoryLoaded(List<Message> messages) {

    }

    @Override
    public void onUnreadCountChanged(long uId) {

    }
}

/*
 * Event carrying the id of a conversation that was opened, for subscribers that react to it.
 */
package com.zaltenex.edu.component.assistant.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * Conversation打开事件
 */
public class OnConversationOpenEvent extends BaseEvent {
    private long conversationId;

    public OnConversationOpenEvent(long conversationId) {
        this.conversationId = conversationId;
    }

    public long getConversationId() {
        return conversationId;
    }
}

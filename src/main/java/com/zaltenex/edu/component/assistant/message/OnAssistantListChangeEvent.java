/*
 * Event carrying an AssistantList, posted when the assistant list changes, for subscribers that
 * need the new list.
 */
package com.zaltenex.edu.component.assistant.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.module.assistant.model.AssistantList;

public class OnAssistantListChangeEvent extends BaseEvent {
    private AssistantList assistantList;

    public OnAssistantListChangeEvent(AssistantList assistantList) {
        this.assistantList = assistantList;
    }

    public AssistantList getAssistantList() {
        return assistantList;
    }
}

/*
 * Event holding an AssistantState for subscribers of assistant state changes; unlike its
 * neighbours it does not extend BaseEvent.
 */
package com.zaltenex.edu.component.assistant.message;

import com.zaltenex.edu.module.assistant.model.AssistantState;

public class OnAssistantStateChangeEvent {
    private AssistantState assistantState;

    public OnAssistantStateChangeEvent(AssistantState state) {
        this.assistantState = state;
    }

    public AssistantState getAssistantState() {
        return assistantState;
    }
}

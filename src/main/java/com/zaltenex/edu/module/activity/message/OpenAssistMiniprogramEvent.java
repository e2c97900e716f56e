/*
 * An event that carries one AssistData instance in a public, mutable field that the constructor
 * sets.
 */
package com.zaltenex.edu.module.activity.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.module.assist.AssistData;

/**
 * Open the assist mini - program
 */
public class OpenAssistMiniprogramEvent extends BaseEvent {

    public AssistData assistData;

    public OpenAssistMiniprogramEvent(AssistData assistData) {
        this.assistData = assistData;
    }
}

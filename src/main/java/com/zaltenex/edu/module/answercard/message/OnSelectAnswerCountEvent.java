/*
 * Event that carries answer counts as string keys and values; the caller's map is kept as given,
 * not copied.
 */
package com.zaltenex.edu.module.answercard.message;

import com.zaltenex.edu.base.event.BaseEvent;

import java.util.Map;

public class OnSelectAnswerCountEvent  extends BaseEvent {
    public Map<String, String> answerCounts;

    public OnSelectAnswerCountEvent(Map<String, String> answerCounts) {
        this.answerCounts = answerCounts;
    }
}

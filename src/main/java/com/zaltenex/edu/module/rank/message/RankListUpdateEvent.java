/*
 * Event carrying the latest rank list content string, posted on every content update from the
 * interactive service.
 */
package com.zaltenex.edu.module.rank.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class RankListUpdateEvent extends BaseEvent {

    private String content;

    public RankListUpdateEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}

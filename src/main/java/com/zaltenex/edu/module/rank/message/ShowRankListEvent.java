/*
 * Event without a payload, posted right after a switch event whenever the rank list becomes shown.
 */
package com.zaltenex.edu.module.rank.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ShowRankListEvent extends BaseEvent {
    public ShowRankListEvent() {
    }

}

/*
 * Event carrying the rank list's new visibility, posted only when that visibility actually
 * changes.
 */
package com.zaltenex.edu.module.rank.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class RankListSwitchEvent extends BaseEvent {

    private boolean shown;

    public RankListSwitchEvent(boolean shown) {
        this.shown = shown;
    }

    public boolean isShown() {
        return shown;
    }
}

/*
 * Mutable wrapper around a list of TeamInfo entries; setNotices keeps the caller's list rather
 * than a copy.
 */
package com.zaltenex.interactive;

import java.util.List;

public class TeamNotices {
    private List<TeamInfo> notices;

    public List<TeamInfo> getNotices() {
        return notices;
    }

    public void setNotices(List<TeamInfo> notices) {
        this.notices = notices;
    }
}

/*
 * Describes one calendar reminder for a live session: title, description, reminder time, end time,
 * minutes of advance notice and a remind flag, all set through the constructor. isHasHandle is not
 * a constructor argument; it starts false and changes only through setHasHandle, and isHandled
 * reads it back.
 */
package com.velrono.data.server.liveinfo.entity;

public class LiveSubscriceCalendarInfo {
    private String title;
    private String description;
    private long reminderTime; //提醒时间
    private int previousMinutesval;
    private boolean remind;
    private boolean isHasHandle;
    private long endTime;

    /**
     * The arguments run title, description, reminderTime, endTime, then previousMinutesval and
     * remind. An int compiles in either long slot, so a minutes value passed in the wrong position
     * would not be caught.
     */
    public LiveSubscriceCalendarInfo(String title, String description, long reminderTime, long endTime,int previousMinutesval, boolean remind) {
        this.title = title;
        this.description = description;
        this.reminderTime = reminderTime;
        this.endTime = endTime;
        this.previousMinutesval = previousMinutesval;
        this.remind = remind;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns a fixed label prefix followed by the title, while getTitle still returns the bare
     * title; a null title appears as the text null after the prefix.
     */
    public String getInsertTitle() {
        return "星辰课堂直播："+title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(long reminderTime) {
        this.reminderTime = reminderTime;
    }

    public int getPreviousMinutesval() {
        return previousMinutesval;
    }

    public void setPreviousMinutesval(int previousMinutesval) {
        this.previousMinutesval = previousMinutesval;
    }

    public boolean getRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setHasHandle(boolean isHasHandle) {
        this.isHasHandle = isHasHandle;
    }

    public boolean isHandled() {
        return isHasHandle;
    }


}

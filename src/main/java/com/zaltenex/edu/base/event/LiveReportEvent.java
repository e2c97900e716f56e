package com.zaltenex.edu.base.event;

/**
 * 直播间埋点事件，由 EduActivity 转交给直播平台插件上报
 */
public class LiveReportEvent extends BaseEvent {
    /**
     * These fields are public and mutable. The constructor stores every argument unchecked, so any
     * of them may be null.
     */
    public String eventName;
    public String belongSeat;
    public String buttonName;
    public String cardType;

    public LiveReportEvent(String eventName, String belongSeat, String buttonName, String cardType) {
        this.eventName = eventName;
        this.belongSeat = belongSeat;
        this.buttonName = buttonName;
        this.cardType = cardType;
    }
}

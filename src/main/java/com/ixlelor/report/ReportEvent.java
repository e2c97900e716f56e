/*
 * A single user event, with its type, id, optional label and extra info, serialized into a report
 * record. The creation time is fixed in the constructor. The page and referer fields are read from
 * PageTracker only when toJson runs, so they reflect the tracker at upload time.
 */
package com.ixlelor.report;

import com.ixlelor.b.ErrorReporter;

import org.json.JSONObject;

public class ReportEvent implements ReportData {

    private int eventType;
    private String eventId;
    private String label;
    private JSONObject extendInfo;
    /**
     * Epoch milliseconds, later formatted by ReportManager.formatTime.
     */
    private long createTime;

    public ReportEvent(String event) {
        this(ReportConstants.EventMode.EVENT_TYPE, event, null, null);
    }

    public String getEventId() {
        return eventId;
    }

    @Override
    public JSONObject toJson() {

        JSONObject out = new JSONObject();
        try {
            out.put("event_type", eventType);
            out.put("event_id", eventId);
            // JSONObject.put with a null value removes the key, so label and extend_info are left
            // out when null.
            out.put("label", label);
            out.put("extend_info", extendInfo);
            out.put("page_type", PageTracker.getPageType());
            // Read at serialization, after recordEvent has already pushed this event, so the
            // referer is the event before it.
            out.put("referer_event_id", PageTracker.getRefererEventId());
            out.put("url", PageTracker.getCurrentUrl());
            out.put("referer_url", PageTracker.getRefererUrl());
            out.put("time", ReportManager.formatTime(createTime));
        } catch (Exception e) {
            // On failure the method logs and returns the fields put so far.
            ErrorReporter.getInstance().logThrowable(90170001, e, 17);
        }
        return out;
    }

    public ReportEvent(String event, JSONObject extendInfo) {
        this(ReportConstants.EventMode.EVENT_TYPE, event, null, extendInfo);
    }

    public ReportEvent(int eventType, String event) {
        this(eventType, event, null, null);
    }

    public ReportEvent(int eventType, String event, String label, JSONObject extendInfo) {
        this.eventType = eventType;
        this.eventId = event;
        this.label = label;
        this.extendInfo = extendInfo;
        this.createTime = System.currentTimeMillis();
    }

    @Override
    public int getDataType() {
        // Returns EVENT_TYPE regardless of the eventType field.
        return ReportConstants.EventMode.EVENT_TYPE;
    }
}

/*
 * Builds one metrics event fluently: a category, defaulting to "Media" (the same string as
 * MediaEvent.moduleName), plus string labels, then passes both to the MetricsService singleton
 * with an event type chosen by the post method called.
 */
package com.zaltenex.metrics;

import java.util.HashMap;
import java.util.Map;

public class MetricsEvent {
    private String category = "Media";
    private Map<String, String> labels = new HashMap<>();

    public static MetricsEvent create() {
        return new MetricsEvent();
    }

    public MetricsEvent setCategory(String category) {
        this.category = category;
        return this;
    }

    public void postStart() {
        MetricsService.getInstance().postEvent(category, MetricsService.EventType.START,
                labels);
    }

    public void postNormal() {
        MetricsService.getInstance().postEvent(category, MetricsService.EventType.NORMAL,
                labels);
    }

    public void postEnd() {
        MetricsService.getInstance().postEvent(category, MetricsService.EventType.END,
                labels);
    }

    public MetricsEvent putLabel(String key, String value) {
        labels.put(key, value);
        return this;
    }

    public MetricsEvent putLabel(String key, int value) {
        // Numbers and booleans become their string form through concatenation, e.g. 5 gives "5",
        // 2.5f gives "2.5" and true gives "true"; a repeated key overwrites the earlier value.
        labels.put(key, value + "");
        return this;
    }

    public MetricsEvent putLabel(String key, long value) {
        labels.put(key, value + "");
        return this;
    }

    public MetricsEvent putLabel(String key, float value) {
        labels.put(key, value + "");
        return this;
    }

    public MetricsEvent putLabel(String key, boolean value) {
        labels.put(key, value + "");
        return this;
    }

    public void postWithLabels(Map<String, String> extraLabels) {
        // Always posts with type START, passing extraLabels as a separate map beside this event's
        // own labels.
        MetricsService.getInstance().postEventLable(category, MetricsService.EventType.START,
                labels, extraLabels);
    }

    public void postWarning() {
        MetricsService.getInstance().postEvent(category, MetricsService.EventType.WARNING, labels);
    }
}

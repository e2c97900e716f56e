/*
 * Keeps a two-step history of event ids and URLs: each push moves the current value into the
 * referer slot. For example, pushUrl("a") then pushUrl("b") leaves current "b" and referer "a";
 * older values are lost. Access is synchronized.
 */
package com.ixlelor.report;

/**
 * 页面栈追踪器
 */

public class PageTracker {

    private static String currentEventId;
    private static String refererEventId;

    private static String currentUrl;
    private static String refererUrl;

    public synchronized static void pushEventId(String event) {
        refererEventId = currentEventId;
        currentEventId = event;
    }

    public synchronized static void pushUrl(String url) {
        refererUrl = currentUrl;
        currentUrl = url;
    }

    public synchronized static String getRefererUrl() {
        return refererUrl;
    }

    public synchronized static String getRefererEventId() {
        return refererEventId;
    }

    public synchronized static String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * Always returns "h5", whatever URL was pushed.
     */
    public static String getPageType() {
        return "h5";
    }

}

/*
 * Parsed register request; callback holds either a JS callback name or the page's bridge.
 */
package com.ixlelor.event;

public class EventRegistration {
    public String eventName;
    public Object callback;
}

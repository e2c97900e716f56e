/*
 * Event handed to EventManager: its name plus the full request JSON.
 */
package com.ixlelor.event;

public class EventData {
    public String eventName;
    public String json;
}

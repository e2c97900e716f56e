/*
 * Receiver of dispatched events, which EventManager groups by getId.
 */
package com.ixlelor.event;

public interface EventCallback {
    int getId();
    void result(String eventName, String data);
}

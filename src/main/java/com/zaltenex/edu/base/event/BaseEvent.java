/*
 * Empty event type with no fields or behaviour.
 */
package com.zaltenex.edu.base.event;

public class BaseEvent {
}

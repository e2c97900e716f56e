/*
 * Event with no fields, so posting it carries nothing beyond its type.
 */
package com.zaltenex.edu.component.viewstate.message;

public class OnCloseMarqueeNoticeEvent {
}

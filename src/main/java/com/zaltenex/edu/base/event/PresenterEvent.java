/*
 * Empty event whose type alone is the signal.
 */
package com.zaltenex.edu.base.event;

public class PresenterEvent {
}

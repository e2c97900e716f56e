/*
 * Empty event type with no fields or methods.
 */
package com.lorlanex.android.service;

public class AppEvent {
}

/*
 * Distinguishes two kinds of room session: a plain room and a theme room.
 */
package com.ralbevan.mobile.util;

public enum SessionType {
    Room,
    ThemeRoom;
}

/*
 * Two roles a participant can take: audience or broadcaster.
 */
package com.ralbevan.mobile.videosdk;

public enum Role {
    AUDIENCE,
    BROADCASTER;

    Role() {
    }
}

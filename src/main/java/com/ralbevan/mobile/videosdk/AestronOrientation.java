/*
 * Lists four frame orientations in quarter-turn steps from 0 to 270 degrees.
 */
package com.ralbevan.mobile.videosdk;

/**
 * frame orientation enum
 */
public enum AestronOrientation {
    ORIENTATION_0,
    ORIENTATION_90,
    ORIENTATION_180,
    ORIENTATION_270,
}

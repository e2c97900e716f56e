/*
 * Enumerates three mic-connect modes: none, user-side and PC-side connection.
 */
package com.ralbevan.mobile.util;

public enum MicconnectMode {
    MC_NO_MICCONNECT,
    MC_USER_MICCONNECT,
    MC_PC_MICCONNECT,
}

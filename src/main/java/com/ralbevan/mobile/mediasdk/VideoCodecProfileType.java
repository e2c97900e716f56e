package com.ralbevan.mobile.mediasdk;

/**
 * Declaration order sets each ordinal, so inserting or reordering values changes any ordinal-based
 * mapping.
 */
public enum VideoCodecProfileType {
    /**
     * Baseline profile
     */
    BASELINE,
    /**
     * Main profile
     */
    MAIN,
    /**
     * High profile
     */
    HIGH,
}

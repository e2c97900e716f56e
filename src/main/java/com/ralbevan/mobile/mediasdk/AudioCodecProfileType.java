package com.ralbevan.mobile.mediasdk;

/**
 * AAC profile chosen for transcoded audio output.
 */
public enum AudioCodecProfileType {
    /**
     * low complexity profile 1.
     */
    LC_AAC,
    /**
     * high efficiency profile 1.
     */
    HE_AAC,
    /**
     * high efficiency profile 2.
     */
    HE_V2_AAC;
}

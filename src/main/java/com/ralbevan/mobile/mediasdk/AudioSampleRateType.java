/*
 * The three sample-rate choices that LiveTranscoding uses for its audio output.
 */
package com.ralbevan.mobile.mediasdk;

public enum AudioSampleRateType {
    /** 32000Hz. */
    TYPE_32000,
    /** 44100Hz */
    TYPE_44100,
    /** 48000Hz */
    TYPE_48000;
}

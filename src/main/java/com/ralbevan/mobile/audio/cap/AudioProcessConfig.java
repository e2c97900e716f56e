/*
 * Declares one native switch, enableAecm, implemented in native code.
 */
package com.ralbevan.mobile.audio.cap;

/**
 * enable/disable some features
 */
public class AudioProcessConfig {
    public static native void enableAecm(boolean enable);
}

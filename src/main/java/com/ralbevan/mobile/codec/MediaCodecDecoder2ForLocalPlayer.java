/*
 * Decoder for the local player that passes null for all three parent constructor arguments and
 * declares a native setJniObject hook.
 */
package com.ralbevan.mobile.codec;

/**
 * 给本地播放器用的软硬解实现
 */
public class MediaCodecDecoder2ForLocalPlayer extends MediaCodecDecoder2 {

    protected MediaCodecDecoder2ForLocalPlayer() {
        super(null, null, null);
    }

    public native void setJniObject();
}

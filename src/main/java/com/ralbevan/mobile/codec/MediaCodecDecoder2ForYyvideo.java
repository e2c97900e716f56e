/*
 * Decoder that hands its JNI proxy callback, a null second argument and the tag "yyvideo" to its
 * parent, and declares a native setJniObject hook.
 */
package com.ralbevan.mobile.codec;

import com.ralbevan.mobile.videosdk.YYVideoJniProxy;
import app.hwcodec.HardwareCodecConfig;

public class MediaCodecDecoder2ForYyvideo extends MediaCodecDecoder2 {

    public MediaCodecDecoder2ForYyvideo(YYVideoJniProxy decoderCallback, HardwareCodecConfig.CodecEntry[] codecList) {
        super(decoderCallback, null, "yyvideo");
    }

    public native void setJniObject();
}

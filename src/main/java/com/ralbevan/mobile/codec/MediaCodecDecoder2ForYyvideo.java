package com.ralbevan.mobile.codec;

import sdk.media.common.hwcodec.DecoderCallback;
import sdk.media.common.hwcodec.HwCodecConfig;

public class MediaCodecDecoder2ForYyvideo extends MediaCodecDecoder2 {

    /**
     * codecList is accepted but never forwarded, so the base class never receives it. Only the
     * callback and the fixed tag "yyvideo" reach the base class.
     */
    public MediaCodecDecoder2ForYyvideo(DecoderCallback decoderCallback, HwCodecConfig.CodecInfo[] codecList) {
        super(decoderCallback, null, "yyvideo");
    }

    /**
     * Implemented in native code, which binds this Java object to its native decoder.
     */
    public native void setJniObject();
}

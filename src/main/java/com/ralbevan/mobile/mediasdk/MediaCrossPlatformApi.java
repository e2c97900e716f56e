/*
 * Java side of a native media SDK. The abstract class lists the operations: server-config caching,
 * channel state, stats and event listeners, live transcoding, RTMP layout and voice effects. The
 * nested CppProxy implements each one by calling a private native method with its nativeRef handle
 * as the first argument. Callers obtain an object through instance(), which delegates to
 * CppProxy's native factory. CppProxy owns the native object: _djinni_private_destroy releases it
 * at most once, and finalize goes through the same path, so a proxy that was never destroyed
 * explicitly is still released when it is collected.
 */
package com.ralbevan.mobile.mediasdk;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MediaCrossPlatformApi {

    /**
     * Only forwards to the native factory. Whether repeated calls return the same object is
     * decided on the native side.
     */
    public static MediaCrossPlatformApi instance() {
        return CppProxy.instance();
    }

    /**媒体SDK初始化 cacheDir serverconfig缓存路径
     * @param cacheDir
     */
    public abstract HashMap<Short, String> initializeServerConfigCacheDir(String cacheDir);

    /** 更新单个配置 configType=1:lbs configType=2:音视频配置 configType=3:会议配置
     * @param configType
     * @param version
     */
    public abstract HashMap<Short, String> renewServerConfigToCache(short configType, String version);

    /** 提前设置进频道信息
     * @param joinChannelInfo
     */
    public abstract void preSetJoinChannelInfo(MediaChannelInfo joinChannelInfo);

    /** Android 设备 brand & model */
    public abstract void setAndroidDeviceInfo(String brand, String model);

    /** 设置PK频道
     * @param pkChannelTs
     */
    public abstract void setPKChannelTs(long pkChannelTs);

    /** 是否在频道内 */
    public abstract boolean inChannel();

    /**
     * @param callback
     */
    public abstract void setAudioStatsListener(OnAudioStatsListener callback);
    /**
     * Counterpart of setAudioStatsListener, for local send-side statistics.
     */
    public abstract void setLocalAudioStatsListener(OnLocalAudioStatsListener callback);

    /**
     * 设置旁路直播转码
     * @param sid
     * @param channelId
     * @param transcoding
     */
    public abstract int setLiveTranscoding(long sid,long channelId, LiveTranscoding transcoding);
    /**
     * Registers the receiver for state changes and layout updates of the transcoding that
     * setLiveTranscoding configures.
     */
    public abstract void setLiveTranscodingCallback(LiveTranscodingCallback callback);

    public abstract void setMicSeatChangeListener(OnMsMicSeatChangeListener callback);

    /**配置当前频道流
     * @param rtmpUrl
     * @param bLayoutUrl
     * @param uiLayoutId
     * @param backGroundColor
     */
    public abstract void setRtmpUrlRes(boolean bLayoutUrl, String rtmpUrl, int uiLayoutId, long backGroundColor);

    public abstract void setMediaConfigsCallback(OnMediaConfigsCallback mediaConfigsCallback);

    /**
     * Voice-effect setters. Each one returns the int produced by native code, and nothing here
     * gives those values a meaning.
     */
    public abstract int pollysdkSetAudioMixingPitch(int pitch);

    public abstract void stopLiveTranscoding();

    public abstract int pollysdkSetLocalVoiceChanger(int voiceChanger);

    public abstract int pollysdkSetLocalVoiceReverbPreset(int reverbPreset);

    /**
     * CppProxy passes this value on under the name equalizerPreset.
     */
    public abstract int pollysdkSetLocalVoiceEqualizerPreset(int reverbPreset);

    public abstract int pollysdkSetLocalVoiceReverb(int reverbKey, int value);

    public abstract int pollysdkSetLocalVoiceEqualization(int bandFrequency, int bandGain);

    /**
     * The only voice setter that takes a double; the others take ints.
     */
    public abstract int pollysdkSetLocalVoicePitch(double pitch);

    /**
     * Concrete implementation bound to one native object. Its only state is the handle and the
     * destroyed flag, so listeners and settings passed in are not kept on the Java side.
     */
    public static final class CppProxy extends MediaCrossPlatformApi {

        /**
         * Fixed at construction and never zero, because the constructor rejects zero.
         */
        public final long nativeRef;

        /**
         * Turns true once the native object has been released. Explicit destroy and finalize share
         * this flag.
         */
        public final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef) {
            // A zero handle is refused at once, so any CppProxy that exists holds a nonzero
            // nativeRef.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet sets the flag and returns its old value in one atomic step. Only the first
            // caller, whether explicit or from finalize, reaches nativeDestroy, and every later
            // call does nothing.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Runs when the garbage collector reclaims the proxy. It releases the native object
         * through the once-only path and then lets Object's finalize run.
         */
        @Override
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Native factory behind MediaCrossPlatformApi.instance().
         */
        public static native MediaCrossPlatformApi instance();

        @Override
        public boolean inChannel() {
            return native_inChannel(this.nativeRef);
        }
        private native boolean native_inChannel(long _nativeRef);

        /**
         * The map is built by native code. renewServerConfigToCache returns a map of the same
         * short-to-string shape.
         */
        @Override
        public HashMap<Short, String> initializeServerConfigCacheDir(String cacheDir) {
            return native_initializeServerConfigCacheDir(this.nativeRef, cacheDir);
        }
        private native HashMap<Short, String> native_initializeServerConfigCacheDir(long _nativeRef, String cacheDir);

        @Override
        public int pollysdkSetAudioMixingPitch(int pitch) {
            return native_pollysdkSetAudioMixingPitch(this.nativeRef, pitch);
        }
        private native int native_pollysdkSetAudioMixingPitch(long _nativeRef, int pitch);

        @Override
        public int pollysdkSetLocalVoiceChanger(int voiceChanger) {
            return native_pollysdkSetLocalVoiceChanger(this.nativeRef, voiceChanger);
        }
        private native int native_pollysdkSetLocalVoiceChanger(long _nativeRef, int voiceChanger);

        @Override
        public int pollysdkSetLocalVoiceReverbPreset(int reverbPreset) {
            return native_pollysdkSetLocalVoiceReverbPreset(this.nativeRef, reverbPreset);
        }
        private native int native_pollysdkSetLocalVoiceReverbPreset(long _nativeRef, int reverbPreset);

        @Override
        public int pollysdkSetLocalVoiceEqualizerPreset(int equalizerPreset) {
            return native_pollysdkSetLocalVoiceEqualizerPreset(this.nativeRef, equalizerPreset);
        }
        private native int native_pollysdkSetLocalVoiceEqualizerPreset(long _nativeRef, int equalizerPreset);

        @Override
        public int pollysdkSetLocalVoiceReverb(int reverbKey, int value) {
            return native_pollysdkSetLocalVoiceReverb(this.nativeRef, reverbKey, value);
        }
        private native int native_pollysdkSetLocalVoiceReverb(long _nativeRef, int reverbKey, int value);

        @Override
        public int pollysdkSetLocalVoiceEqualization(int bandFrequency, int bandGain) {
            return native_pollysdkSetLocalVoiceEqualization(this.nativeRef, bandFrequency, bandGain);
        }
        private native int native_pollysdkSetLocalVoiceEqualization(long _nativeRef, int bandFrequency, int bandGain);

        @Override
        public int pollysdkSetLocalVoicePitch(double pitch) {
            return native_pollysdkSetLocalVoicePitch(this.nativeRef, pitch);
        }
        private native int native_pollysdkSetLocalVoicePitch(long _nativeRef, double pitch);

        /**
         * configType follows the abstract declaration (1 lbs, 2 audio/video, 3 conference), and
         * version is passed through unchanged.
         */
        @Override
        public HashMap<Short, String> renewServerConfigToCache(short configType, String version) {
            return native_renewServerConfigToCache(this.nativeRef, configType, version);
        }
        private native HashMap<Short, String> native_renewServerConfigToCache(long _nativeRef, short configType, String version);

        @Override
        public void preSetJoinChannelInfo(MediaChannelInfo joinChannelInfo) {
            native_preSetJoinChannelInfo(this.nativeRef, joinChannelInfo);
        }
        private native void native_preSetJoinChannelInfo(long _nativeRef, MediaChannelInfo joinChannelInfo);

        @Override
        public void setAndroidDeviceInfo(String brand, String model) {
            native_setAndroidDeviceInfo(this.nativeRef, brand, model);
        }
        private native void native_setAndroidDeviceInfo(long _nativeRef, String brand, String model);

        @Override
        public void setPKChannelTs(long pkChannelTs) {
            native_setPKChannelTs(this.nativeRef, pkChannelTs);
        }
        private native void native_setPKChannelTs(long _nativeRef, long pkChannelTs);

        /**
         * The listener is handed straight to native code. This proxy keeps no field for it, so
         * replacing or clearing it happens only on the native side.
         */
        @Override
        public void setAudioStatsListener(OnAudioStatsListener callback) {
            native_setAudioStatsListener(this.nativeRef, callback);
        }
        private native void native_setAudioStatsListener(long _nativeRef, OnAudioStatsListener callback);

        @Override
        public void setLocalAudioStatsListener(OnLocalAudioStatsListener callback) {
            native_setLocalAudioStatsListener(this.nativeRef, callback);
        }
        private native void native_setLocalAudioStatsListener(long _nativeRef, OnLocalAudioStatsListener callback);

        /**
         * Returns the native int result. The transcoding object is passed by reference, together
         * with its live user map.
         */
        @Override
        public int setLiveTranscoding(long sid, long channelId, LiveTranscoding transcoding) {
            return native_setLiveTranscoding(this.nativeRef, sid, channelId, transcoding);
        }
        private native int native_setLiveTranscoding(long _nativeRef, long sid, long channelId, LiveTranscoding transcoding);

        @Override
        public void setLiveTranscodingCallback(LiveTranscodingCallback callback) {
            native_setLiveTranscodingCallback(this.nativeRef, callback);
        }
        private native void native_setLiveTranscodingCallback(long _nativeRef, LiveTranscodingCallback callback);

        @Override
        public void setMicSeatChangeListener(OnMsMicSeatChangeListener callback) {
            native_setMicSeatChangeListener(this.nativeRef, callback);
        }
        private native void native_setMicSeatChangeListener(long _nativeRef, OnMsMicSeatChangeListener callback);

        /**
         * backGroundColor is a long here, whereas LiveTranscoding holds its background colour as a
         * string.
         */
        @Override
        public void setRtmpUrlRes(boolean bLayoutUrl, String rtmpUrl, int uiLayoutId, long backGroundColor) {
            native_setRtmpUrlRes(this.nativeRef, bLayoutUrl, rtmpUrl, uiLayoutId, backGroundColor);
        }
        private native void native_setRtmpUrlRes(long _nativeRef, boolean bLayoutUrl, String rtmpUrl, int uiLayoutId, long backGroundColor);

        @Override
        public void setMediaConfigsCallback(OnMediaConfigsCallback mediaConfigsCallback) {
            native_setMediaConfigsCallback(this.nativeRef, mediaConfigsCallback);
        }
        private native void native_setMediaConfigsCallback(long _nativeRef, OnMediaConfigsCallback mediaConfigsCallback);

        /**
         * Takes no stream or channel id, unlike setLiveTranscoding, so it cannot name which
         * transcoding to stop.
         */
        @Override
        public void stopLiveTranscoding() {
            native_stopLiveTranscoding(this.nativeRef);
        }
        private native void native_stopLiveTranscoding(long _nativeRef);
    }
}

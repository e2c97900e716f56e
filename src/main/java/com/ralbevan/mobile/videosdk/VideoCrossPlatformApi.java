/*
 * Exposes a native video-room engine to Java through an abstract API whose concrete form here,
 * CppProxy, forwards every call to a native method. A caller gets the object from instance(),
 * which asks native code to build it. The caller then sets listeners, role, configs and channel
 * info, and reads back channel state and the send frame rate. Each proxy call passes the long
 * handle the proxy was built with, and the native side finds its own object from that number.
 * Releasing that object goes through a one-shot flag, either by an explicit call or when the proxy
 * is finalized.
 */
package com.ralbevan.mobile.videosdk;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class VideoCrossPlatformApi {
    public abstract double getSendFrameRate();

    public abstract boolean inChannel();

    public abstract void preSetJoinChannelInfo(VideoChannelInfo videoChannelInfo);

    public abstract void setConfigs(HashMap<String, String> hashMap);

    public abstract void setLocalVideoStatsListener(OnLocalVideoStatsListener onLocalVideoStatsListener);

    public abstract void setMicSeatChangeListener(OnVsMicSeatChangeListener onVsMicSeatChangeListener);

    public abstract void setPKChannelTs(long ts);

    public abstract void setRole(Role role);

    public abstract void setVideoRoomStatsListener(OnVideoRoomStatsListener onVideoRoomStatsListener);

    /**
     * No Java-side caching: the result is whatever the native instance() returns, so whether
     * repeated calls give the same object is decided there.
     */
    public static VideoCrossPlatformApi instance() {
        return CppProxy.instance();
    }

    public static final class CppProxy extends VideoCrossPlatformApi {
        /**
         * Set on the first destroy request. getAndSet makes the test and the set one atomic step,
         * so nativeDestroy runs at most once even when an explicit destroy and the finalizer, or
         * two threads, race.
         */
        public final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Handle to the native object; the constructor guarantees it is never zero.
         */
        public final long nativeRef;

        public static native VideoCrossPlatformApi instance();

        private native void nativeDestroy(long nativeRef);

        private native double native_getSendFrameRate(long nativeRef);

        private native boolean native_inChannel(long nativeRef);

        private native void native_preSetJoinChannelInfo(long nativeRef, VideoChannelInfo videoChannelInfo);

        private native void native_setConfigs(long nativeRef, HashMap<String, String> hashMap);

        private native void native_setLocalVideoStatsListener(long nativeRef, OnLocalVideoStatsListener onLocalVideoStatsListener);

        private native void native_setMicSeatChangeListener(long nativeRef, OnVsMicSeatChangeListener onVsMicSeatChangeListener);

        private native void native_setPKChannelTs(long nativeRef, long ts);

        private native void native_setRole(long nativeRef, Role role);

        private native void native_setVideoRoomStatsListener(long nativeRef, OnVideoRoomStatsListener onVideoRoomStatsListener);

        public CppProxy(long nativeRef) {
            // A zero handle is refused with a RuntimeException before the field is set, so no
            // proxy ever forwards a zero handle.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * Can be called any number of times; only the first call reaches nativeDestroy, and later
         * calls see destroyed already true and do nothing.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override
        public void finalize() throws Throwable {
            // Runs the same guarded release as an explicit call, so a proxy released earlier is
            // not destroyed a second time when it is collected.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override // com.ralbevan.mobile.videosdk.VideoCrossPlatformApi
        public void setVideoRoomStatsListener(OnVideoRoomStatsListener listener) {
            // Each override below passes its argument, with nativeRef, straight to the matching
            // native method, with no Java-side check or conversion; any handling of null is left
            // to native code.
            native_setVideoRoomStatsListener(this.nativeRef, listener);
        }

        @Override // com.ralbevan.mobile.videosdk.VideoCrossPlatformApi
        public void setMicSeatChangeListener(OnVsMicSeatChangeListener listener) {
            native_setMicSeatChangeListener(this.nativeRef, listener);
        }

        @Override // com.ralbevan.mobile.videosdk.VideoCrossPlatformApi
        public void setLocalVideoStatsListener(OnLocalVideoStatsListener listener) {
            native_setLocalVideoStatsListener(this.nativeRef, listener);
        }

        @Override // com.ralbevan.mobile.videosdk.VideoCrossPlatformApi
        public void preSetJoinChannelInfo(VideoChannelInfo joinChannelInfo) {
            native_preSetJoinChannelInfo(this.nativeRef, joinChannelInfo);
        }

        @Override // com.ralbevan.mobile.videosdk.VideoCrossPlatformApi
        public void setRole(Role role) {
            native_setRole(this.nativeRef, role);
        }

        @Override // com.ralbevan.mobile.videosdk.VideoCrossPlatformApi
        public void setPKChannelTs(long ts) {
            native_setPKChannelTs(this.nativeRef, ts);
        }

        @Override // com.ralbevan.mobile.videosdk.VideoCrossPlatformApi
        public void setConfigs(HashMap<String, String> configs) {
            native_setConfigs(this.nativeRef, configs);
        }

        @Override // com.ralbevan.mobile.videosdk.VideoCrossPlatformApi
        public boolean inChannel() {
            return native_inChannel(this.nativeRef);
        }

        @Override // com.ralbevan.mobile.videosdk.VideoCrossPlatformApi
        public double getSendFrameRate() {
            return native_getSendFrameRate(this.nativeRef);
        }
    }
}

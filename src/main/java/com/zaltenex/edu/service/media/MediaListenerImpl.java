/*
 * No-op MediaListener in which every method has an empty body, so a subclass can override only the
 * callbacks it needs and leave the rest silent, including those BigoEventHandler calls.
 */
package com.zaltenex.edu.service.media;

public class MediaListenerImpl implements MediaListener{

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void onJoinError(String token) {

    }

    @Override
    public void onTokenStatusChanged(boolean isExpired) {

    }

    @Override
    public void onRemoteVideoMuteChanged(long userId, boolean muted) {

    }

    @Override
    public void onRemoteVideoPlaying(long userId) {

    }

    @Override
    public void onRemoteVideoSize(long userId, int width, int height, int rotation) {

    }

    @Override
    public void onRemoteVideoRemoved(long userId) {

    }

    @Override
    public void onPlatformChanged(String platform) {

    }

    @Override
    public void onTraceEvent(String tag, String content, int messageId) {

    }

    @Override
    public void onRemoteStats(long uid, int bitrate, int nFpsC) {
    }
}

/*
 * Callbacks from the media layer to its user; BigoEventHandler calls the token-status,
 * remote-video playing, mute-change and removal methods, passing true to onTokenStatusChanged on
 * reconnect.
 */
package com.zaltenex.edu.service.media;

public interface MediaListener {

    void onError(int errorCode);

    void onJoinError(String token);

    void onTokenStatusChanged(boolean isExpired);

    void onRemoteVideoMuteChanged(long userId, boolean muted);

    void onRemoteVideoPlaying(long userId);

    void onRemoteVideoSize(long userId, int width, int height, int rotation);

    void onRemoteVideoRemoved(long userId);

    void onPlatformChanged(String platform);

    void onTraceEvent(String tag, String content, int messageId);

    void onRemoteStats(long uid,int bitrate, int nFpsC);
}

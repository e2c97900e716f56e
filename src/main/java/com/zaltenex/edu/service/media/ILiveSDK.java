/*
 * Common contract for the media engine wrappers, so callers can drive AgoraSDK or BigoLiveSDK
 * alike; init comes first and destroy ends the session.
 */
package com.zaltenex.edu.service.media;

import android.content.Context;

public interface ILiveSDK {

    void init(Context context, String workDir, String appId, int serverZoneChangsha, MediaListener listener, boolean globalMode);

    void setupLocalVideo(IRenderView renderView, long uid);

    void startLocalVideo();

    void stopLocalVideo();

    void switchCamera(boolean visibleTeacher);

    /**
     * AgoraSDK returns the engine result, or -1 without an engine, while BigoLiveSDK always
     * returns 0 and reports the outcome later.
     */
    int joinChannel(String token, String channelName, long userId);

    void leaveChannel();

    void renewToken(String token);

    void muteRemoteVideo(long uid, boolean muted);

    void muteRemoteAudio(long uid, boolean muted);

    void setupRemoteVideo(IRenderView renderView, long bigoTeacher);

    void setRemoteAudioEnabled(long uid, boolean enabld);

    void setPublishVideo(boolean publish);

    void removeRemoteRender(long uid);

    void muteLocalAudio(boolean muted);

    void destroy();
}

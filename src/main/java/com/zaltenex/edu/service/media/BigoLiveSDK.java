/*
 * Wraps the Bigo AV engine behind ILiveSDK as a lazily created singleton, following AgoraSDK but
 * using role 0 for a non-publisher and 1 for a publisher. init creates the engine with a
 * BigoEventHandler that points back at this object, applies channel, mirror, playback and app
 * settings, and starts in role 0. joinChannel is asynchronous: it returns 0 at once, and the
 * outcome arrives through a JoinChannelCallback that either sets joined or posts a failure event.
 * The camera and microphone methods share videoPublishing, audioOn and clientRole as in AgoraSDK,
 * and destroy clears the singleton.
 */
package com.zaltenex.edu.service.media;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.service.growth.event.OnMediaFailEvent;
import com.zaltenex.metrics.MetricsEvent;
import com.zaltenex.metrics.event.MediaEvent;

import de.greenrobot.event.EventBus;

import sg.bigo.opensdk.api.IAVEngine;
import sg.bigo.opensdk.api.callback.JoinChannelCallback;
import sg.bigo.opensdk.api.impl.ChannelInfo;
import sg.bigo.opensdk.api.struct.AppConfig;
import sg.bigo.opensdk.api.struct.BigoVideoCanvas;

public class BigoLiveSDK implements ILiveSDK {
    private static final String TAG = "LC:BigoLiveSDK";
    private static BigoLiveSDK sInstance;

    public static BigoLiveSDK getInstance() {
        if (sInstance == null) {
            sInstance = new BigoLiveSDK();
        }
        return sInstance;
    }

    private IAVEngine engine = null;
    /**
     * Set true in the join callback and false by leaveChannel and destroy; read there for the
     * isInRoom metric.
     */
    private boolean joined = true;
    private boolean videoPublishing;
    private boolean audioOn;

    private BigoEventHandler eventHandler;

    // 1 while publishing, 0 otherwise; -1 before init
    private int clientRole = -1;

    @Override
    public void init(Context context, String workDir, String appId, int serverID, MediaListener listener, boolean globleMode) {
        // Later init calls are ignored while an engine exists. There is no try/catch, so an
        // exception from IAVEngine.create reaches the caller and engine stays null.
        if (engine == null) {
            eventHandler = new BigoEventHandler(listener, this);
            engine = IAVEngine.create(context, appId, null, eventHandler);
            engine.setChannelProfile(1);
            engine.setLocalVideoMirrorMode(0);
            // The result of setPlaybackParam and the globleMode flag are only logged.
            Log.v("init ", "profile = " + engine.setPlaybackParam(2, 1) + "," + globleMode);
            AppConfig appConfig = new AppConfig();
            appConfig.highFlag = true;
            engine.setAppConfig(appConfig);
            // clientRole starts at -1, so this first call always reaches the engine.
            setClientRole(0);
            MetricsEvent.create().putLabel(MediaEvent.Status.isSetuped.getKey(), true).postNormal();
        }
    }

    @Override
    public void setupLocalVideo(IRenderView renderView, long uid) {
        if (engine != null) {
            // The render view must be a GLSurfaceView; any other SurfaceView throws
            // ClassCastException here.
            engine.setupLocalVideo(new BigoVideoCanvas(uid, (GLSurfaceView) renderView.getSurfaceView(), 0));
        }
    }

    @Override
    public void destroy() {
        if (engine == null) {
            return;
        }
        leaveChannel();
        engine.destroy();
        // Detaching the listener after the engine is destroyed keeps late callbacks from reaching
        // it.
        eventHandler.clearListener();
        // Reset to 0 rather than -1, but since sInstance is cleared, the next getInstance builds a
        // fresh object that starts at -1 again.
        clientRole = 0;
        joined = false;
        videoPublishing = false;
        audioOn = false;
        eventHandler = null;
        engine = null;

        sInstance = null;
    }

    @Override
    public void startLocalVideo() {
        if (engine != null) {
            videoPublishing = true;
            // Promotes to role 1 unless already there, for example after the microphone was opened
            // first.
            setClientRole(1);
            engine.muteLocalVideoStream(false);

            MetricsEvent.create().putLabel(MediaEvent.Status.isOpenCamera.getKey(), true).postNormal();
        }
    }

    @Override
    public void stopLocalVideo() {
        if (engine != null) {
            videoPublishing = false;
            // The role stays 1 while the mic is on; with the mic off, it returns to 0.
            if (!audioOn) {
                setClientRole(0);
            }
            engine.muteLocalVideoStream(true);
            MetricsEvent.create().putLabel(MediaEvent.Status.isOpenCamera.getKey(), false).postNormal();
        }
    }

    @Override
    public void switchCamera(boolean visibleTeacher) {
        if (engine != null) {
            engine.switchCamera();
            MetricsEvent.create().putLabel(MediaEvent.Status.isRearCamera.getKey(), !visibleTeacher).postNormal();
        }
    }

    @Override
    public void setPublishVideo(boolean publish) {
        //Do Nothing
    }

    @Override
    public void removeRemoteRender(long uid) {
        if (engine != null) {
            // Called by BigoEventHandler when a remote video stops; the uid goes to the engine's
            // setActiveUser.
            engine.setActiveUser(uid);
        }
    }

    /**
     * Calls the engine only when the cached role changes.
     */
    private void setClientRole(int clientRole) {
        if (engine != null && this.clientRole != clientRole) {
            this.clientRole = clientRole;
            engine.setClientRole(clientRole);
        }
    }

    @Override
    public int joinChannel(String token, String channelName, long userId) {
        CLog.logInfo(TAG, "uid:" + userId);
        // The callback can run after this method returns, so joined and the isInRoom metric change
        // later.
        engine.joinChannel(token, channelName, userId, "", new JoinChannelCallback() {
            @Override
            public void onChannelInfo(ChannelInfo channelInfo) {
                joined = true;
                CLog.logInfo(TAG, "onJoinChannelSuccess: " + channelInfo.channelName + ":uid =" + channelInfo.uid + ":elapsed =" + channelInfo.elapsed);
                MetricsEvent.create().putLabel(MediaEvent.Status.isInRoom.getKey(), joined).postNormal();
            }

            @Override
            public void onFailed(int error) {
                CLog.logDebug(TAG, "join onFailed " + error);
                EventBus.getDefault().post(new OnMediaFailEvent(1, error));
            }

            @Override
            public void onJoinSuccess(String reason) {
                CLog.logDebug(TAG, "join onTokenVerifyError : " + reason);
                // Posts the same OnMediaFailEvent type as onFailed, carrying the reason string.
                EventBus.getDefault().post(new OnMediaFailEvent(1, reason));
            }
        });
        // Always 0; the real result comes through the callback.
        return 0;
    }

    @Override
    public void leaveChannel() {
        if (engine != null) {
            // The preview is stopped only if the camera was publishing; the client role and the
            // camera metric are left as they are.
            if (videoPublishing) {
                engine.stopPreview();
            }
            videoPublishing = false;
            joined = false;
            engine.leaveChannel();
        }
    }

    @Override
    public void renewToken(String token) {
        if (engine != null) {
            CLog.logInfo(TAG, "updateToken");
            engine.renewToken(token);
        }
    }

    @Override
    public void muteRemoteVideo(long uid, boolean muted) {
        if (engine != null) {
            engine.muteRemoteVideoStream(uid, muted);
        }
    }

    @Override
    public void muteRemoteAudio(long uid, boolean muted) {
        if (engine != null) {
            engine.muteRemoteAudioStream(uid, muted);
        }
    }

    @Override
    public void setupRemoteVideo(IRenderView renderView, long uid) {
        if (engine != null) {
            engine.setupRemoteVideo((new BigoVideoCanvas(uid, (GLSurfaceView) renderView.getSurfaceView(), 0)));
        }
    }

    @Override
    public void setRemoteAudioEnabled(long uid, boolean enabled) {
        //Do Nothing
    }

    @Override
    public void muteLocalAudio(boolean muted) {
        if (engine != null) {
            // Same role rules as AgoraSDK.muteLocalAudio, with 0 in place of 2: mic on with no
            // camera gives role 1 and muted video, and mic off with no camera gives role 0.
            if (!muted && !videoPublishing) {
                setClientRole(1);
                engine.muteLocalVideoStream(true);
            } else if (muted && !videoPublishing) {
                setClientRole(0);
            }
            audioOn = !muted;
            engine.enableLocalAudio(!muted);
            engine.muteLocalAudioStream(muted);
            MetricsEvent.create().putLabel(MediaEvent.Status.isOpenMic.getKey(), !muted).postNormal();
        }
    }
}

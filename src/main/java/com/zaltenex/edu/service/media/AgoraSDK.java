/*
 * Wraps the Agora RTC engine behind ILiveSDK as a lazily created singleton. init creates the
 * engine and sets the broadcast profile, a 640x480 24 fps encoder, dual streams and a log file
 * under workDir/agora, then starts as audience with the microphone off. The camera and microphone
 * methods share the videoPublishing, audioOn and clientRole fields: the client is promoted to
 * broadcaster when either is switched on and demoted to audience only when both are off. Each
 * engine-backed method checks engine first, so calls before init, after a failed init or after
 * destroy do nothing or return -1, and destroy also drops the singleton.
 */
package com.zaltenex.edu.service.media;

import android.content.Context;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.service.growth.event.OnMediaFailEvent;
import com.zaltenex.metrics.MetricsEvent;
import com.zaltenex.metrics.event.MediaEvent;

import de.greenrobot.event.EventBus;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;

public class AgoraSDK implements ILiveSDK {
    private static final String TAG = "LC:AgoraSDK";

    private static AgoraSDK sInstance;

    /**
     * Creates the instance on first use; because destroy clears sInstance, a call after destroy
     * returns a new, uninitialised object.
     */
    public static AgoraSDK getInstance() {
        if (sInstance == null) {
            sInstance = new AgoraSDK();
        }
        return sInstance;
    }

    public static final int LIVE_BROADCAST_PROFILE = 1;
    public static final float BEAUTY_LEVEL_HIGH = .7f;
    public static final float BEAUTY_LEVEL_MID = .5f;
    public static final float BEAUTY_LEVEL_LOW = .1f;
    public static final BeautyOptions BEAUTY_OPTIONS =
            new BeautyOptions(1, BEAUTY_LEVEL_HIGH, BEAUTY_LEVEL_MID, BEAUTY_LEVEL_LOW);

    private RtcEngine engine;
    /**
     * Set by a successful joinChannel and cleared by leaveChannel and destroy; read only for the
     * isInRoom metric.
     */
    private boolean joined;
    /**
     * True between startLocalVideo and stopLocalVideo; while it is set, muteLocalAudio leaves the
     * client role alone.
     */
    private boolean videoPublishing;
    /**
     * Follows the last muteLocalAudio call and is true when unmuted; stopLocalVideo keeps the
     * broadcaster role while it is set.
     */
    private boolean audioOn;

    private AgoraEventHandler eventHandler;

    // Agora client role: 1 broadcaster, 2 audience; 0 until a role has been set
    private int clientRole = 0;

    @Override
    public void init(Context context, String workDir, String appId, int serverID, MediaListener listener, boolean globleMode) {
        // A second init on a live engine is ignored, so the listener and settings from later calls
        // have no effect.
        if (engine == null) {
            try {
                eventHandler = new AgoraEventHandler(listener);
                engine = RtcEngine.create(context, appId, eventHandler);
            } catch (Exception e) {
                CLog.logDebug(TAG, "init agorasdk error :" + e.getMessage());
                EventBus.getDefault().post(new OnMediaFailEvent(7, ""));
                return;
            }
            // The directory is created before setLogFile points the engine at agora-rtc.log inside
            // it.
            File logFileDir = new File(workDir + "/agora");
            if (!logFileDir.exists()) {
                logFileDir.mkdirs();
            }
            engine.setChannelProfile(LIVE_BROADCAST_PROFILE);
            engine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_640x480,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24, 0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE)
            );
            engine.enableVideo();
            engine.setLogFile(logFileDir.getAbsolutePath() + "/agora-rtc.log");
            engine.enableDualStreamMode(true);
            // The microphone starts off; only muteLocalAudio(false) turns it on.
            engine.enableLocalAudio(false);
            engine.enableWebSdkInteroperability(true);
            // clientRole is still 0 here, so the guard in setClientRole passes and the engine
            // really is switched to audience.
            setClientRole(2);

            MetricsEvent.create().putLabel(MediaEvent.Status.isSetuped.getKey(), true).postNormal();
        }
    }

    @Override
    public void setupLocalVideo(IRenderView renderView, long uid) {
        if (engine != null) {
            // The uid is narrowed to int, so only its low 32 bits reach the engine.
            engine.setupLocalVideo(new VideoCanvas(renderView.getSurfaceView(), VideoCanvas.RENDER_MODE_FIT, (int) uid));
        }
    }

    @Override
    public void destroy() {
        if (engine == null) {
            return;
        }
        // Leaving first lets a published camera be stopped while the engine still exists; the
        // handler is released only after the engine is destroyed.
        leaveChannel();
        engine.destroy();
        eventHandler.release();
        clientRole = 0;
        joined = false;
        videoPublishing = false;
        audioOn = false;
        eventHandler = null;
        engine = null;

        // The next getInstance builds a new object instead of reusing this reset one.
        sInstance = null;
    }

    @Override
    public void startLocalVideo() {
        if (engine != null) {
            videoPublishing = true;
            // Publishing video needs the broadcaster role; setClientRole skips the engine call
            // when the role is already 1, for example when the microphone was opened first.
            setClientRole(1);
            engine.muteLocalVideoStream(false);

            MetricsEvent.create().putLabel(MediaEvent.Status.isOpenCamera.getKey(), true).postNormal();
        }
    }

    @Override
    public void stopLocalVideo() {
        if (engine != null) {
            videoPublishing = false;
            // The role stays broadcaster while the mic is on. Example: mic on, camera on, camera
            // off leaves role 1; camera on then off with the mic off returns to role 2.
            if (!audioOn) {
                setClientRole(2);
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

    /**
     * Caches the role and calls the engine only on a change, so repeated promotions or demotions
     * cost nothing, and does nothing without an engine.
     */
    private void setClientRole(int clientRole) {
        if (engine != null && this.clientRole != clientRole) {
            this.clientRole = clientRole;
            engine.setClientRole(clientRole);
        }
    }

    @Override
    public int joinChannel(String token, String channelName, long userId) {
        CLog.logInfo(TAG, "uid:" + userId + "channelName:" + channelName);
        if (engine == null) {
            return -1;
        }
        // A return of 0 counts as success; any other value posts an OnMediaFailEvent and leaves
        // joined unchanged.
        int ret = engine.joinChannel(token, channelName, "", (int) userId);
        if (ret == 0) {
            joined = true;
        } else {
            EventBus.getDefault().post(new OnMediaFailEvent(1, 0));
        }
        // Reports joined as it stands, so after a failed call the metric keeps whatever an earlier
        // join left.
        MetricsEvent.create().putLabel(MediaEvent.Status.isInRoom.getKey(), joined).postNormal();
        return ret;
    }

    @Override
    public void leaveChannel() {
        if (engine != null) {
            // A broadcaster goes through stopLocalVideo first, which mutes the camera and demotes
            // to audience unless the microphone is still on.
            if (clientRole == 1) {
                stopLocalVideo();
            }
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
            engine.muteRemoteVideoStream((int) uid, muted);
        }
    }

    @Override
    public void muteRemoteAudio(long uid, boolean muted) {
        if (engine != null) {
            engine.muteRemoteAudioStream((int) uid, muted);
        }
    }

    @Override
    public void setupRemoteVideo(IRenderView renderView, long uid) {
        if (engine != null) {
            engine.setupRemoteVideo(new VideoCanvas(renderView.getSurfaceView(), VideoCanvas.RENDER_MODE_FIT, (int) uid));
        }
    }

    @Override
    public void setRemoteAudioEnabled(long uid, boolean enabled) {
        //Do nothing
    }

    @Override
    public void removeRemoteRender(long uid) {
        //Do Nothing
    }

    @Override
    public void setPublishVideo(boolean publish) {
        //Do Nothing
    }

    @Override
    public void muteLocalAudio(boolean muted) {
        if (engine != null) {
            // Opening the mic with no camera makes the client a broadcaster but mutes video, so
            // only audio is sent; closing it with no camera returns to audience. While video is
            // publishing, the role stays 1 either way.
            if (!muted && !videoPublishing) {
                setClientRole(1);
                engine.muteLocalVideoStream(true);
            } else if (muted && !videoPublishing) {
                setClientRole(2);
            }
            audioOn = !muted;
            // Capture and sending follow the same flag, so the mic is both enabled and unmuted, or
            // disabled and muted, together.
            engine.enableLocalAudio(!muted);
            engine.muteLocalAudioStream(muted);
            MetricsEvent.create().putLabel(MediaEvent.Status.isOpenMic.getKey(), !muted).postNormal();
        }
    }
}

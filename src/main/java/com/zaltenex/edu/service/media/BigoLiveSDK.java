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
    private boolean joined = true;
    private boolean videoPublishing;
    private boolean audioOn;

    private BigoEventHandler eventHandler;

    // 1 while publishing, 0 otherwise; -1 before init
    private int clientRole = -1;

    @Override
    public void init(Context context, String workDir, String appId, int serverID, MediaListener listener, boolean globleMode) {
        if (engine == null) {
            eventHandler = new BigoEventHandler(listener, this);
            engine = IAVEngine.a(context, appId, null, eventHandler);
            engine.p(1);
            engine.s(0);
            Log.v("init ", "profile = " + engine.b(2, 1) + "," + globleMode);
            AppConfig appConfig = new AppConfig();
            appConfig.f = true;
            engine.a(appConfig);
            setClientRole(0);
            MetricsEvent.create().putLabel(MediaEvent.Status.isSetuped.key(), true).postNormal();
        }
    }

    @Override
    public void setupLocalVideo(IRenderView renderView, long uid) {
        if (engine != null) {
            engine.a(new BigoVideoCanvas(uid, (GLSurfaceView) renderView.getSurfaceView(), 0));
        }
    }

    @Override
    public void destroy() {
        if (engine == null) {
            return;
        }
        leaveChannel();
        engine.b();
        eventHandler.clearListener();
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
            setClientRole(1);
            engine.k(false);

            MetricsEvent.create().putLabel(MediaEvent.Status.isOpenCamera.key(), true).postNormal();
        }
    }

    @Override
    public void stopLocalVideo() {
        if (engine != null) {
            videoPublishing = false;
            if (!audioOn) {
                setClientRole(0);
            }
            engine.k(true);
            MetricsEvent.create().putLabel(MediaEvent.Status.isOpenCamera.key(), false).postNormal();
        }
    }

    @Override
    public void switchCamera(boolean visibleTeacher) {
        if (engine != null) {
            engine.E();
            MetricsEvent.create().putLabel(MediaEvent.Status.isRearCamera.key(), !visibleTeacher).postNormal();
        }
    }

    @Override
    public void setPublishVideo(boolean publish) {
        //Do Nothing
    }

    @Override
    public void removeRemoteRender(long uid) {
        if (engine != null) {
            engine.a(uid);
        }
    }

    private void setClientRole(int clientRole) {
        if (engine != null && this.clientRole != clientRole) {
            this.clientRole = clientRole;
            engine.q(clientRole);
        }
    }

    @Override
    public int joinChannel(String token, String channelName, long userId) {
        CLog.logInfo(TAG, "uid:" + userId);
        engine.a(token, channelName, userId, "", new JoinChannelCallback() {
            @Override
            public void a(ChannelInfo channelInfo) {
                joined = true;
                CLog.logInfo(TAG, "onJoinChannelSuccess: " + channelInfo.a + ":uid =" + channelInfo.b + ":elapsed =" + channelInfo.d);
                MetricsEvent.create().putLabel(MediaEvent.Status.isInRoom.key(), joined).postNormal();
            }

            @Override
            public void onFailed(int error) {
                CLog.logDebug(TAG, "join onFailed " + error);
                EventBus.getDefault().c(new OnMediaFailEvent(1, error));
            }

            @Override
            public void a(String reason) {
                CLog.logDebug(TAG, "join onTokenVerifyError : " + reason);
                EventBus.getDefault().c(new OnMediaFailEvent(1, reason));
            }
        });
        return 0;
    }

    @Override
    public void leaveChannel() {
        if (engine != null) {
            if (videoPublishing) {
                engine.D();
            }
            videoPublishing = false;
            joined = false;
            engine.p();
        }
    }

    @Override
    public void renewToken(String token) {
        if (engine != null) {
            CLog.logInfo(TAG, "updateToken");
            engine.d(token);
        }
    }

    @Override
    public void muteRemoteVideo(long uid, boolean muted) {
        if (engine != null) {
            engine.b(uid, muted);
        }
    }

    @Override
    public void muteRemoteAudio(long uid, boolean muted) {
        if (engine != null) {
            engine.a(uid, muted);
        }
    }

    @Override
    public void setupRemoteVideo(IRenderView renderView, long uid) {
        if (engine != null) {
            engine.b((new BigoVideoCanvas(uid, (GLSurfaceView) renderView.getSurfaceView(), 0)));
        }
    }

    @Override
    public void setRemoteAudioEnabled(long uid, boolean enabled) {
        //Do Nothing
    }

    @Override
    public void muteLocalAudio(boolean muted) {
        if (engine != null) {
            if (!muted && !videoPublishing) {
                setClientRole(1);
                engine.k(true);
            } else if (muted && !videoPublishing) {
                setClientRole(0);
            }
            audioOn = !muted;
            engine.e(!muted);
            engine.j(muted);
            MetricsEvent.create().putLabel(MediaEvent.Status.isOpenMic.key(), !muted).postNormal();
        }
    }
}

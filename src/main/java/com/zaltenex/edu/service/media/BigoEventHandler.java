package com.zaltenex.edu.service.media;

import com.zaltenex.edu.CLog;
import com.zaltenex.metrics.MetricsEvent;
import com.zaltenex.metrics.event.MediaEvent;
import com.ralbevan.mobile.mediasdk.LocalAudioStats;
import com.ralbevan.mobile.videosdk.LocalVideoStats;

import sg.bigo.opensdk.api.IAVEngineCallback;

public class BigoEventHandler extends IAVEngineCallback {
    private static final String TAG = "LC:BigoEventHandler";
    private MediaListener listener;
    private BigoLiveSDK liveSDK;

    public BigoEventHandler(MediaListener listener, BigoLiveSDK liveSDK) {
        this.listener = listener;
        this.liveSDK = liveSDK;
    }

    @Override
    public void a(int error) {
        CLog.logDebug(TAG, "onError: " + error);
    }

    @Override
    public void b(int state, int reason) {
        CLog.logInfo(TAG, "onConnectionStateChanged: " + state);
        MetricsEvent.create().putLabel(MediaEvent.Status.linkStatus.key(), state).postNormal();
    }

    @Override
    public void c() {
        CLog.logInfo(TAG, "onRequestToken  ");
        MediaListener listener = this.listener;
        if (listener != null) {
            listener.onTokenStatusChanged(true);
        }
        MetricsEvent.create().putLabel(MediaEvent.Trace.tokenExpire.key(), 0).postEnd();
    }

    @Override
    public void f(int type) {
        CLog.logInfo(TAG, "onNetworkTypeChanged  type : " + type);
    }

    @Override
    public void a(String message) {
        CLog.logInfo(TAG, "onTokenPrivilegeWillExpire: " + message);
        MediaListener listener = this.listener;
        if (listener != null) {
            listener.onTokenStatusChanged(false);
        }
        MetricsEvent.create().putLabel(MediaEvent.Trace.tokenWillExpire.key(), 0).postEnd();
    }

    @Override
    public void b(long uid, int elapsed) {
        MetricsEvent.create().putLabel(MediaEvent.Status.remote_audio.firstFrameElapsed.keyOf("" + uid), elapsed).postNormal();
    }

    @Override
    public void a(long[] uids, int[] qualities, int[] delays, String[] reserve, int audioLevel) {
        MetricsEvent.create().putLabel(MediaEvent.Statistics.volumeAvg.key(), audioLevel).postStart();
    }

    @Override
    public void b(long uid, boolean muted) {
        CLog.logInfo(TAG, "onRemoteVideoStopped: " + uid + ":::" + muted);
        MediaListener listener = this.listener;
        if (listener != null) {
            try {
                if (muted) {
                    listener.onRemoteVideoMuteChanged(uid, false);
                } else {
                    listener.onRemoteVideoRemoved(uid);
                    MetricsEvent.create().putLabel(MediaEvent.Status.remote_video.uid.keyOf("" + uid), uid).postNormal();

                    if (liveSDK != null) {
                        liveSDK.removeRemoteRender(uid);
                    }
                }
                MetricsEvent.create().putLabel(MediaEvent.Status.remote_video.isStopped.keyOf("" + uid), muted).postNormal();
            } catch (Exception e) {
                CLog.logInfo(TAG, "onRemoteVideoStopped error: " + uid + ":::" + muted);
            }
        }
    }

    @Override
    public void a(LocalVideoStats localVideoStats) {
        MetricsEvent.create()
                .putLabel(MediaEvent.Statistics.local_video.bitrate.actually.key(), localVideoStats.getSentBitrate())
                .putLabel(MediaEvent.Statistics.local_video.bitrate.encoder.key(), localVideoStats.getEncodedBitrate())
                .putLabel(MediaEvent.Statistics.local_video.framerate.actually.key(), localVideoStats.getSentFrameRate())
                .putLabel(MediaEvent.Statistics.local_video.framerate.encoder.key(), localVideoStats.getSentFrameRate())
                .postStart();
    }

    @Override
    public void a(LocalAudioStats localAudioStats) {
        MetricsEvent.create()
                .putLabel(MediaEvent.Statistics.local_audio.sampleRate.key(), localAudioStats.getTxPacketLossRate())
                .putLabel(MediaEvent.Statistics.local_audio.bitrate.actually.key(), localAudioStats.getSentBitrate())
                .postStart();
    }

    @Override
    public void a(long uid, int width, int height, int elapsed) {
        CLog.logInfo(TAG, "onRemoteVideoPlay: " + uid);
        MediaListener listener = this.listener;
        if (listener != null) {
            try {
                listener.onRemoteVideoPlaying(uid);
                MetricsEvent.create().putLabel(MediaEvent.Status.remote_video.firstFrameElapsed.keyOf("" + uid), elapsed).postNormal();
            } catch (Exception e) {
                CLog.logInfo(TAG, "onRemoteVideoPlay error: " + uid);
            }
        }
    }

    @Override
    public void a(long uid, boolean muted) {
        CLog.logInfo(TAG, "onRemoteAudioStopped: " + uid + ":::" + muted);
        MetricsEvent.create().putLabel(MediaEvent.Status.remote_audio.isStopped.keyOf("" + uid), muted).postNormal();
        if (!muted) {
            MetricsEvent.create().putLabel(MediaEvent.Status.remote_audio.uid.keyOf("" + uid), uid).postNormal();
        }
    }

    public void clearListener() {
        listener = null;
    }
}

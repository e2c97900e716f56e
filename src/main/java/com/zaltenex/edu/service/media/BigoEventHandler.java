/*
 * Receives the Bigo engine callbacks and turns them into MediaListener calls and metric labels.
 * The listener is kept until clearListener, which BigoLiveSDK.destroy calls; after that, only
 * logging and metrics still happen. Each callback that uses the listener copies the field to a
 * local and checks it for null. The two remote-video callbacks wrap their listener calls in
 * try/catch, so an exception there is logged instead of reaching the engine. The back-reference to
 * BigoLiveSDK lets a remote video stop reach removeRemoteRender.
 */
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
    /**
     * Back-reference used only by onUserMuteChanged; set once in the constructor.
     */
    private BigoLiveSDK liveSDK;

    public BigoEventHandler(MediaListener listener, BigoLiveSDK liveSDK) {
        this.listener = listener;
        this.liveSDK = liveSDK;
    }

    @Override
    public void onError(int error) {
        // Errors are only logged; the listener's onError is not called here.
        CLog.logDebug(TAG, "onError: " + error);
    }

    @Override
    public void onStatsChanged(int state, int reason) {
        CLog.logInfo(TAG, "onConnectionStateChanged: " + state);
        // The state code is recorded as the link status metric; reason is not used.
        MetricsEvent.create().putLabel(MediaEvent.Status.linkStatus.getKey(), state).postNormal();
    }

    @Override
    public void onReconnecting() {
        CLog.logInfo(TAG, "onRequestToken  ");
        // Copying to a local means a clearListener between the null check and the call cannot lead
        // to a null dereference.
        MediaListener listener = this.listener;
        if (listener != null) {
            // Reconnecting is reported as a token status change with true; onMessage reports the
            // same change with false.
            listener.onTokenStatusChanged(true);
        }
        MetricsEvent.create().putLabel(MediaEvent.Trace.tokenExpire.getKey(), 0).postEnd();
    }

    @Override
    public void onNetworkChanged(int type) {
        CLog.logInfo(TAG, "onNetworkTypeChanged  type : " + type);
    }

    @Override
    public void onMessage(String message) {
        CLog.logInfo(TAG, "onTokenPrivilegeWillExpire: " + message);
        MediaListener listener = this.listener;
        if (listener != null) {
            listener.onTokenStatusChanged(false);
        }
        MetricsEvent.create().putLabel(MediaEvent.Trace.tokenWillExpire.getKey(), 0).postEnd();
    }

    @Override
    public void onUserStatsChanged(long uid, int elapsed) {
        // The key is formatted with the uid, giving one metric per remote user, with elapsed as
        // its value.
        MetricsEvent.create().putLabel(MediaEvent.Status.remote_audio.firstFrameElapsed.format("" + uid), elapsed).postNormal();
    }

    @Override
    public void onUsersInfo(long[] uids, int[] qualities, int[] delays, String[] reserve, int audioLevel) {
        // Only audioLevel is recorded; the per-user arrays are not read.
        MetricsEvent.create().putLabel(MediaEvent.Statistics.volumeAvg.getKey(), audioLevel).postStart();
    }

    @Override
    public void onUserMuteChanged(long uid, boolean muted) {
        CLog.logInfo(TAG, "onRemoteVideoStopped: " + uid + ":::" + muted);
        MediaListener listener = this.listener;
        if (listener != null) {
            try {
                // When muted is true, a remote video mute change is forwarded. Otherwise, the
                // listener drops the remote video, the uid is recorded, and
                // BigoLiveSDK.removeRemoteRender passes the uid to the engine's setActiveUser.
                if (muted) {
                    listener.onRemoteVideoMuteChanged(uid, false);
                } else {
                    listener.onRemoteVideoRemoved(uid);
                    MetricsEvent.create().putLabel(MediaEvent.Status.remote_video.uid.format("" + uid), uid).postNormal();

                    if (liveSDK != null) {
                        liveSDK.removeRemoteRender(uid);
                    }
                }
                // Posted after either branch, but skipped when there is no listener or a listener
                // call throws.
                MetricsEvent.create().putLabel(MediaEvent.Status.remote_video.isStopped.format("" + uid), muted).postNormal();
            } catch (Exception e) {
                CLog.logInfo(TAG, "onRemoteVideoStopped error: " + uid + ":::" + muted);
            }
        }
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats localVideoStats) {
        // Sent and encoded bitrate and frame rate labels are posted together in one event.
        MetricsEvent.create()
                .putLabel(MediaEvent.Statistics.local_video.bitrate.actually.getKey(), localVideoStats.getSentBitrate())
                .putLabel(MediaEvent.Statistics.local_video.bitrate.encoder.getKey(), localVideoStats.getEncodedBitrate())
                .putLabel(MediaEvent.Statistics.local_video.framerate.actually.getKey(), localVideoStats.getSentFrameRate())
                .putLabel(MediaEvent.Statistics.local_video.framerate.encoder.getKey(), localVideoStats.getSentFrameRate())
                .postStart();
    }

    @Override
    public void onLocalAudioStats(LocalAudioStats localAudioStats) {
        MetricsEvent.create()
                .putLabel(MediaEvent.Statistics.local_audio.sampleRate.getKey(), localAudioStats.getTxPacketLossRate())
                .putLabel(MediaEvent.Statistics.local_audio.bitrate.actually.getKey(), localAudioStats.getSentBitrate())
                .postStart();
    }

    @Override
    public void onUserQualityChanged(long uid, int width, int height, int elapsed) {
        CLog.logInfo(TAG, "onRemoteVideoPlay: " + uid);
        MediaListener listener = this.listener;
        if (listener != null) {
            try {
                // The first-frame metric is posted only after the listener returns normally.
                listener.onRemoteVideoPlaying(uid);
                MetricsEvent.create().putLabel(MediaEvent.Status.remote_video.firstFrameElapsed.format("" + uid), elapsed).postNormal();
            } catch (Exception e) {
                CLog.logInfo(TAG, "onRemoteVideoPlay error: " + uid);
            }
        }
    }

    @Override
    public void onUserFlagChanged(long uid, boolean muted) {
        CLog.logInfo(TAG, "onRemoteAudioStopped: " + uid + ":::" + muted);
        MetricsEvent.create().putLabel(MediaEvent.Status.remote_audio.isStopped.format("" + uid), muted).postNormal();
        // The uid label is posted only when audio resumes, just as onUserMuteChanged records the
        // uid only in its unmuted branch.
        if (!muted) {
            MetricsEvent.create().putLabel(MediaEvent.Status.remote_audio.uid.format("" + uid), uid).postNormal();
        }
    }

    /**
     * Called from BigoLiveSDK.destroy, so callbacks that arrive afterwards no longer reach the
     * listener.
     */
    public void clearListener() {
        listener = null;
    }
}

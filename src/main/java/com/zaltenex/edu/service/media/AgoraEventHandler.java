/*
 * Receives callbacks from the Agora RTC engine and turns them into log lines, metric events built
 * with MetricsEvent, and notifications to the app. Some notifications go straight to the
 * MediaListener or the EventBus on the calling thread. Frame, remote-video and network-quality
 * callbacks are instead packed into android.os.Message objects and re-dispatched through a
 * Handler, so the listener sees them on the thread that constructed this object. Most statistics
 * callbacks only map SDK fields onto metric labels. release clears the listener and handler
 * references.
 */
package com.zaltenex.edu.service.media;

import android.os.Handler;
import android.os.Message;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.DevSettingInfo;
import com.zaltenex.edu.app.camera.message.OnUserAudioVolumeEvent;
import com.zaltenex.edu.service.growth.event.OnMediaFailEvent;
import com.zaltenex.metrics.MetricsEvent;
import com.zaltenex.metrics.event.MediaEvent;

import de.greenrobot.event.EventBus;

import io.agora.rtc.IRtcEngineEventHandler;

public class AgoraEventHandler extends IRtcEngineEventHandler {
    private static final String TAG = "LC:AgoraEventHandler";

    /**
     * Target of the app-facing notifications; every use checks it for null, since release clears
     * it.
     */
    private MediaListener mediaListener;

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the constructing
     * thread, which must have one.
     */
    private Handler handler;
    /**
     * Codes carried in Message.what; each one is matched by one case in handleMessage.
     */
    private static final int MSG_REMOTE_VIDEO_STOP = 1;  // 远端流停止
    private static final int MSG_REMOTE_VIDEO_START = 2;  // 远端流重启
    private static final int MSG_FIRST_REMOTE_VIDEO_FRAME = 3;  // 第一帧远端视频流
    private static final int MSG_FIRST_LOCAL_VIDEO_FRAME = 4;  // 第一帧本地视频流
    private static final int MSG_NETWORK_QUALITY = 5;  //网络质量的反馈

    /**
     * The listener may be null; every dispatch below checks it before calling.
     */
    public AgoraEventHandler(MediaListener listener) {
        this.mediaListener = listener;
        // Runs on the constructing thread's Looper. arg1 holds a uid or an elapsed time; for
        // network quality, arg2 and obj also carry the transmit and receive quality.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_REMOTE_VIDEO_STOP:
                        if (mediaListener != null) {
                            mediaListener.onRemoteVideoMuteChanged(msg.arg1, false);
                        }
                        break;
                    case MSG_REMOTE_VIDEO_START:
                        if (mediaListener != null) {
                            mediaListener.onRemoteVideoRemoved(msg.arg1);
                        }
                        break;
                    case MSG_FIRST_REMOTE_VIDEO_FRAME:
                        if (mediaListener != null) {
                            mediaListener.onRemoteVideoPlaying(msg.arg1);
                        }
                        break;
                    case MSG_FIRST_LOCAL_VIDEO_FRAME:
                        if (mediaListener != null) {
                            mediaListener.onError(msg.arg1);
                        }
                        break;
                    // The receive quality arrives boxed in obj and is unboxed by the Integer cast;
                    // e.g. uid 7, tx 2, rx 3 becomes onRemoteStats(7, 2, 3).
                    case MSG_NETWORK_QUALITY:
                        if (mediaListener != null) {
                            mediaListener.onRemoteStats(msg.arg1, msg.arg2, (Integer) msg.obj);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void onApiCallExecuted(int error, String api, String result) {
        // Only positive error codes are logged; zero and negative values produce nothing.
        if (error > 0) {
            CLog.logInfo(TAG, "onApiCallExecuted: " + error + "," + api + "," + result);
        }
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        // Posts one volume event per speaker entry; a null array posts none, but the total-volume
        // metric below is still recorded.
        if (speakers != null) {
            for (IRtcEngineEventHandler.AudioVolumeInfo speaker : speakers) {
                EventBus.getDefault().post(new OnUserAudioVolumeEvent(speaker.uid, speaker.volume));
            }
        }
        MetricsEvent.create()
                .putLabel(MediaEvent.Statistics.volumeAvg.getKey(), totalVolume)
                .postStart();
    }

    @Override
    public void onConnectionLost() {
        CLog.logInfo(TAG, "onConnectionLost");
        // Posts a failure event with code 6 and a user-facing message; handling it is left to
        // EventBus subscribers.
        EventBus.getDefault().post(new OnMediaFailEvent(6, "连接音视频SDK失败,请重新进入!"));
        MetricsEvent.create()
                .putLabel(MediaEvent.Trace.connectLost.getKey(), 0)
                .postEnd();
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        CLog.logInfo(TAG, "onConnectionStateChanged: " + state);
        MetricsEvent.create()
                .putLabel(MediaEvent.Status.linkStatus.getKey(), state)
                .postNormal();
    }

    @Override
    public void onError(int error) {
        CLog.logDebug(TAG, "onError: " + error);
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        CLog.logInfo(TAG, "onFirstLocalVideoFrame " + elapsed);
        Message message = new Message();
        message.what = MSG_FIRST_LOCAL_VIDEO_FRAME;
        message.arg1 = elapsed;
        handler.sendMessage(message);
    }

    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        // The metric key is formatted with the uid, giving a separate first-frame series per
        // remote user.
        MetricsEvent.create().putLabel(
                MediaEvent.Status.remote_audio.firstFrameElapsed.format("" + uid), elapsed)
                .postNormal();
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        CLog.logInfo(TAG, "onFirstRemoteVideoFrame: " + uid + "," + width + "," + height + "," + elapsed);
        // The uid goes to the handler so the listener hears about the first frame on the handler's
        // thread; the elapsed time goes only to metrics.
        Message message = new Message();
        message.what = MSG_FIRST_REMOTE_VIDEO_FRAME;
        message.arg1 = uid;
        handler.sendMessage(message);
        MetricsEvent.create()
                .putLabel(MediaEvent.Status.remote_video.firstFrameElapsed.format("" + uid), elapsed)
                .postNormal();
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        CLog.logInfo(TAG, "onJoinChannelSuccess: " + channel + ":uid =" + uid + ":elapsed =" + elapsed);
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        CLog.logInfo(TAG, "onLeaveChannel: " + stats.totalDuration);
    }
    
    @Override
    public void onLocalAudioStateChanged(int state, int errorCode) {
        MetricsEvent.create()
                .putLabel(MediaEvent.Status.local_audio.state.getKey(), state)
                .putLabel(MediaEvent.Status.local_audio.changeReason.getKey(), errorCode)
                .postNormal();
    }

    @Override
    public void onLocalAudioStats(LocalAudioStats stats) {
        // Sent sample rate and bitrate of local audio, recorded under their local-audio labels.
        MetricsEvent.create()
                .putLabel(MediaEvent.Statistics.local_audio.sampleRate.getKey(), stats.sentSampleRate)
                .putLabel(MediaEvent.Statistics.local_audio.bitrate.actually.getKey(), stats.sentBitrate)
                .postStart();
    }

    @Override
    public void onLocalVideoStateChanged(int localVideoState, int error) {
        MetricsEvent.create()
                .putLabel(MediaEvent.Status.local_video.state.getKey(), localVideoState)
                .putLabel(MediaEvent.Status.local_video.changeReason.getKey(), error)
                .postNormal();
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {

        int qualityAdapt = stats.qualityAdaptIndication;
        // Value 2 is reported as -1 and every other value unchanged; e.g. 1 stays 1, 2 becomes -1.
        if (qualityAdapt == 2) {
            qualityAdapt = -1;
        }

        // isHardDecode is recorded as the boolean result of codecType == 2, not the raw codec
        // type.
        MetricsEvent.create()
                .putLabel(MediaEvent.Statistics.local_video.qualityAdapt.getKey(), qualityAdapt)
                .putLabel(MediaEvent.Statistics.local_video.isHardDecode.getKey(), stats.codecType == 2)
                .putLabel(MediaEvent.Statistics.local_video.bitrate.actually.getKey(), stats.sentBitrate)
                .putLabel(MediaEvent.Statistics.local_video.bitrate.config.getKey(), stats.targetBitrate)
                .putLabel(MediaEvent.Statistics.local_video.bitrate.encoder.getKey(), stats.encodedBitrate)
                .putLabel(MediaEvent.Statistics.local_video.framerate.actually.getKey(), stats.sentFrameRate)
                .putLabel(MediaEvent.Statistics.local_video.framerate.config.getKey(), stats.targetFrameRate)
                .putLabel(MediaEvent.Statistics.local_video.framerate.encoder.getKey(), stats.sentFrameRate)
                .postStart();
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        // A Message carries only two int arguments, so the third value, rxQuality, is autoboxed
        // into obj.
        Message message = new Message();
        message.what = MSG_NETWORK_QUALITY;
        message.arg1 = uid;
        message.arg2 = txQuality;
        message.obj = rxQuality;
        handler.sendMessage(message);
    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        // Classifies the change by fixed state and reason codes. State 0 with reason 5 or 7 marks
        // the stream stopped, while state 1, or state 2 with reason 6, marks it playing. Any other
        // combination writes neither flag; e.g. state 2 with reason 3 reaches only the final
        // block.
        if (state == 0 && (reason == 5 || reason == 7)) {
            // 远端音频因已被对方 mute 等原因而停止接收
            MetricsEvent.create()
                    .putLabel(MediaEvent.Status.remote_audio.isStopped.format("" + uid), true)
                    .postNormal();
        } else if (state == 1 || (state == 2 && reason == 6)) {
            // 远端音频开始播放
            MetricsEvent.create()
                    .putLabel(MediaEvent.Status.remote_audio.isStopped.format("" + uid), false)
                    .postNormal();

            // On playback the uid is also recorded under a label keyed by that uid, with the uid
            // as its value.
            MetricsEvent.create()
                    .putLabel(MediaEvent.Status.remote_audio.uid.format("" + uid), uid)
                    .postNormal();
        }

        // Written for every change regardless of the branch above, so each transition leaves its
        // raw state, reason and elapsed time per uid.
        MetricsEvent.create()
                .putLabel(MediaEvent.Status.remote_audio.state.curState.format("" + uid), state)
                .putLabel(MediaEvent.Status.remote_audio.state.changeReason.format("" + uid), reason)
                .putLabel(MediaEvent.Status.remote_audio.state.elapsed.format("" + uid), elapsed)
                .postNormal();
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        // totalDelay is derived as jitterBufferDelay plus networkTransportDelay; e.g. 40 and 60
        // give 100.
        MetricsEvent.create()
                .putLabel(MediaEvent.Statistics.remote_audio.bitrate.getKey(), stats.receivedBitrate)
                .putLabel(MediaEvent.Statistics.remote_audio.frameLossRate.getKey(), stats.audioLossRate)
                .putLabel(MediaEvent.Statistics.remote_audio.quality.getKey(), stats.quality)
                .putLabel(MediaEvent.Statistics.remote_audio.sampleRate.getKey(), stats.receivedSampleRate)
                .putLabel(MediaEvent.Statistics.remote_audio.froze.duration.getKey(), stats.totalFrozenTime)
                .putLabel(MediaEvent.Statistics.remote_audio.froze.rate.getKey(), stats.frozenRate)
                .putLabel(MediaEvent.Statistics.remote_audio.delay.jitterBuffer.getKey(), stats.jitterBufferDelay)
                .putLabel(MediaEvent.Statistics.remote_audio.delay.netTransport.getKey(), stats.networkTransportDelay)
                .putLabel(MediaEvent.Statistics.remote_audio.delay.totalDelay.getKey(), stats.jitterBufferDelay + stats.networkTransportDelay)
                .postStart();
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        CLog.logInfo(TAG, "onRemoteVideoStateChanged : " + uid + "," + state + "," + reason + "," + elapsed);
        // Uses the same state and reason rule as remote audio, but each matching branch also sends
        // a uid-carrying message through the handler before recording the metric.
        if (state == 0 && (reason == 5 || reason == 7)) {
            CLog.logInfo(TAG, "remoteVideo stop :" + uid);
            Message message = new Message();
            message.what = MSG_REMOTE_VIDEO_STOP;
            message.arg1 = uid;
            handler.sendMessage(message);
            MetricsEvent.create()
                    .putLabel(MediaEvent.Status.remote_video.isStopped.format("" + uid), true)
                    .postNormal();
        } else if (state == 1 || (state == 2 && reason == 6)) {
            CLog.logInfo(TAG, "remoteVideo start :" + uid);
            Message message = new Message();
            message.what = MSG_REMOTE_VIDEO_START;
            message.arg1 = uid;
            handler.sendMessage(message);
            MetricsEvent.create()
                    .putLabel(MediaEvent.Status.remote_video.isStopped.format("" + uid), false)
                    .postNormal();

            MetricsEvent.create()
                    .putLabel(MediaEvent.Status.remote_video.uid.format("" + uid), uid)
                    .postNormal();
        }

        // As with audio, the raw state, reason and elapsed time are recorded whatever branch ran.
        MetricsEvent.create()
                .putLabel(MediaEvent.Status.remote_video.state.curState.format("" + uid), state)
                .putLabel(MediaEvent.Status.remote_video.state.changeReason.format("" + uid), reason)
                .putLabel(MediaEvent.Status.remote_video.state.elapsed.format("" + uid), elapsed)
                .postNormal();
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        // The renderer frame rate is also pushed into DevSettingInfo, outside the metrics
        // pipeline.
        DevSettingInfo.getInstance().setDisplayFps(stats.rendererOutputFrameRate);

        MetricsEvent.create()
                .putLabel(MediaEvent.Statistics.remote_video.delay.getKey(), stats.delay)
                .putLabel(MediaEvent.Statistics.remote_video.bitrate.getKey(), stats.receivedBitrate)
                .putLabel(MediaEvent.Statistics.remote_video.lossRate.getKey(), stats.packetLossRate)
                .putLabel(MediaEvent.Statistics.remote_video.frozen.duration.getKey(), stats.totalFrozenTime)
                .putLabel(MediaEvent.Statistics.remote_video.frozen.rate.getKey(), stats.frozenRate)
                .putLabel(MediaEvent.Statistics.remote_video.fps.decoder.getKey(), stats.decoderOutputFrameRate)
                .putLabel(MediaEvent.Statistics.remote_video.fps.renderer.getKey(), stats.rendererOutputFrameRate)
                .postStart();
    }

    @Override
    public void onRequestToken() {
        CLog.logInfo(TAG, "onRequestToken  ");
        // The listener receives true here and false in onTokenPrivilegeWillExpire, which is how it
        // tells the two token callbacks apart.
        if (mediaListener != null) {
            mediaListener.onTokenStatusChanged(true);
        }
        MetricsEvent.create()
                .putLabel(MediaEvent.Trace.tokenExpire.getKey(), 0)
                .postEnd();
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        // Each direction of the whole link, of video and of audio gets a rate label and a
        // byte-count label.
        MetricsEvent.create()
                // 下行速率
                .putLabel(MediaEvent.Statistics.flow.link.down.rate.getKey(), stats.rxKBitRate)
                .putLabel(MediaEvent.Statistics.flow.link.down.size.getKey(), stats.rxBytes)
                // 上行速率
                .putLabel(MediaEvent.Statistics.flow.link.up.rate.getKey(), stats.txKBitRate)
                .putLabel(MediaEvent.Statistics.flow.link.up.size.getKey(), stats.txBytes)
                // 视频下行速率
                .putLabel(MediaEvent.Statistics.flow.video.down.rate.getKey(), stats.rxVideoKBitRate)
                .putLabel(MediaEvent.Statistics.flow.video.down.size.getKey(), stats.rxVideoBytes)
                // 视频上行速率
                .putLabel(MediaEvent.Statistics.flow.video.up.rate.getKey(), stats.txVideoKBitRate)
                .putLabel(MediaEvent.Statistics.flow.video.up.size.getKey(), stats.txVideoBytes)
                // 音频下行速率
                .putLabel(MediaEvent.Statistics.flow.audio.down.rate.getKey(), stats.rxAudioKBitRate)
                .putLabel(MediaEvent.Statistics.flow.audio.down.size.getKey(), stats.rxAudioBytes)
                // 音频上行速率
                .putLabel(MediaEvent.Statistics.flow.audio.up.rate.getKey(), stats.txAudioKBitRate)
                .putLabel(MediaEvent.Statistics.flow.audio.up.size.getKey(), stats.txAudioBytes)
                .postStart();
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        CLog.logInfo(TAG, "onTokenPrivilegeWillExpire");
        // Counterpart of onRequestToken: the same listener method, called with false.
        if (mediaListener != null) {
            mediaListener.onTokenStatusChanged(false);
        }
        MetricsEvent.create()
                .putLabel(MediaEvent.Trace.tokenWillExpire.getKey(), 0)
                .postEnd();
    }
    
    @Override
    public void onUserJoined(int uid, int elapsed) {

    }

    @Override
    public void onUserOffline(int uid, int reason) {
        CLog.logInfo(TAG, "onUserOffline " + uid + "," + reason);
    }

    @Override
    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
        CLog.logInfo(TAG, "onVideoSizeChanged :" + width + "," + height);
        if (mediaListener != null) {
            // Exceptions from the listener are caught and logged, so they do not propagate back
            // into the SDK callback.
            try {
                mediaListener.onRemoteVideoSize(uid, width, height, rotation);
            } catch (Exception e) {
                CLog.logInfo(TAG, "onVideoSizeChanged error: " + uid);
            }
        }
    }

    @Override
    public void onWarning(int warn) {
        CLog.logError(TAG, "onWarning: " + warn);
    }

    /**
     * Clears the listener, so listener-guarded callbacks stop reaching it, and drops the handler
     * reference.
     */
    public void release() {
        handler = null;
        mediaListener = null;
    }
}

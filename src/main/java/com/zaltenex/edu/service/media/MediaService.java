/*
 * Wraps one of two live media engine singletons, picked by the platform string in sdkType, and is
 * also the callback object handed to that engine. init must run first to store the context, app id
 * and media flag; enter then builds the engine, joins a channel and reports the join result code
 * to metrics. The control methods forward to the engine only while one exists. Engine callbacks
 * are fanned out to registered listeners, keeping remoteUids and the mutedUids blocklist in step.
 * leave destroys the engine and resets the per-session state.
 */
package com.zaltenex.edu.service.media;

import android.content.Context;

import com.zaltenex.classroom.LiveProperty;
import com.zaltenex.edu.CLog;
import com.zaltenex.edu.app.camera.message.OnCameraPreviewCreateEvent;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.metrics.MetricsEvent;
import com.zaltenex.metrics.event.MediaEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class MediaService extends MediaListenerImpl {
    private static final String TAG = "MediaService";
    private ILiveSDK liveSDK;
    /**
     * A copy-on-write set ignores duplicate listeners, and each dispatch loop below iterates a
     * snapshot, so a listener may add or remove listeners during a callback.
     */
    private Set<MediaListener> listeners = new CopyOnWriteArraySet<>();
    private Context context;
    private String roomId;
    private String userId;
    private String appId;
    /**
     * A uid enters this list in onRemoteVideoRemoved and leaves it in onRemoteVideoMuteChanged;
     * isSubscribed and switchLiveType read it.
     */
    private CopyOnWriteArrayList<Long> remoteUids = new CopyOnWriteArrayList<>();
    /**
     * Refilled by updateRemoteStreams and read by isMuted to drop callbacks for blocked uids.
     */
    private List<Long> mutedUids = new ArrayList<>();
    private boolean running;
    /**
     * Any value other than "aestronlive" selects the second engine in initLiveSDK, so "yylive"
     * gets the same engine as this default.
     */
    private String sdkType = "agoralive";

    private void initLiveSDK() {
        // sdkType must already hold the new platform, which enter sets just before calling this.
        if (isAestronLive()) {
            liveSDK = BigoLiveSDK.getInstance();
        } else {
            liveSDK = AgoraSDK.getInstance();
        }
    }

    private boolean enableMedia;
    private boolean localAudioEnabled;

    /**
     * Whether the local microphone was last switched on.
     */
    public boolean isAudioOn() {
        return localAudioEnabled;
    }

    /**
     * Whether a media engine is set up (after enter, until leave).
     */
    public boolean isVideoEnabled() {
        return liveSDK != null;
    }

    /**
     * The engine toggles between the cameras; callers only call this when the choice changes.
     */
    public void setFrontCamera(boolean front) {
        if (liveSDK != null) {
            liveSDK.switchCamera(front);
        }
    }

    /**
     * Must precede enter, because enter passes these fields straight into the engine's init.
     */
    public void init(Context context, String appId, boolean enableMedia) {
        this.context = context;
        this.appId = appId;
        this.enableMedia = enableMedia;
    }

    public List<Long> getRemoteUids() {
        return remoteUids;
    }

    public boolean isAestronLive() {
        return sdkType.equals("aestronlive");
    }

    public boolean isYyLive() {
        return sdkType.equals("yylive");
    }

    public boolean isMuted(long uid) {
        // The long argument is boxed to Long, so indexOf matches by value.
        return mutedUids.indexOf(uid) != -1;
    }
    public void onResume() {
        // running gates the camera preview events that switchLiveType posts.
        running = true;
        if (liveSDK != null) {
            liveSDK.setPublishVideo(true);
        }
    }

    public void onPause() {
        running = false;
        if (liveSDK != null) {
            liveSDK.setPublishVideo(false);
        }
    }

    public void leave() {
        // Metrics bracket the teardown with zero-valued sequence and size labels.
        MetricsEvent.create().putLabel(MediaEvent.Rpc.leave_request.sequence.getKey(), 0)
                .putLabel(MediaEvent.Rpc.leave_request.packetSize.getKey(), 0)
                .postNormal();
        if (liveSDK != null) {
            liveSDK.destroy();
            liveSDK = null;
        }

        MetricsEvent.create().putLabel(MediaEvent.Rpc.leave_response.sequence.getKey(), 0)
                .putLabel(MediaEvent.Rpc.leave_response.packetSize.getKey(), 0)
                .postNormal();

        // After leave, getRemoteUids returns an empty list and removeListener returns false; the
        // session state is emptied so the service can be entered again.
        remoteUids.clear();
        // The cleared collections are also replaced with fresh instances.
        remoteUids = new CopyOnWriteArrayList<>();
        listeners.clear();
        listeners = new CopyOnWriteArraySet<>();
        running = false;
    }

    public boolean removeListener(MediaListener listener) {
        if (listeners != null) {
            return listeners.remove(listener);
        }

        return false;
    }

    public void stopRemoteVideo(long uid) {
        if (liveSDK != null) {
            liveSDK.removeRemoteRender(uid);
        }
    }

    public boolean isSubscribed(long uid) {
        return remoteUids.indexOf(uid) != -1;
    }

    public void muteLocalVideo() {
        if (liveSDK != null) {
            liveSDK.stopLocalVideo();
        }
    }


    public void setRemoteVideoEnabled(long uid, boolean enabled) {
        if (liveSDK != null) {
            liveSDK.muteRemoteVideo(uid, !enabled);
        }
    }

    public void switchLiveType(String channel, long uid, LiveProperty property) {
        // Runs only when the platform changes: with sdkType "agoralive" and platform "aestronlive"
        // the engine is rebuilt, while an equal platform does nothing.
        if (!sdkType.equals(property.platform)) {

            roomId = channel;
            // Each call removes the uid from remoteUids and notifies listeners with muted=true;
            // the loop walks a snapshot, so removing during iteration is allowed and the list ends
            // empty.
            for (long remote : remoteUids) {
                onRemoteVideoMuteChanged(remote, true);
            }

            // 通知关闭CameraPreview
            if (running) {
                OnCameraPreviewCreateEvent event = new OnCameraPreviewCreateEvent(false);
                event.previewVisible = true;
                EventBus.getDefault().post(event);
            }

            for (MediaListener listener : listeners) {
                listener.onPlatformChanged(property.platform);
            }

            // The old engine is destroyed before the new platform is stored, so the two engines
            // never coexist.
            if (liveSDK != null) {
                liveSDK.destroy();
                liveSDK = null;
            }

            sdkType = property.platform;
            // Reuses the userId stored by the previous enter call.
            enter(channel, userId, uid, property);

            // 通知启动CameraPreview
            if (running) {
                EventBus.getDefault().post(new OnCameraPreviewCreateEvent(true));
            }

        }
    }

    public void setRemoteAudioEnabled(long uid, boolean enabled) {
        if (liveSDK != null) {
            liveSDK.setRemoteAudioEnabled(uid, enabled);
        }
    }

    public void setLocalAudioEnabled(boolean enabled) {
        // The flag is stored even without an engine, so isAudioOn reports the choice regardless.
        localAudioEnabled = enabled;
        if (liveSDK != null) {
            liveSDK.muteLocalAudio(!enabled);
        }
    }


    public void setChannelName(final String channelName) {
        roomId = channelName;
        if (liveSDK != null) {
            liveSDK.renewToken(channelName);
        }
    }

    /**
     * Passing true mutes the uid's remote audio.
     */
    public void setRemoteStreamMuted(long uid, boolean stream) {
        if (liveSDK != null) {
            liveSDK.muteRemoteAudio(uid, stream);
        }
    }


    public void setLocalVideoEnabled(boolean enable) {
        if (liveSDK != null) {
            liveSDK.setPublishVideo(enable);
        }
    }

    public void setRemoteView(IRenderView view, long uid) {
        if (liveSDK != null) {
            liveSDK.setupRemoteVideo(view, uid);
        }
    }

    @Override
    public void onRemoteVideoPlaying(long uid) {
        for (MediaListener listener : listeners) {
            listener.onRemoteVideoPlaying(uid);
        }
    }

    public boolean addListener(MediaListener listener) {
        return listeners.add(listener);
    }

    public void enter(String channel, String uuid, long uid, LiveProperty property) {
        MetricsEvent.create().putLabel(MediaEvent.Rpc.enter_request.packetSize.getKey(), 0)
                .putLabel(MediaEvent.Rpc.enter_request.packetSize.getKey(), 0)
                .postNormal();
        this.roomId = channel;
        this.userId = uuid;
        sdkType = property.platform;

        initLiveSDK();

        // Passing this routes the engine's callbacks into the overrides below.
        liveSDK.init(context, appId, property.appId, property.area, this, enableMedia);
        // The join return code is reported as the response code in the metric that follows.
        int ret = liveSDK.joinChannel(channel, uuid, uid);

        MetricsEvent.create().putLabel(MediaEvent.Rpc.enter_response.packetSize.getKey(), 0)
                .putLabel(MediaEvent.Rpc.enter_request.packetSize.getKey(), 0)
                .putLabel(MediaEvent.Rpc.enter_response.respCode.getKey(), ret)
                .postNormal();
    }

    public void startPublish() {
        if (liveSDK != null) {
            liveSDK.startLocalVideo();
        }
    }

    public void updateRemoteStreams(long[] uids) {
        // A null or empty array leaves the previous blocklist untouched.
        if (uids != null && uids.length > 0) {
            mutedUids.clear();
            String muted = "";
            // 不拉取黑名单的音视频流
            for (long uid : uids) {
                mutedUids.add(uid);
                muted += uid + ",";
                setRemoteStreamMuted(uid, true);
                setRemoteVideoEnabled(uid, false);
                if (remoteUids.indexOf(uid) != -1) {
                    CLog.logInfo(TAG, "stopRemoteAudioVideoStream : " + uid);
                    onRemoteVideoMuteChanged(uid, false);
                }
            }
            if (!StringUtils.isEmpty(muted)) {
                // The substring drops the trailing comma. muted is never empty here, because the
                // loop ran at least once.
                MetricsEvent.create().putLabel(MediaEvent.Status.blackListUids.getKey(), muted.substring(0, muted.length() - 1)).postNormal();
            }
        }
    }

    public void setLocalView(IRenderView view, long uid) {
        if (liveSDK != null) {
            liveSDK.setupLocalVideo(view, uid);
        }
    }

    @Override
    public void onTraceEvent(String account, String who, int status) {
        for (MediaListener listener : listeners) {
            listener.onTraceEvent(account, who, status);
        }
    }

    @Override
    public void onRemoteStats(long uid, int up, int down) {
        for (MediaListener listener : listeners) {
            listener.onRemoteStats(uid, up, down);
        }
        // Stats for uid 0 are also posted as upload/download quality metrics.
        if (uid == 0) {
            MetricsEvent.create()
                    .putLabel(MediaEvent.Statistics.quality.upload.getKey(), up)
                    .putLabel(MediaEvent.Statistics.quality.download.getKey(), down)
                    .postStart();
        }
    }

    @Override
    public void onRemoteVideoRemoved(long uid) {
        // Blocked uids are ignored entirely. Any other uid is added once, and listeners are
        // notified only on that first addition.
        if (isMuted(uid)) {
            return;
        }
        if (remoteUids.indexOf(uid) == -1) {
            remoteUids.add(uid);
            for (MediaListener listener : listeners) {
                listener.onRemoteVideoRemoved(uid);
            }
        }
    }

    @Override
    public void onRemoteVideoMuteChanged(long uid, boolean muted) {
        // Listeners hear about the change only when the uid was tracked, and the uid is removed by
        // index.
        int index = remoteUids.indexOf(uid);
        if (index != -1) {
            remoteUids.remove(index);
            for (MediaListener listener : listeners) {
                listener.onRemoteVideoMuteChanged(uid, muted);
            }
        }
    }

    @Override
    public void onError(int error) {
        for (MediaListener listener : listeners) {
            listener.onError(error);
        }
    }

    @Override
    public void onTokenStatusChanged(boolean isEnable) {
        for (MediaListener listener : listeners) {
            listener.onTokenStatusChanged(isEnable);
        }
    }

    @Override
    public void onRemoteVideoSize(long uid, int width, int height, int rotation) {
        for (MediaListener listener : listeners) {
            listener.onRemoteVideoSize(uid, width, height, rotation);
        }

        // Each metric key is formatted with the uid's decimal string, giving separate resolution
        // and rotation entries per remote user.
        MetricsEvent.create().putLabel(MediaEvent.Status.remote_video.resolution.width.format("" + uid), width)
                .putLabel(MediaEvent.Status.remote_video.resolution.height.format("" + uid), height)
                .putLabel(MediaEvent.Status.remote_video.rotation.format("" + uid), rotation)
                .postNormal();
    }
}

package sg.bigo.opensdk.api.impl;

import com.ralbevan.mobile.mediasdk.YYMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import sg.bigo.opensdk.api.IAudioFrameObserver;
import sg.bigo.opensdk.api.IAudioManagerEx;
import sg.bigo.opensdk.api.IChannelCallback;
import sg.bigo.opensdk.utils.Log;

import app.audio.engine.AudioEngineWrapper;

/**
 * Control audio in channel: recording, playback, effects and remote mute state.<br>
 */
public class AudioManager implements IAudioManagerEx {
    public static final String TAG = Constants.classTag(AudioManager.class);
    public AVContext mAVContext;
    public boolean mute;
    /**
     * mMutedSids holds ids passed to setRemoteMuted and the local uid from setRecordingEnabled;
     * pushMutedList does not read it.
     */
    public final Set<Long> mMutedSids = new HashSet<>();
    /**
     * Keyed by sid, then uid to muted flag, as last reported by the server; every uid in it is
     * pushed as muted, whatever its flag.
     */
    public final Map<Long, Map<Long, Boolean>> mRemoteMuteStatus = new HashMap<>();

    public AudioManager(AVContext avContext) {
        mAVContext = avContext;
        // Registers for channel callbacks so state is cleared on leaving the channel.
        mAVContext.getChannelManager().addCallback(mIChannelCallback);
    }

    private void resetState() {
        mute = false;
        mRemoteMuteStatus.clear();
        mMutedSids.clear();
    }

    // Control local recording device
    @Override
    public void setRecordingEnabled(boolean enable) {
        if (enable) {
            // The local uid is added when recording is enabled, which is the reverse of
            // setRemoteMuted's add-on-mute.
            mMutedSids.add(mAVContext.getSomeManager().uid);
        } else {
            mMutedSids.remove(mAVContext.getSomeManager().uid);
        }
        mAVContext.getSomeService().setRecordingEnabled(enable);
        pushMutedList();
    }

    @Override
    public int setMicVolume(double level) {
        return mAVContext.getSomeService().setMicVolume(level);
    }

    @Override
    public boolean isMuted() {
        // Returns isRecording(), so the result is true while recording.
        return mAVContext.getSomeService().isRecording();
    }

    // Control playback
    @Override
    public void setPlaybackVolume(int level) {
        mAVContext.getSomeService().setPlaybackVolume(level);
    }

    @Override
    public void setSpeakerVolume(int volume) {
        mAVContext.getSomeService().setSpeakerVolume(volume);
    }

    @Override
    public void setSpeakerphone(boolean enableSpeaker) {
        mAVContext.getSomeService().setSpeakerphone(enableSpeaker);
    }

    @Override
    public boolean isSpeakerOn() {
        return mAVContext.getSomeService().isSpeakerOn();
    }

    // Play and mix sound effects
    @Override
    public int playEffectWithVolume(int id, int volume) {
        return mAVContext.getSomeService().playEffectWithVolume(id, volume);
    }

    @Override
    public void configureEffect(int id, int position, boolean checked) {
        mAVContext.getSomeService().configureEffect(id, position, checked);
    }

    @Override
    public void setEffectMode(int mode) {
        mAVContext.getSomeService().setEffectMode(mode);
    }

    @Override
    public int setEffectParams(int id, int volume) {
        return mAVContext.getSomeService().setEffectParams(id, volume);
    }

    @Override
    public int seekEffect(int id, int volume) {
        return mAVContext.getSomeService().seekEffect(id, volume);
    }

    @Override
    public int getEffectDuration(int id) {
        return mAVContext.getSomeService().getEffectDuration(id);
    }

    @Override
    public int getEffectCount(int id) {
        return mAVContext.getSomeService().getEffectCount(id);
    }

    @Override
    public int getEffectState(int id) {
        return mAVContext.getSomeService().getEffectState(id);
    }

    @Override
    public void resetMixer() {
        mAVContext.getSomeService().stopAudioMixing();
    }

    @Override
    public void resetAudioDevice() {
        mAVContext.getSomeService().disableAudio();
    }

    @Override
    public void setExtraInfo(Map<Integer, Integer> info) {
        mAVContext.getSomeService().setExtraInfo(info);
    }

    @Override
    public int setAudioFrameObserver(IAudioFrameObserver callback) {
        return mAVContext.getSomeService().setAudioFrameObserver(callback);
    }

    @Override
    public void setAudioMode(int mode) {
        mAVContext.getSomeService().setAudioMode(mode);
    }

    @Override
    public void setMuteAll(boolean mute) {
        mAVContext.getSomeService().setMuteAll(mute);
    }

    @Override
    public void setAudioRouting(boolean audioRouting) {
        mAVContext.getSomeService().setAudioRouting(audioRouting);
        mAVContext.getCallbackWrapper().onAudioRoutingChanged(audioRouting);
    }

    @Override
    public int setLoopback(boolean enable) {
        return mAVContext.getSomeService().setLoopback(enable);
    }


    @Override
    public int subscribeUser(long sid) {
        return mAVContext.getSomeService().subscribeUser(sid);
    }

    @Override
    public void enableAudioDump(boolean enable) {
        mAVContext.getSomeService().enableAudioDump(enable);
    }

    @Override
    public void enableAudioPublish(boolean enable) {
        mAVContext.getSomeService().enableAudioPublish(enable);
    }

    @Override
    public void enableEarback(boolean enable) {
        mAVContext.getSomeService().enableEarback(enable);
    }

    @Override
    public void setEchoCancel(boolean echoCancel) {
        // Stores echoCancel in the mute field; while it is true, pushMutedList sends only the
        // local uid.
        mute = echoCancel;
        mAVContext.getSomeService().setEchoCancel(echoCancel);
        pushMutedList();
    }

    @Override
    public void setEffectLoopCount(int soundId, int loopCount) {
        mAVContext.getSomeService().setEffectLoopCount(soundId, loopCount);
    }

    @Override
    public YYMedia getYYMedia() {
        return ((AudioEngineWrapper) mAVContext.getSomeService()).engine.yyMedia;
    }

    /**
     * Callback from media SDK for notifying the latest remote mute status
     *
     * @param sid the notified sid
     * @param status {uid, isMuted} map
     */
    @Override
    public void updateRemoteMuteStatus(long sid, final Map<Long, Boolean> status) {
        Log.info(TAG, "onServerMutedStatusUpdate, sid: " + sid +
                ", remoteMuteStatus: " + status);
        final Map<Long, Boolean> oldStatus = mRemoteMuteStatus.get(sid);
        for (Map.Entry<Long, Boolean> entry : status.entrySet()) {
            // With no earlier map for this sid, every entry counts as changed and fires a
            // callback.
            Boolean old = oldStatus != null ? oldStatus.get(entry.getKey()) : null;
            Boolean changed = entry.getValue();
            if (old == null || !old.equals(changed)){
                mAVContext.getCallbackWrapper().onRemoteMuteChanged(entry.getKey(), changed);
            }
        }
        // Replaces the sid's whole map, so uids missing from the new status are dropped without a
        // callback.
        mRemoteMuteStatus.put(sid, status);
        pushMutedList();
    }

    /**
     * Mute or unmute the remote audio stream of the given sid
     */
    @Override
    public void setRemoteMuted(long sid, boolean mute) {
        if (mute) {
            mMutedSids.add(sid);
        } else {
            mMutedSids.remove(sid);
        }
        mAVContext.getSomeService().muteRemoteAudio(sid, mute);
        pushMutedList();
    }

    /**
     * push the local uid when muted, otherwise the server muted uids,
     * to media engine
     */
    private void pushMutedList() {
        // With mute set, only the local uid is sent and the server-reported list is ignored.
        if (mute) {
            long[] all = new long[1];
            all[0] = mAVContext.getSomeManager().uid;
            mAVContext.getSomeService().muteRemoteStreams(all);
        } else {
            ArrayList<Long> allUids = new ArrayList<>();
            // Collects every uid from all sids, whatever its Boolean value; a uid listed under two
            // sids is sent twice.
            for (Map<Long, Boolean> serverMuted : mRemoteMuteStatus.values()) {
                for (Map.Entry<Long, Boolean> entry : serverMuted.entrySet()) {
                    allUids.add(entry.getKey());
                }
            }
            int count = allUids.size();
            long[] all= new long[count];
            for(int i = 0 ; i < count; i++){
                all[i] = allUids.get(i);
            }
            mAVContext.getSomeService().muteRemoteStreams(all);
        }
    }

    public IChannelCallback mIChannelCallback = new IChannelCallback.Simple() {
        @Override
        public void onUserChanged(long myUid, long myAnchor) {
            super.onUserChanged(myUid, myAnchor);
        }

        @Override
        public void onLeft() {
            // Leaving the channel clears mute and both stores, but pushes nothing to the engine.
            resetState();
        }
    };

}

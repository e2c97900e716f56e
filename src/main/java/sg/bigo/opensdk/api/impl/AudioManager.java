/*
 * Forwards audio controls to the audio service and keeps three pieces of mute state: the
 * all-remote flag mute, the locally muted ids in mMutedSids, and the server-reported mute maps per
 * sid. After each change to mute state, pushMutedList rebuilds the uid array sent through
 * setSeatUids. All state is cleared when the channel callback reports that the user left.
 */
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
    /**
     * Set only by muteAllRemoteAudioStreams; when true, pushMutedList sends just the local uid.
     */
    public boolean mute;
    /**
     * mMutedSids holds ids passed to muteRemoteAudioStream and the local uid from muteLocalAudioStream;
     * pushMutedList does not read it.
     */
    public final Set<Long> mMutedSids = new HashSet<>();
    /**
     * Maps sid to a map of uid to muted flag. Each updateRemoteMuteStates call replaces the entry
     * for its sid with the caller's map.
     */
    public final Map<Long, Map<Long, Boolean>> mRemoteMuteStatus = new HashMap<>();

    /**
     * Field initializers run before the constructor body, so mIChannelCallback is already set when
     * it is registered here.
     */
    public AudioManager(AVContext avContext) {
        mAVContext = avContext;
        mAVContext.getChannelManager().addChannelCallback(mIChannelCallback);
    }

    private void resetState() {
        mute = false;
        mRemoteMuteStatus.clear();
        mMutedSids.clear();
    }

    // Control local recording device
    @Override
    public void muteLocalAudioStream(boolean enable) {
        // The local uid is the user session's endTime, which isMuted and pushMutedList also use.
        // Adding it twice is harmless, since the set keeps one copy.
        if (enable) {
            // The local uid is added when muted, matching
            // muteRemoteAudioStream's add-on-mute.
            mMutedSids.add(mAVContext.getUserSession().endTime);
        } else {
            mMutedSids.remove(mAVContext.getUserSession().endTime);
        }
        mAVContext.getAudioService().muteLocalAudioStream(enable);
        // pushMutedList does not read mMutedSids, so the array it sends depends only on mute and
        // mRemoteMuteStatus.
        pushMutedList();
    }

    @Override
    public int setPlaybackVolume(double level) {
        return mAVContext.getAudioService().setLocalVoicePitch(level);
    }

    @Override
    public boolean isMuted() {
        // True after muteLocalAudioStream(true), which adds the local uid to mMutedSids.
        return mMutedSids.contains(mAVContext.getUserSession().endTime);
    }

    // Control playback
    @Override
    public void setVoiceChanger(int level) {
        mAVContext.getAudioService().setInEarMonitoringVolume(level);
    }

    @Override
    public void setSpatialPosition(int volume) {
        mAVContext.getAudioService().setMicVolume(volume);
    }

    @Override
    public void setEarMonitoring(boolean enableSpeaker) {
        mAVContext.getAudioService().enableInEarMonitoring(enableSpeaker);
    }

    @Override
    public boolean isSpeakerOn() {
        return mAVContext.getAudioService().isSpeakerOn();
    }

    // Play and mix sound effects
    @Override
    public int setVoiceParam(int id, int volume) {
        return mAVContext.getAudioService().setLocalVoiceEqualization(id, volume);
    }

    @Override
    public void setAudioProfile(int id, int position, boolean checked) {
        mAVContext.getAudioService().enableAudioVolumeIndication(id, position, checked);
    }

    @Override
    public void setEchoType(int mode) {
        mAVContext.getAudioService().setVolumeLevel(mode);
    }

    @Override
    public int setPlaybackParam(int id, int volume) {
        return mAVContext.getAudioService().setAudioProfile(id, volume);
    }

    @Override
    public int setReverbParam(int id, int volume) {
        return mAVContext.getAudioService().setLocalVoiceReverb(id, volume);
    }

    @Override
    public int setMicVolume(int id) {
        return mAVContext.getAudioService().setLocalVoiceEqualizerPreset(id);
    }

    @Override
    public int setReverbType(int id) {
        return mAVContext.getAudioService().setLocalVoiceReverbPreset(id);
    }

    @Override
    public int setAudioRoute(int id) {
        return mAVContext.getAudioService().setLocalVoiceChanger(id);
    }

    @Override
    public void resetMixer() {
        mAVContext.getAudioService().stopRecord();
    }

    @Override
    public void resetAudioDevice() {
        mAVContext.getAudioService().startRecord();
    }

    @Override
    public void setEqParams(Map<Integer, Integer> info) {
        mAVContext.getAudioService().setMediaConfigs(info);
    }

    @Override
    public int registerAudioFrameObserver(IAudioFrameObserver callback) {
        return mAVContext.getAudioService().setAudioFrameObserver(callback);
    }

    @Override
    public void setAudioQuality(int mode) {
        mAVContext.getAudioService().setAudioQuality(mode);
    }

    @Override
    public void enableEchoCancellation(boolean mute) {
        mAVContext.getAudioService().setMuteAll(mute);
    }

    /**
     * After forwarding, the callback wrapper is told the new state with the same flag.
     */
    @Override
    public void enableLocalAudio(boolean audioRouting) {
        mAVContext.getAudioService().enableLocalAudio(audioRouting);
        mAVContext.getCallbackWrapper().onLocalAudioStateChanged(audioRouting);
    }

    @Override
    public int enableNoiseSuppression(boolean enable) {
        return mAVContext.getAudioService().setDefaultAudioRouteToSpeakerphone(enable);
    }


    @Override
    public int setActiveUser(long sid) {
        return mAVContext.getAudioService().subscribeUser(sid);
    }

    @Override
    public void enableAudioMixing(boolean enable) {
        mAVContext.getAudioService().enableLocalAudioPlayer(enable);
    }

    @Override
    public void enableSpeakerphone(boolean enable) {
        mAVContext.getAudioService().setUseCallMode(enable);
    }

    @Override
    public void setDefaultAudioRouteToSpeakerphone(boolean enable) {
        mAVContext.getAudioService().setDefaultMuteAllRemoteAudioStreams(enable);
    }

    @Override
    public void muteAllRemoteAudioStreams(boolean echoCancel) {
        mute = echoCancel;
        mAVContext.getAudioService().muteAllRemoteAudioStreams(echoCancel);
        pushMutedList();
    }

    @Override
    public void setEqBandGain(int soundId, int loopCount) {
        mAVContext.getAudioService().setInEarMonitoringVolumeRange(soundId, loopCount);
    }

    /**
     * Reaches into the engine wrapper, so the audio service must be an AudioEngineWrapper, or the
     * cast throws ClassCastException.
     */
    @Override
    public YYMedia getYYMedia() {
        return ((AudioEngineWrapper) mAVContext.getAudioService()).engine.mediaEngine;
    }

    /**
     * Callback from media SDK for notifying the latest remote mute status
     *
     * @param sid the notified sid
     * @param status {uid, isMuted} map
     */
    @Override
    public void updateRemoteMuteStates(long sid, final Map<Long, Boolean> status) {
        Log.info(TAG, "onServerMutedStatusUpdate, sid: " + sid +
                ", remoteMuteStatus: " + status);
        // Changes are found per uid within the same sid. Example: old {5:true}, new {5:true,
        // 7:false} fires onUserFlagChanged only for uid 7 with false. A uid missing from the new
        // map gets no callback.
        final Map<Long, Boolean> oldStatus = mRemoteMuteStatus.get(sid);
        for (Map.Entry<Long, Boolean> entry : status.entrySet()) {
            Boolean old = oldStatus != null ? oldStatus.get(entry.getKey()) : null;
            Boolean changed = entry.getValue();
            if (old == null || !old.equals(changed)){
                mAVContext.getCallbackWrapper().onUserFlagChanged(entry.getKey(), changed);
            }
        }
        mRemoteMuteStatus.put(sid, status);
        pushMutedList();
    }

    /**
     * Mute or unmute the remote audio stream of the given sid
     */
    @Override
    public void muteRemoteAudioStream(long sid, boolean mute) {
        if (mute) {
            mMutedSids.add(sid);
        } else {
            mMutedSids.remove(sid);
        }
        mAVContext.getAudioService().muteRemoteAudio(sid, mute);
        pushMutedList();
    }

    /**
     * push the local uid when muted, otherwise the server muted uids,
     * to media engine
     */
    private void pushMutedList() {
        // Example: with mute false and status {sidA:{5:true, 7:false}, sidB:{5:true}}, the array
        // has 3 entries, 5 twice and 7 once. Uids are included whatever their Boolean value, and
        // duplicates across sids are kept. The order follows HashMap iteration.
        if (mute) {
            long[] all = new long[1];
            all[0] = mAVContext.getUserSession().endTime;
            mAVContext.getAudioService().setSeatUids(all);
        } else {
            ArrayList<Long> allUids = new ArrayList<>();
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
            mAVContext.getAudioService().setSeatUids(all);
        }
    }

    /**
     * onUserChanged only defers to the default, and onLeft clears all mute state, so a new channel
     * starts with nothing muted in this class.
     */
    public IChannelCallback mIChannelCallback = new IChannelCallback.Simple() {
        @Override
        public void onUserChanged(long myUid, long myAnchor) {
            super.onUserChanged(myUid, myAnchor);
        }

        @Override
        public void onLeft() {
            resetState();
        }
    };

}

/*
 * Declares control of audio capture, playback and processing: muting of local and remote streams,
 * speaker and route selection, volume, equaliser, reverb, voice changing and echo and noise
 * handling. It also allows registering an observer for audio frames. Several methods mirror
 * IAVEngine methods but differ in return type.
 */
package sg.bigo.opensdk.api;

import java.util.Map;

public interface IAudioManager {
    /**
     * 暂停/恢复
     * @param uid 用户 ID
     * @param muted true or false
     */
    void muteRemoteAudioStream(long uid, boolean muted);

    /**
     * 改变播放软件上的扬声器的音量
     * @param volume 扬声器的音量
     * @return 返回0代表正常（不影响功能）
     */
    int setPlaybackVolume(double volume);

    /**
     * Returns an int, while IAVEngine.setReverbType returns void.
     */
    int setReverbType(int type);

    void setVoiceChanger(int type);

    /**
     * 检查麦克风是否静音
     * @return true 代表禁音
     */
    boolean isMuted();

    int setActiveUser(long uid);

    void resetMixer();

    void resetAudioDevice();

    int setMicVolume(int volume);

    /**
     * Sets one band; setEqParams sets several in one call.
     */
    void setEqBandGain(int eqIndex, int gainIndex);

    void setEarMonitoring(boolean enable);

    void muteLocalAudioStream(boolean muted);

    void muteAllRemoteAudioStreams(boolean muted);

    void enableSpeakerphone(boolean enabled);

    void setSpatialPosition(int location);

    /*
    * 扬声器是否打开
    * */
    boolean isSpeakerOn();

    void enableAudioMixing(boolean enabled);

    void setAudioQuality(int quality);

    void setDefaultAudioRouteToSpeakerphone(boolean enabled);

    void enableLocalAudio(boolean enabled);

    /**
     * final on an interface parameter does not bind implementations, which may declare these
     * parameters non-final.
     */
    void setEchoType(final int echoType);

    void enableEchoCancellation(final boolean enable);

    void setAudioProfile(final int profile, final int scenario, final boolean enable);

    int enableNoiseSuppression(final boolean enable);

    int setAudioRoute(final int type);

    /**
     * Keys in a Map are unique, so each key carries at most one gain per call.
     */
    void setEqParams(Map<Integer, Integer> eqParams);

    int setReverbParam(int key, int value);

    int setVoiceParam(int type, int value);

    int setPlaybackParam(int type, int value);

    int registerAudioFrameObserver(IAudioFrameObserver observer);
}

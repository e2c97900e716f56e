package app.audio.engine;

import java.nio.ByteBuffer;
import java.util.List;

import sg.bigo.opensdk.api.callback.BigoMediaSideCallback;
import sg.bigo.opensdk.rtm.IpInfo;
import app.stats.session.JoinRequest;
import app.stats.session.PkRequest;

/**
 * Lifecycle and stream-control methods shared by the audio and video services.
 */
public interface BaseService {
    boolean isUsable();

    boolean isReady();

    /**
     * Returns whether the request was handled; EmptyVideoService always returns false.
     */
    boolean handleEvent(JoinRequest request);

    void initialize();

    void stop();

    void dispose();

    void pause();

    void setMaxBitrate(int maxBitrate);

    void setAudioSampleRate(int sampleRate);

    void setChannelProfile(int channelProfile);

    /**
     * Volume and mute are keyed by remote uid; mode is passed through unchanged.
     */
    void setUserVolume(long uid, int volume);

    void setUserMuted(long uid, boolean muted, int mode);

    void updateIpList(long uid, List<IpInfo> list);

    void setMediaSideCallback(BigoMediaSideCallback cb);

    void setEventHandler(PkRequest handler);

    void setAudioMuteListener(MuteListener listener);

    void pushAudioData(ByteBuffer data);

}

/*
 * Declares the calls shared by the audio and video services. These cover binding, joining a
 * channel, starting and stopping PK sessions, stop, pause and dispose, client role and id
 * settings, and the mute-change and media side info callbacks. AudioService and VideoService both
 * extend it, so a method added here must be implemented by every service of either kind.
 */
package app.audio.engine;

import java.nio.ByteBuffer;
import java.util.List;

import sg.bigo.opensdk.api.callback.BigoMediaSideCallback;
import sg.bigo.opensdk.rtm.IpInfo;
import app.stats.session.JoinRequest;
import app.stats.session.PkRequest;

public interface BaseService {
    boolean bindService();

    boolean isInChannel();

    boolean joinChannel(JoinRequest request);

    void stopPk();

    void stop();

    void dispose();

    void pause();

    void markClientRole(int role);

    void setStatId(int statId);

    void setAppId(int appId);

    /**
     * Both are keyed by remote uid; micNum is passed through unchanged.
     */
    void queryChannelUserList(long uid, int pageIdx);

    void enableMic(long uid, boolean enable, int micNum);

    void updateIpList(long uid, List<IpInfo> list);

    void setMediaSideCallback(BigoMediaSideCallback cb);

    void startPk(PkRequest request);

    void setAudioMuteListener(MuteListener listener);

    void sendMediaSideInfo(ByteBuffer data);

}

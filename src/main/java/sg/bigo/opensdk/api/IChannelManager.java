/*
 * Declares channel session control on top of IChannelPrivacyCtrl: joining by uid, by user account,
 * by key or into a PK channel, plus leaving, roles, tokens, priority users and transcoding. Every
 * join except joinChannelWithKey reports through a non-null JoinChannelCallback;
 * joinChannelWithKey returns an int instead.
 */
package sg.bigo.opensdk.api;

import java.util.List;

import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.callback.JoinChannelCallback;
import sg.bigo.opensdk.api.callback.OnChannelUsersCallback;
import sg.bigo.opensdk.api.callback.OnSetPriorityUidListCallback;
import sg.bigo.opensdk.api.struct.LiveTranscoding;

public interface IChannelManager extends IChannelPrivacyCtrl {
    void renewToken(String channelName, boolean enabled, int value);

    /**
     * uid precedes signalingInfo here; joinPkChannel puts them the other way round.
     */
    void joinChannelWithUid(String channelName, String token, long uid, String signalingInfo, @NonNull JoinChannelCallback joinChannelCallback);

    void joinPkChannel(String channelName, String token, String signalingInfo, long uid, @NonNull JoinChannelCallback joinChannelCallback);

    void onNoop(String channelName, String key, String value);

    void joinChannelWithUserAccount(String channelName, String token, String info, String userAccount, @NonNull JoinChannelCallback joinChannelCallback);

    /**
     * IAVEngine.setPriorityUidList has the same parameters but names the list priorityUids.
     */
    void setPriorityUidList(String channelName, String token, long userId, List<Long> streamIds, @NonNull OnSetPriorityUidListCallback streamIdsListCallback);

    void getChannelUsers(int type, @NonNull OnChannelUsersCallback usersCallback);

    void renewChannelKey();

    /**
     * Returns an int, while renewChannelKey takes no key and returns void.
     */
    int setChannelKey(String channelKey);

    int getChannelState();

    void leaveChannel();

    void leaveChannel2();

    /**
     * IAVEngine.setClientRole takes the same single int but names it role.
     */
    void setClientRole(int handUp);

    /**
     * 连麦申请
     */
    void stopLiveTranscoding3();

    /**
     * 取消连麦申请
     */
    void correctClientRole(int type);

    /**
     * Its String parameter is named uid, unlike the long uid used by the other joins, and the
     * result comes back as a returned int.
     */
    int joinChannelWithKey(String uid);

    int setLiveTranscoding2(LiveTranscoding liveTranscoding2);

}

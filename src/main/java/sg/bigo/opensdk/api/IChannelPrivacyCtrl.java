/*
 * Declares channel privacy operations keyed by an int type and a channel name, each reporting its
 * outcome through a RoomOperateCallback as onSuccess or an int failure code. setRoomGroups alone
 * takes no channel name, and its two uid sets sit before and after the type.
 */
package sg.bigo.opensdk.api;

import java.util.Set;

import sg.bigo.opensdk.api.callback.RoomOperateCallback;

public interface IChannelPrivacyCtrl {
    void setChannelPrivacy(int type, String channelName, int value, RoomOperateCallback callback);

    void setChannelPrivacyUsers(int type, String channelName, Set<Long> uids, int value, RoomOperateCallback callback);

    void setChannelPrivacyLists(int type, String channelName, Set<Long> firstUids, Set<Long> secondUids, RoomOperateCallback callback);

    void setChannelPrivacyUids(int type, String channelName, Set<Long> uids, RoomOperateCallback callback);

    void setRoomGroups(Set<Long> firstUids, int type, Set<Long> secondUids, RoomOperateCallback callback);

    void removeChannelPrivacyUsers(int type, String channelName, Set<Long> firstUids, Set<Long> secondUids, RoomOperateCallback callback);
}

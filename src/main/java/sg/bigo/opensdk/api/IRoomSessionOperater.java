/*
 * Operates on the current room session: leaving, setting the role, sending a typed message between
 * two ids, and a group of room limit and user list calls. Those limit and user calls have the same
 * parameter lists as the IChannelPrivacyCtrl methods, and each reports its outcome through a
 * RoomOperateCallback.
 */
package sg.bigo.opensdk.api;

import java.util.Set;

import sg.bigo.opensdk.api.callback.RoomOperateCallback;

public interface IRoomSessionOperater {
    void leaveRoom();

    void setRoomRole(int role);

    void sendRoomMessage(int type, long firstId, long secondId, String content);

    void setRoomLimit(int type, String channelName, int value, RoomOperateCallback callback);

    void setRoomUserLimit(int type, String channelName, Set<Long> uids, int value, RoomOperateCallback callback);

    void setRoomUserLists(int type, String channelName, Set<Long> firstUids, Set<Long> secondUids, RoomOperateCallback callback);

    void setRoomUsers(int type, String channelName, Set<Long> uids, RoomOperateCallback callback);

    void setRoomGroups(Set<Long> firstUids, int type, Set<Long> secondUids, RoomOperateCallback callback);

    void removeRoomUsers(int type, String channelName, Set<Long> firstUids, Set<Long> secondUids, RoomOperateCallback callback);
}

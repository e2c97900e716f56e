/*
 * Updates a channel's mic users from maps keyed by uid or by short mic order, and sets the mic
 * order and mic mode and reads per-uid mic info as text.
 */
package sg.bigo.opensdk.api;

import java.util.Map;

import sg.bigo.opensdk.api.struct.ChannelMicUser;

import app.room.proto.MicOrderUserInfo;

public interface IUserMicConnector {
    /**
     * Interface fields are implicitly public static final, so these ints 0, 1 and 2 are
     * compile-time constants inlined into callers.
     */
    int MODE_FIRST = 0;
    int MODE_SECOND = 1;
    int MODE_THIRD = 2;

    void updateMicUsers(int type, long first, long second, long third, long fourth, Map<Long, ChannelMicUser> micUsers);

    void updateMicUserList(int type, long first, long second, Map<Long, ChannelMicUser> micUsers);

    void updateMicStatus(String status, long first, long second, Map<Short, MicOrderUserInfo> micOrders);

    void setMicOrder(long[] uids, int order);

    void setMicMode(int mode);

    String getMicInfo(long uid);
}

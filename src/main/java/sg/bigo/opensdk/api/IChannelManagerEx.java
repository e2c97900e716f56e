/*
 * Extends the channel manager with a map of current mic users and its update and clear operations,
 * registration of IChannelCallback listeners, release, and user and proxy queries.
 */
package sg.bigo.opensdk.api;

import java.util.Map;

import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.struct.ChannelMicUser;

public interface IChannelManagerEx extends IChannelManager {

    /**
     * Never null; mic users are keyed by a Long user id, so each user appears at most once.
     */
    @NonNull Map<Long, ChannelMicUser> getMicUsers();
    void clearMicUsers();

    void release();

    /**
     * Takes a non-null map keyed the same way as the one getMicUsers returns.
     */
    void updateMicUsers(long userId, @NonNull Map<Long, ChannelMicUser> users);

    /**
     * Listeners come in add/remove pairs, and removeChannelCallback takes the same instance that
     * was added.
     */
    void addChannelCallback(IChannelCallback callback);

    void removeChannelCallback(IChannelCallback callback);

    void queryProxyAddress(long userId, long flags);

    void setChannelMode(int type);

    void onConnectStateChanged(int user, int mute);

    /**
     * Both this query and queryUserInfos take a long[] of user ids.
     */
    void queryUsers(long[] userList);

    void queryUserInfos(long[] userList);
}

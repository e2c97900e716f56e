/*
 * Declares channel membership events: the local join and leave, other users joining or changing,
 * and mic users being added or removed. Simple provides empty versions of all of them.
 */
package sg.bigo.opensdk.api;

import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.struct.ChannelMicUser;

public interface IChannelCallback {

    void onJoined();

    /**
     * flags is a long, wider than the int codes used in AVEngineConstant.
     */
    void onUserChanged(long userId, long flags);

    void onMicUserAdded(@NonNull ChannelMicUser micUser);

    void onUserJoin(long userUid);

    void onMicUserRemoved(@NonNull ChannelMicUser micUser);

    void onLeft();

    class Simple implements IChannelCallback {

        @Override
        public void onJoined() {
        }

        @Override
        public void onUserChanged(long userId, long flags) {
        }

        @Override
        public void onMicUserAdded(ChannelMicUser micUser) {
        }

        @Override
        public void onUserJoin(long userUid) {
        }

        @Override
        public void onMicUserRemoved(ChannelMicUser micUser) {
        }

        @Override
        public void onLeft() {
        }
    }
}

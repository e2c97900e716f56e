/*
 * Tracks which users are on the mic for the main channel sid and for an optional sub sid, and
 * tells registered IChannelCallback listeners about sid changes, mic users appearing or leaving,
 * and leaving the channel. onMicUserUpdate replaces the stored map for a sid and compares it with
 * the previous one, raising removals before additions. The local user, matched by the session's
 * endTime, still produces listener events but no calls on the context's callback wrapper.
 * leaveChannel resets all state.
 */
package sg.bigo.opensdk.api.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.debug.DebugLog2;
import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.IChannelCallback;
import sg.bigo.opensdk.api.struct.ChannelMicUser;
import sg.bigo.opensdk.utils.Log;

public class ChannelUserManager {
    public static final String TAG = Constants.classTag(ChannelUserManager.class);
    @NonNull
    public final IAVContext avContext;
    @NonNull
    public final Set<IChannelCallback> callbacks = new HashSet<>();
    /**
     * Holds one mic map per tracked sid, keyed by uid; the map passed to onMicUserUpdate is stored
     * itself, not copied.
     */
    @NonNull
    public final Map<Long, Map<Long, ChannelMicUser>> micUsersBySid = new HashMap<>();
    public long subSid;
    public long mainSid;

    public ChannelUserManager(@NonNull IAVContext avContext) {
        this.avContext = avContext;
    }

    public void addCallback(IChannelCallback callback) {
        // Null is ignored, and the set drops a repeated registration of the same callback.
        if (callback != null) {
            this.callbacks.add(callback);
        }
    }

    public void removeCallback(IChannelCallback callback) {
        this.callbacks.remove(callback);
    }

    public void updateMainSid(long sid, long channelSeqId) {
        this.mainSid = sid;
        for (IChannelCallback callback : this.callbacks) {
            callback.onUserChanged(sid, channelSeqId);
        }
    }

    public void updateSubSid(long subSid) {
        this.subSid = subSid;
        for (IChannelCallback callback : this.callbacks) {
            callback.onUserJoin(subSid);
        }
    }

    public void onMicUserUpdate(long sid, Map<Long, ChannelMicUser> currentMicUsers) {
        DebugLog2.debug(TAG, "onMicUserUpdate, sid: " + sid + ", currentMicUsers: " + currentMicUsers);
        // Updates for any sid other than the current main or sub sid are logged and dropped; while
        // both are still 0 after clearState, only sid 0 would be accepted.
        if (sid == this.mainSid || sid == this.subSid) {
            Map<Long, ChannelMicUser> pre = this.micUsersBySid.get(Long.valueOf(sid));
            if (pre == null) {
                pre = new HashMap<>();
            }
            this.micUsersBySid.put(Long.valueOf(sid), currentMicUsers);
            // Example: a previous set {1,2} and a current set {2,3} give a removal for 1 and then
            // a join for 3, while 2 raises nothing even if its fields changed.
            for (Map.Entry<Long, ChannelMicUser> entry : pre.entrySet()) {
                if (!currentMicUsers.containsKey(entry.getKey())) {
                    handleUserOffline(entry.getValue());
                }
            }
            for (Map.Entry<Long, ChannelMicUser> entry2 : currentMicUsers.entrySet()) {
                if (!pre.containsKey(entry2.getKey())) {
                    handleUserJoined(entry2.getValue());
                }
            }
            return;
        }
        Log.error(TAG, "can not update mic info for invalid sid: " + sid);
    }

    private void handleUserOffline(@NonNull ChannelMicUser user) {
        DebugLog2.debug(TAG, "handleUserOffline: " + user);
        notifyUserOffline(user);
        if (user.uid != this.avContext.getUserSession().endTime) {
            this.avContext.getCallbackWrapper().onMicUserFlag(user, 0);
        }
    }

    private void handleUserJoined(@NonNull ChannelMicUser user) {
        DebugLog2.debug(TAG, "handleUserJoined: " + user);
        notifyUserJoined(user);
        if (user.uid != this.avContext.getUserSession().endTime) {
            this.avContext.getCallbackWrapper().onMicUserStatus(user, this.avContext.getStatisticsManager().getReportInterval());
        }
    }

    private void notifyUserJoined(ChannelMicUser user) {
        for (IChannelCallback callback : this.callbacks) {
            callback.onMicUserAdded(user);
        }
    }

    private void notifyUserOffline(ChannelMicUser user) {
        for (IChannelCallback callback : this.callbacks) {
            callback.onMicUserRemoved(user);
        }
    }

    public void leaveChannel() {
        for (IChannelCallback callback : this.callbacks) {
            callback.onLeft();
        }
        clearState();
    }

    private void clearState() {
        this.mainSid = 0;
        this.subSid = 0;
        this.micUsersBySid.clear();
    }

    public void resetSubSid() {
        // Listeners get onJoined before subSid is cleared, so they still see the old value if they
        // read the field.
        for (IChannelCallback callback : this.callbacks) {
            callback.onJoined();
        }
        this.subSid = 0;
    }

    @NonNull
    public Map<Long, ChannelMicUser> getAllMicUsers() {
        Map<Long, ChannelMicUser> all = new HashMap<>();
        // If one uid appears under both sids, which copy is kept depends on HashMap iteration
        // order.
        for (Map<Long, ChannelMicUser> sidUsers : this.micUsersBySid.values()) {
            all.putAll(sidUsers);
        }
        return all;
    }
}

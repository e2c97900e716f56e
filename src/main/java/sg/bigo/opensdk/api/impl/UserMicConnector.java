/*
 * Keeps mic-seat state for the current channel and for a second joined channel (pkSid), and sends
 * the local client role (0 or 1) to the server by enabling or disabling the mic. Channel callbacks
 * set currentSid and pkSid and reset everything on leave, while the audio and video service
 * listeners record whether each link is connected. setMicMode sends a role right away, or queues
 * it in pendingClientRole when another role is in flight or the audio link is down. A result
 * (updateMicUsers) or a timeout (setMicOrder) then sends the queued role, retries over the other
 * link, or re-derives the role from the mic list. Every mic-list update passes through
 * updateMicState, which drops any version that is not newer than the last one seen for that sid.
 */
package sg.bigo.opensdk.api.impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import sg.aestron.common.annotation.Nullable;
import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.IChannelCallback;
import sg.bigo.opensdk.api.IUserMicConnector;
import sg.bigo.opensdk.api.struct.ChannelMicUser;
import sg.bigo.opensdk.utils.Log;

import app.debug.DebugLog2;
import app.audio.engine.MuteListener;
import app.room.proto.MicOrderUserInfo;

public class UserMicConnector implements IUserMicConnector {

    public IAVContext avContext;

    public static final String TAG = Constants.classTag(UserMicConnector.class);
    /**
     * Mask passed with every enableMic call.
     */
    public static final int FULL_MASK = 0xFFFF;
    /**
     * Sentinel meaning "no role" in sendingClientRole and pendingClientRole.
     */
    public static final int INVALID_VALUE = -1;
    /**
     * Link identifiers used by setMicOrder to choose the retry path: SOURCE_MS goes through the
     * audio service and SOURCE_VS through the video service.
     */
    public static final int SOURCE_VS = 1;
    public static final int SOURCE_MS = 2;

    public long currentSid;
    public long pkSid;

    /**
     * Last accepted mic-list versions, one for the current channel and one for pkSid;
     * updateMicState accepts only strictly larger values.
     */
    public long mainVersion;
    public long pkVersion;

    public boolean vsConnected;
    public boolean msConnected;

    /**
     * The role whose enableMic call is awaiting a result, and the role queued behind it. At most
     * one of each is kept, and a newer request replaces the queued one.
     */
    public int sendingClientRole = INVALID_VALUE;
    public int pendingClientRole = INVALID_VALUE;

    /**
     * Set when a timeout sends a retry over the other link and cleared when a result arrives, so a
     * second timeout during that retry does not retry again.
     */
    public boolean resultPending;

    public UserMicConnector(IAVContext avContext) {
        this.avContext = avContext;
        avContext.getChannelManager().addChannelCallback(new IChannelCallback.Simple() {
            @Override
            public void onUserChanged(long sid, long uid) {
                currentSid = sid;
            }

            @Override
            public void onLeft() {
                resetMicState();
            }

            @Override
            public void onUserJoin(long sid) {
                pkSid = sid;
            }

            @Override
            public void onJoined() {
                // Using pkVersion + 1 guarantees that the empty map passes the version check,
                // which clears the mic users stored for pkSid before both fields are zeroed.
                updateMicState(pkSid, pkVersion + 1, 0, Collections.<Long, ChannelMicUser>emptyMap());
                pkSid = 0;
                pkVersion = 0;
            }
        });

        avContext.getVideoService().setAudioMuteListener((MuteListener) connected -> onVsConnectStateChanged(connected));

        avContext.getAudioService().setAudioMuteListener(connected -> onMsConnectStateChanged(connected));
    }

    private void resetMicState() {
        synchronized (this) {
            // Mics are disabled on both services only while the session is active and a channel
            // was set; the state below is cleared in either case.
            if (avContext.getUserSession().isActive()) {
                if (currentSid > 0) {
                    avContext.getVideoService().enableMic(currentSid, false, FULL_MASK);
                    avContext.getAudioService().enableMic(currentSid, false, FULL_MASK);
                } else {
                    Log.warn(TAG, "no need disable mic sid " + currentSid);
                }
            }

            currentSid = 0;
            pkSid = 0;

            mainVersion = 0;
            pkVersion = 0;

            vsConnected = false;
            msConnected = false;

            sendingClientRole = INVALID_VALUE;
            pendingClientRole = INVALID_VALUE;
            resultPending = false;
        }
    }

    private void checkClientRole() {
        // The channel manager's mic-user map is indexed here by the session's endTime value, and
        // whether an entry exists decides which branch runs.
        ChannelMicUser user = avContext.getChannelManager().getMicUsers().get(avContext.getUserSession().endTime);
        DebugLog2.debug(TAG, "checkClientRole: " + user);

        if (user != null) {
            // Client role 1 is applied only when the session status is 0, but listeners get (0, 1,
            // user) in either case.
            boolean isMyClientRoleChange = avContext.getUserSession().status == 0;
            if (isMyClientRoleChange) {
                avContext.getChannelManager().setClientRole(1);
            }

            avContext.getCallbackWrapper().onMicUserChanged(0, 1, user);
        } else {
            // With no entry, role 0 is applied only to an active session, and listeners get (1, 0,
            // null).
            if (avContext.getUserSession().isActive()) {
                avContext.getChannelManager().setClientRole(0);
            }

            avContext.getCallbackWrapper().onMicUserChanged(1, 0, null);
        }
    }

    private boolean isSendingClientRole() {
        return sendingClientRole != INVALID_VALUE;
    }

    private void onMsConnectStateChanged(boolean connected) {
        synchronized (this) {
            DebugLog2.debug(TAG, "onMSConnectStateChanged: " + connected);
            msConnected = connected;

            // When the audio link reconnects and nothing is in flight, any queued role is sent.
            // With nothing queued, flushPendingRole only clears sendingClientRole.
            if (connected && !isSendingClientRole()) {
                flushPendingRole();
            }
        }
    }

    private void onVsConnectStateChanged(boolean connected) {
        synchronized (this) {
            DebugLog2.debug(TAG, "onVSConnectStateChanged: " + connected);
            vsConnected = connected;
        }
    }

    /**
     * Called with the lock held. It sends and clears the queued role and returns true; with
     * nothing queued, it marks nothing in flight and returns false so callers can fall back to
     * checkClientRole.
     */
    private boolean flushPendingRole() {
        if (pendingClientRole != INVALID_VALUE) {
            doSendClientRoleToServerLocked(pendingClientRole);
            pendingClientRole = INVALID_VALUE;
            return true;
        } else {
            sendingClientRole = INVALID_VALUE;
            return false;
        }
    }

    /**
     * Used only for timeout retries and picks the service by source, while normal sends in
     * doSendClientRoleToServerLocked always go through the audio service.
     */
    private void sendClientRoleWithSource(int clientRole, int source) {
        DebugLog2.debug(TAG, "doSendClientRoleLocked: " + clientRole + ",source: " + source);
        sendingClientRole = clientRole;

        boolean speaker = clientRole == 1;
        if (source == SOURCE_MS) {
            avContext.getAudioService().enableMic(currentSid, speaker, FULL_MASK);
        } else {
            avContext.getVideoService().enableMic(currentSid, speaker, FULL_MASK);
        }
    }

    private void doSendClientRoleToServerLocked(int clientRole) {
        DebugLog2.debug(TAG, "doSendClientRoleLocked: " + clientRole);
        sendingClientRole = clientRole;

        boolean on_seat = (clientRole == 1);
        avContext.getAudioService().enableMic(currentSid, on_seat, FULL_MASK);
    }

    private void updateMicState(long sid, long version, int sourceMs, @Nullable Map<Long, ChannelMicUser> nowMicUsers) {
        DebugLog2.debug(TAG, "updateMicState: " + sid + ",version: " + version + ",source: " + sourceMs + ",users: " + nowMicUsers);
        if (nowMicUsers == null) {
            Log.error(TAG, "users invalid, data format may wrong");
            return;
        }

        // The version check is per channel: with mainVersion 5, an update for the current channel
        // with version 5 is ignored, while one with version 6 is applied and stored.
        if (sid == pkSid) {
            if (version <= pkVersion) {
                Log.warn(TAG, "ignore pk expire update event, newest: " + pkVersion + ",expired: " + version);
                return;
            }

            pkVersion = version;
        } else {
            if (version <= mainVersion) {
                Log.warn(TAG, "ignore expire update event, newest: " + mainVersion + ",expired: " + version);
                return;
            }

            mainVersion = version;
        }

        // Audio and video flags are split into maps keyed by uid; a uid seen twice keeps its last
        // entry.
        Map<Long, Boolean> micUserMuteMap = new HashMap<>();
        Map<Long, Boolean> micUserVideoMap = new HashMap<>();
        for (ChannelMicUser user : nowMicUsers.values()) {
            micUserMuteMap.put(user.uid, user.audioFlag);
            micUserVideoMap.put(user.uid, user.videoFlag);
        }

        // The channel, audio and video managers are updated in this order with the same sid.
        avContext.getChannelManager().updateMicUsers(sid, nowMicUsers);
        avContext.getAudioManager().updateRemoteMuteStates(sid, micUserMuteMap);
        avContext.getVideoManager().setRemoteVideoStates(sid, micUserVideoMap);
    }

    private Map<Long, ChannelMicUser> convertMicUsers(String tag, long sid, Map<Short, MicOrderUserInfo> orderAndUidList) {
        Map<Long, ChannelMicUser> tmp = new HashMap<>();

        for (Map.Entry<Short, MicOrderUserInfo> entry : orderAndUidList.entrySet()) {

            short pos = entry.getKey();
            MicOrderUserInfo userInfo = entry.getValue();

            // Bit 0x2 of micFlag becomes the constructor's fifth argument and bit 0x1 its sixth,
            // the same layout parseMicUsers reads from its status field. A uid found at two
            // positions keeps whichever entry is visited last.
            ChannelMicUser entity = new ChannelMicUser(tag, sid, userInfo.uid, pos,
                    (userInfo.micFlag & 2) != 0, (userInfo.micFlag & 1) != 0, userInfo.timestamp, userInfo.note);
            tmp.put(userInfo.uid, entity);
        }

        return tmp;
    }

    @Nullable
    private Map<Long, ChannelMicUser> parseMicUsers(String tag, long sid, @Nullable long[] uidList, String[] note) {
        // uidList holds (uid, packed info) pairs; a null list or an odd length returns null, which
        // updateMicState then rejects.
        if (uidList == null || uidList.length % 2 != 0) {
            Log.error(TAG, "mic info invalid: " + Arrays.toString(uidList));
            return null;
        }

        final Map<Long, ChannelMicUser> map = new HashMap<>();

        int len = uidList.length / 2;
        for (int i = 0; i < len; i++) {
            // Pair i reads uidList[2i], uidList[2i+1] and note[i], so note needs at least len
            // entries.
            long uid = uidList[i * 2];
            long info = uidList[i * 2 + 1];

            // Packed info layout: low 16 bits are the order, the next 16 are status flags and the
            // high 32 are the timestamp. For example, 0x0000006400030002 gives order 2, status 3
            // (both flags set) and timestamp 100.
            int order = (int) (info & 0x0000FFFFL);
            int status = (int) ((info >>> 16) & 0x0000FFFFL);
            int timestamp = (int) (info >>> 32);

            ChannelMicUser user = new ChannelMicUser(tag, sid, uid, order,
                    (status & 0x02) != 0,
                    (status & 0x01) != 0,
                    timestamp, note[i]);

            map.put(uid, user);
        }

        return map;
    }

    @Override
    public String getMicInfo(long sid) {
        String tag = avContext.getUserSession().name;
        // For the pkSid channel the tag comes from the session's pendingEntry key, read under the
        // session's lock, or is empty when there is no entry; every other sid gets the session
        // name.
        if (sid == pkSid) {
            synchronized (avContext.getUserSession()) {
                tag = avContext.getUserSession().pendingEntry == null ? "" : avContext.getUserSession().pendingEntry.key;
            }
        }
        return tag;
    }

    @Override
    public synchronized void updateMicUsers(int sourceMs, long sid, long lastSeq, long code, long expiredTime, Map<Long, ChannelMicUser> nowMicSeats) {
        DebugLog2.debug(TAG, "onSendClientRoleResult "
                + " sourceMs = [" + sourceMs + "]"
                + " sid = [" + sid + "]"
                + " seqId = [" + lastSeq + "]"
                + " resCode = [" + code + "]"
                + " orderVersion = [" + expiredTime + "]"
                + " nowMicSeats = [" + nowMicSeats + "] ");

        // Any result clears the retry guard, including one for another sid or one with a non-zero
        // code.
        this.resultPending = false;

        // A non-zero code is only logged; the mic list in the result is still applied.
        if (code != 0) {
            Log.error(TAG, "onSendClientRoleResult error: " + code);
        }

        if (sid != currentSid) {
            Log.warn(TAG, "sid not equal: " + sid + "," + currentSid);
            return;
        }

        updateMicState(sid, expiredTime, sourceMs, nowMicSeats);

        // After a result, a queued role is sent next. With nothing queued, the role is recomputed
        // from the updated mic list.
        if (!flushPendingRole()) {
            checkClientRole();
        }
    }

    @Override
    public void setMicOrder(long[] sid, int sourceMs) {
        synchronized (this) {
            Log.error(TAG, "onSendClientRoleTimeout: " + Arrays.toString(sid));

            // A first sid of 0 ends the timeout handling here, leaving the in-flight and queued
            // roles as they are.
            if (sid.length > 0 && sid[0] == 0L) {
                //sid是0,不处理
                Log.warn(TAG, "sid 0, ignore timeout");
                return;
            }

            // retry through the other link when it is connected
            int rs = INVALID_VALUE;
            // A retry from the audio link goes over the video link if that link is connected, and
            // vice versa; otherwise rs stays INVALID_VALUE.
            if (sourceMs == SOURCE_MS && vsConnected) {
                rs = SOURCE_VS;
            } else if (sourceMs == SOURCE_VS && msConnected) {
                rs = SOURCE_MS;
            }

            // A retry happens only when a role is in flight, the other link is up and no earlier
            // retry is waiting; a queued role takes precedence over the in-flight one.
            if (sendingClientRole != INVALID_VALUE && rs != INVALID_VALUE && !this.resultPending) {
                this.resultPending = true;
                if (pendingClientRole != INVALID_VALUE) {
                    sendClientRoleWithSource(pendingClientRole, rs);
                    pendingClientRole = INVALID_VALUE;
                } else {
                    sendClientRoleWithSource(sendingClientRole, rs);
                }

                Log.warn(TAG, "retry to send clientRole to server "
                        + " + source " + rs
                        + " mPendingClientRole " + pendingClientRole
                        + " mSendingClientRole " + sendingClientRole);
            } else {
                // Without a retry, a queued role is sent if there is one. Otherwise the role is
                // recomputed and error -20 is reported.
                if (!flushPendingRole()) {
                    checkClientRole();
                    avContext.getCallbackWrapper().onError(-20);
                } else {
                    Log.error(TAG, "sendClientRoleTimeout, do nothing");
                }
            }
        }
    }

    @Override
    public void updateMicUserList(int sourceMs, long sid, long ts, Map<Long, ChannelMicUser> newMicUsers) {
        DebugLog2.debug(TAG, "onMicStatusUpdate "
                + " sourceMs = [" + sourceMs + "]"
                + " sid = [" + sid + "]"
                + " version = [" + ts + "]"
                + " nowMicUsers = [" + newMicUsers + "] ");

        // Updates for any channel other than currentSid and pkSid are dropped.
        if (sid != currentSid && sid != pkSid) {
            Log.warn(TAG, "sid not invalid: " + sid + ", currentSid: " + currentSid + ", pkSid: " + pkSid);
            return;
        }

        boolean myMicStateChanged;
        // Whether the endTime-keyed entry exists is compared before and after the update to detect
        // a seat change.
        boolean isInMicBefore = avContext.getChannelManager().getMicUsers().get(avContext.getUserSession().endTime) != null;

        updateMicState(sid, ts, sourceMs, newMicUsers);

        boolean isInMicAfter = avContext.getChannelManager().getMicUsers().get(avContext.getUserSession().endTime) != null;
        myMicStateChanged = isInMicBefore != isInMicAfter;

        // The role is recomputed only for the current channel and only when no role send is in
        // flight; otherwise updateMicUsers handles it when the result arrives.
        if (myMicStateChanged && !isSendingClientRole() && sid == currentSid) {
            Log.warn(TAG, "my mic status changed after update,before: " + isInMicBefore + ",after: " + isInMicAfter);
            checkClientRole();
        }
    }

    @Override
    public void updateMicStatus(String tag, long sid, long expiredTime, Map<Short, MicOrderUserInfo> orderAndUidList) {
        // Unlike the other entry points, this applies updates for any sid, subject only to the
        // version check.
        updateMicState(sid, expiredTime, 0, convertMicUsers(tag, sid, orderAndUidList));
    }

    @Override
    public synchronized void setMicMode(int clientRole) {
        DebugLog2.debug(TAG, String.format(Locale.getDefault(),
                "sendClientRoleToServer,clientRole(%d),mSendingClientRole(%d),mSendingClientRole(%d)",
                clientRole, sendingClientRole, pendingClientRole));

        // Only roles 0 and 1 are accepted.
        if (!(clientRole == 1
                || clientRole == 0)) {
            Log.error(TAG, "client role invalid: " + clientRole);
            return;
        }

        // While the audio link is down the role is only queued, and onMsConnectStateChanged sends
        // it on reconnect if nothing is in flight.
        if (!msConnected) {
            DebugLog2.debug(TAG, " ms and vs both disconnected");
            pendingClientRole = clientRole;
            return;
        }

        // Asking for the in-flight role again cancels any queued change, and a different role
        // replaces the queue, so repeated toggles collapse to the latest one.
        if (isSendingClientRole()) {
            if (sendingClientRole == clientRole) {
                pendingClientRole = INVALID_VALUE;
                return;
            }
            if (pendingClientRole == clientRole) {
                return;
            }
            pendingClientRole = clientRole;
        } else {
            doSendClientRoleToServerLocked(clientRole);
        }
    }
}

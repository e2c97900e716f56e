/*
 * Builds LBS requests for channel lookups, room joins, priority-user lists and publish-stream
 * URLs, and sends each one through the session manager held as the engine settings. Each reply
 * goes to the caller's callback together with the reply's sequence number. Request fields come
 * from the context's developer info and user session, the device fingerprint and the stored uuid.
 * A sid learned from a successful join is cached by channel name, and queryMedia answers from that
 * cache without a server round trip, so queryUsers, which starts with queryMedia, also benefits
 * once a join has succeeded.
 */
package sg.bigo.opensdk.api.impl;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.stats.session.MediaState;
import app.rpc.IdentifiedCallback;
import app.stats.session.SessionManager;
import app.room.proto.ChannelInfo2;
import media.core.engine.lbs.proto.JoinRequest;
import media.core.engine.lbs.proto.MediaServerRequest;
import media.core.engine.lbs.proto.MediaServerResponse;
import media.core.engine.lbs.proto.PriorityUserListRequest;
import media.core.engine.lbs.proto.PriorityUserListResponse;
import media.core.engine.lbs.proto.SidRequest;
import media.core.engine.lbs.proto.SidResponse;
import media.core.engine.lbs.proto.stream.PublishStreamRequest;
import media.core.engine.lbs.proto.stream.PublishStreamResponse;
import app.lbs.link.LbsManager;
import app.debug.DebugLog2;
import app.audio.MediaUtils;
import sdk.stats.keys.StatKeys;
import sdk.storage.StatPrefs;
import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.IChannelLbsApi;
import sg.bigo.opensdk.api.impl.callback.CommonLbsCallback;
import sg.bigo.opensdk.lbs.proto.ChannelFlag;
import sg.bigo.opensdk.lbs.proto.room.RoomType;
import sg.bigo.opensdk.lbs.proto.room.SdkType;
import sg.bigo.opensdk.utils.Log;

public class ChannelLbsApi implements IChannelLbsApi {
    public static final String TAG = Constants.classTag(ChannelLbsApi.class);
    public final IAVContext avContext;
    /**
     * Declared as MediaState but cast to SessionManager before each send, so the engine settings
     * object must be a SessionManager or every request throws ClassCastException.
     */
    @NonNull
    public final MediaState lbsService;
    /**
     * Maps channel name to sid; it is filled only by successful joins in queryRoomInfo, and
     * nothing in this class removes entries.
     */
    public final Map<String, Long> sidCache = new HashMap<>();

    public ChannelLbsApi(IAVContext avContext) {
        this.avContext = avContext;
        this.lbsService = avContext.getEngineSettings();
    }

    @Override
    public void queryMedia(String callerTag, String channelName, long reqSeqId, final CommonLbsCallback<SidResponse> callback) {
        // A cache hit answers synchronously, before this method returns, with a locally built
        // success response of code 200 and sequence 0; the caller's reqSeqId is not echoed back in
        // that case.
        Long sidInCache = this.sidCache.get(channelName);
        if (sidInCache != null) {
            callback.onResult(new SidResponse(200, sidInCache.longValue()), 0L);
            return;
        }
        // On a cache miss a request is sent, and its reply is passed on as is, success or not;
        // nothing is cached from it.
        SidRequest request = new SidRequest();
        request.callerTag = callerTag;
        request.channelName = channelName;
        request.seqId = reqSeqId;
        request.appId = this.avContext.getDeveloperInfo().getDeveloperName();
        request.fingerprint = MediaUtils.getDeviceFingerprint();
        DebugLog2.debug(TAG, "getSidByChannelName: " + request.toString());
        ((SessionManager) this.lbsService).sendRequest(request, new IdentifiedCallback<SidResponse>() {
            @Override
            public void onResponse(SidResponse response) {
                DebugLog2.debug(ChannelLbsApi.TAG, "getSidByChannelName result: " + response.toString());
                callback.onResult(response, response.seq());
            }
        });
    }

    @Override
    public void queryChannel(long sid, long channelId, @NonNull final CommonLbsCallback<MediaServerResponse> callback) {
        MediaServerRequest request = new MediaServerRequest();
        request.channelId = channelId;
        request.sid = sid;
        request.appId = this.avContext.getDeveloperInfo().getDeveloperName();
        request.requestType = 3;
        DebugLog2.debug(TAG, "regetMediaServer: " + request.toString());
        ((SessionManager) this.lbsService).sendRequest(request, new IdentifiedCallback<MediaServerResponse>() {
            @Override
            public void onResponse(MediaServerResponse response) {
                Log.info(ChannelLbsApi.TAG, "regetMediaServer result: " + response.toString());
                // The server addresses arrive as ints and are turned into dotted strings only for
                // the log.
                Log.info(ChannelLbsApi.TAG, "regetMediaServer ms:" + MediaUtils.intToIpString(response.mediaServerIp) + " vs:" + MediaUtils.intToIpString(response.videoServerIp));
                callback.onResult(response, response.seq());
            }
        });
    }

    @Override
    public void release() {
        // Reaches the link layer through the session manager's connection, which must be an
        // LbsManager for this cast to succeed.
        LbsManager manager = (LbsManager) ((SessionManager) this.lbsService).connection;
        manager.onLinkConnect(false, true);
        // Then the idle links are closed at once.
        manager.stopDisconnectTimeout();
    }

    @Override
    public void queryRoomInfo(String joinToken, long channelId, String channelName, boolean forceJoinAsAudience, @NonNull final CommonLbsCallback<ChannelInfo2> callback) {
        int flags;
        JoinRequest request = new JoinRequest();
        request.channelId = channelId;
        request.version = 5839;
        request.channelName = channelName;
        request.appId = this.avContext.getDeveloperInfo().getDeveloperName();
        // A non-zero client role joins as owner
        boolean isOwner = this.avContext.getUserSession().status != 0;
        // forceJoinAsAudience wins over the session role: when it is set, an owner still joins
        // with the audience flags plus the flag that lets an audience open the room.
        if (forceJoinAsAudience) {
            flags = ChannelFlag.audience.getValue() | ChannelFlag.flag_audience_can_open_room.getValue();
        } else if (isOwner) {
            flags = ChannelFlag.owner.getValue();
        } else {
            flags = ChannelFlag.audience.getValue() | ChannelFlag.flag_audience_can_open_room.getValue();
        }
        // The platform flag is ORed into whichever role flags were chosen, and the result is
        // narrowed to short, so only the low 16 bits of the combined value are sent.
        request.flags = (short) (ChannelFlag.iOSAndroidFlag.getValue() | flags);
        request.fingerprint = MediaUtils.getDeviceFingerprint();
        request.token = joinToken;
        request.clientId = StatPrefs.getString(StatKeys.uuid);
        request.roomType = RoomType.COMMOM_ROOM.val();
        // The config JSON string is what goes under extras key 1 as the country code; when it is
        // null or empty, the key is left out and an error is logged, but the join still goes
        // ahead.
        String countryCode = this.avContext.getClientConfig().getConfigJson();
        if (TextUtils.isEmpty(countryCode)) {
            Log.error(TAG, "you are not set local country code, so joinChannel not take this key");
        } else {
            request.extras.put(Integer.valueOf(1), countryCode);
        }
        // Key 2 always carries the SDK type as a decimal string.
        request.extras.put(Integer.valueOf(2), "" + (int) SdkType.AV_SDK.val());
        DebugLog2.debug(TAG, "joinChannel: " + request.toString());
        ((SessionManager) this.lbsService).sendRequest(request, new IdentifiedCallback<ChannelInfo2>() {
            @Override
            public void onResponse(ChannelInfo2 response) {
                DebugLog2.debug(ChannelLbsApi.TAG, "joinChannel result: " + response.toString());
                DebugLog2.debug(ChannelLbsApi.TAG, "joinChannel ms:" + MediaUtils.intToIpString(response.mediaServerIp) + " vs:" + MediaUtils.intToIpString(response.videoServerIp));
                // Enforce a minimum of 31
                if (response.interval <= 30) {
                    // For example, an interval of 10 or 30 becomes 31, while 31 or 45 is kept;
                    // this is applied to failed replies too.
                    response.interval = 31;
                }
                if (response.isSuccess()) {
                    // Caches under the channel name in the reply, not the one requested, so a
                    // later queryMedia for that name skips the server.
                    ChannelLbsApi.this.sidCache.put(response.channelName, Long.valueOf(response.sid));
                }
                callback.onResult(response, response.seq());
            }
        });
    }

    @Override
    public void queryUsers(String callerTag, final String channelName, final long reqSeqId, final List<Long> userIds, @NonNull final CommonLbsCallback<PriorityUserListResponse> callback) {
        // Resolves the sid first, possibly from the cache, and sends the priority list only if
        // that succeeds. A failed lookup reaches the caller as a PriorityUserListResponse carrying
        // the lookup's result code and the lookup's sequence number.
        queryMedia(callerTag, channelName, reqSeqId, new CommonLbsCallback<SidResponse>() {
            @Override
            public void onResult(SidResponse res, long seqId) {
                if (res.isSuccess()) {
                    ChannelLbsApi.this.setChannelPriorityUserList(channelName, res.sid, reqSeqId, userIds, callback);
                } else {
                    callback.onResult(new PriorityUserListResponse(res.resCode), seqId);
                }
            }
        });
    }

    private void setChannelPriorityUserList(String channelName, long sid, long channelId, List<Long> users, @NonNull final CommonLbsCallback<PriorityUserListResponse> callback) {
        PriorityUserListRequest request = new PriorityUserListRequest();
        request.channelName = channelName;
        request.sid = sid;
        request.channelId = channelId;
        // Copies the ids into the request's own list, so later changes to the caller's list do not
        // affect this request; a null list throws NullPointerException.
        request.users.addAll(users);
        request.appId = this.avContext.getDeveloperInfo().getDeveloperName();
        DebugLog2.debug(TAG, "setChannelPriorityUserList: " + request.toString());
        ((SessionManager) this.lbsService).sendRequest(request, new IdentifiedCallback<PriorityUserListResponse>() {
            @Override
            public void onResponse(PriorityUserListResponse response) {
                DebugLog2.debug(ChannelLbsApi.TAG, "setChannelPriorityUserList result: " + response.toString());
                callback.onResult(response, response.seq());
            }
        });
    }

    /**
     * Fills the fields shared by both publish-stream operations from the current user session. uid
     * and ownerUid both take the session's endTime, sid takes startTime, the token takes label and
     * the channel name takes name, so each request reflects the session as it is at call time.
     */
    private PublishStreamRequest newBaseRequest() {
        PublishStreamRequest req = new PublishStreamRequest();
        req.appId = this.avContext.getDeveloperInfo().getDeveloperName();
        req.uid = this.avContext.getUserSession().endTime;
        req.ownerUid = this.avContext.getUserSession().endTime;
        req.sid = this.avContext.getUserSession().startTime;
        req.token = this.avContext.getUserSession().label;
        req.channelName = this.avContext.getUserSession().name;
        req.sdkType = SdkType.AV_SDK.val();
        return req;
    }

    @Override
    public void queryLbs(String url, final CommonLbsCallback<PublishStreamResponse> callback) {
        PublishStreamRequest req = newBaseRequest();
        // opType 2 here versus 1 in queryLbsBackup is the only difference between the two requests
        // built for the same url.
        req.opType = 2;
        req.url = url;
        DebugLog2.debug(TAG, "addPublishStreamUrl req " + req);
        ((SessionManager) this.lbsService).sendRequest(req, new IdentifiedCallback<PublishStreamResponse>() {
            @Override
            public void onResponse(PublishStreamResponse response) {
                DebugLog2.debug(ChannelLbsApi.TAG, "addPublishStreamUrl res " + response);
                callback.onResult(response, response.seq());
            }
        });
    }

    @Override
    public void queryLbsBackup(String url, final CommonLbsCallback<PublishStreamResponse> callback) {
        PublishStreamRequest req = newBaseRequest();
        req.opType = 1;
        req.url = url;
        DebugLog2.debug(TAG, "addPublishStreamUrl req " + req);
        ((SessionManager) this.lbsService).sendRequest(req, new IdentifiedCallback<PublishStreamResponse>() {
            @Override
            public void onResponse(PublishStreamResponse response) {
                DebugLog2.debug(ChannelLbsApi.TAG, "addPublishStreamUrl res " + response);
                callback.onResult(response, response.seq());
            }
        });
    }
}

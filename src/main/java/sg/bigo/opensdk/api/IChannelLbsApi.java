package sg.bigo.opensdk.api;

import java.util.List;

import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.impl.callback.CommonLbsCallback;

import sdk.media.core.channel.proto.ChannelInfo;
import app.room.proto.ChannelInfo2;
import sdk.media.core.channel.proto.MediaInfo;
import sdk.media.core.channel.proto.UserList;
import sdk.media.core.channel.proto.lbs.LbsResult;

/**
 * Lookup calls that report through CommonLbsCallback.
 */
public interface IChannelLbsApi {
    void queryRoomInfo(String appId, long sid, String channelName, boolean isMobile, @NonNull CommonLbsCallback<ChannelInfo2> callback);

    /**
     * The uid list must not be null, but the callback here carries no NonNull mark, unlike the
     * other queries.
     */
    void queryUsers(String appId, String channelName, long sid, @NonNull List<Long> uids, CommonLbsCallback<UserList> callback);

    void queryLbs(String appId, @NonNull CommonLbsCallback<LbsResult> callback);

    /**
     * A fallback to queryLbs with the same callback type.
     */
    void queryLbsBackup(String appId, @NonNull CommonLbsCallback<LbsResult> callback);

    void queryMedia(String appId, String channelName, long sid, @NonNull CommonLbsCallback<MediaInfo> callback);

    void queryChannel(long sid, long uid, @NonNull CommonLbsCallback<ChannelInfo> callback);

    /**
     * Stop issuing queries after release.
     */
    void release();

}

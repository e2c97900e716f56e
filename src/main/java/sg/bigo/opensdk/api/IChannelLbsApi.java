/*
 * Declares asynchronous server queries for room info, priority users, publish-stream addresses, a
 * backup address, media sid and channel servers. Each query reports through a CommonLbsCallback
 * typed with its response proto instead of returning a value. release ends the API's use.
 */
package sg.bigo.opensdk.api;

import java.util.List;

import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.impl.callback.CommonLbsCallback;

import media.core.engine.lbs.proto.MediaServerResponse;
import app.room.proto.ChannelInfo2;
import media.core.engine.lbs.proto.SidResponse;
import media.core.engine.lbs.proto.PriorityUserListResponse;
import media.core.engine.lbs.proto.stream.PublishStreamResponse;

public interface IChannelLbsApi {
    /**
     * isMobile lets the caller report its device kind with the room query.
     */
    void queryRoomInfo(String appId, long sid, String channelName, boolean isMobile, @NonNull CommonLbsCallback<ChannelInfo2> callback);

    void queryUsers(String appId, String channelName, long sid, @NonNull List<Long> uids, CommonLbsCallback<PriorityUserListResponse> callback);

    void queryLbs(String appId, @NonNull CommonLbsCallback<PublishStreamResponse> callback);

    /**
     * Same signature and response type as queryLbs.
     */
    void queryLbsBackup(String appId, @NonNull CommonLbsCallback<PublishStreamResponse> callback);

    void queryMedia(String appId, String channelName, long sid, @NonNull CommonLbsCallback<SidResponse> callback);

    /**
     * The only query here that takes no appId.
     */
    void queryChannel(long sid, long uid, @NonNull CommonLbsCallback<MediaServerResponse> callback);

    void release();

}

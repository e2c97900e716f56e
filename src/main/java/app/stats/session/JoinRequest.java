package app.stats.session;

import app.room.proto.ChannelInfo2;

/**
 * What the media services need to join a channel: the channel's join result, the join key and
 * the login stamp.
 */
public class JoinRequest {
    public final long sid;
    public final ChannelInfo2 channelInfo;
    public final byte[] cookie;
    /**
     * Held apart from channelInfo.interval and passed in by the caller.
     */
    public final int interval;
    public final byte[] timestamp;

    public JoinRequest(long sid, ChannelInfo2 channelInfo, byte[] cookie, int interval, byte[] timestamp) {
        this.sid = sid;
        this.channelInfo = channelInfo;
        // The arrays are stored as passed, not copied.
        this.cookie = cookie;
        this.interval = interval;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // The cookie and timestamp bytes are left out of the text.
        return "JoinRequest{sid=" + sid + ", interval=" + interval + ", channelInfo=" + channelInfo + "}";
    }
}

package app.stats.session;

import app.room.proto.ChannelInfo2;

/**
 * What the media services need to join the channel of a PK: its sid, the uid joined there and
 * the channel's join result.
 */
public class PkRequest {
    public final long sid;
    public final long uid;
    public final ChannelInfo2 channelInfo;
    public final byte[] cookie;

    public PkRequest(long sid, long uid, ChannelInfo2 channelInfo, byte[] cookie) {
        this.sid = sid;
        this.uid = uid;
        this.channelInfo = channelInfo;
        // The cookie is stored as passed, not copied.
        this.cookie = cookie;
    }

    @Override
    public String toString() {
        // The cookie bytes are left out of the text.
        return "PkRequest{sid=" + sid + ", uid=" + uid + ", channelInfo=" + channelInfo + "}";
    }
}

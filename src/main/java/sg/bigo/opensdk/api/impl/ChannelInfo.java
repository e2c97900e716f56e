package sg.bigo.opensdk.api.impl;

import java.util.List;

/**
 * The channel joined, as handed to JoinChannelCallback: its name, sid, the uid joined with, the
 * milliseconds the join took and the uids in the channel.
 */
public class ChannelInfo {
    /**
     * Holds the list it is given without copying it, so later changes by the list's owner show
     * through uids.
     */
    public final String channelName;
    public final long uid;
    public final long sid;
    public final int elapsed;
    public final List<Long> uids;

    public ChannelInfo(String channelName, long uid, long sid, int elapsed, List<Long> uids) {
        this.channelName = channelName;
        this.uid = uid;
        this.sid = sid;
        this.elapsed = elapsed;
        this.uids = uids;
    }

    @Override
    public String toString() {
        return "ChannelInfo{channelName=" + channelName + ", uid=" + uid + ", sid=" + sid + ", elapsed=" + elapsed + ", uids=" + uids + "}";
    }
}

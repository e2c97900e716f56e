package sg.bigo.opensdk.api.struct;

/**
 * A user on a mic seat of a channel: the seat, whether the user's video and audio are muted, and
 * when and with what note the seat was taken.
 */
public class ChannelMicUser {

    public String channelName;

    public long sid;

    public long uid;

    public int seatIndex;

    /**
     * True when the user's video is muted; toString prints it as videoMuted.
     */
    public boolean videoFlag;

    /**
     * True when the user's audio is muted; toString prints it as audioMuted.
     */
    public boolean audioFlag;

    public int timestamp;

    public String extraInfo;

    public ChannelMicUser(String channelName, long sid, long uid, int seatIndex, boolean videoFlag, boolean audioFlag,
                          int timestamp, String extraInfo) {
        this.channelName = channelName;
        this.sid = sid;
        this.uid = uid;
        this.seatIndex = seatIndex;
        this.videoFlag = videoFlag;
        this.audioFlag = audioFlag;
        this.timestamp = timestamp;
        this.extraInfo = extraInfo;
    }

    @Override
    public String toString() {
        // The flag fields print under the names videoMuted and audioMuted.
        return "ChannelMicUser{channelName=" + channelName + ", sid=" + sid + ", uid=" + uid + ", seatIndex=" + seatIndex
                + ", videoMuted=" + videoFlag + ", audioMuted=" + audioFlag + ", timestamp=" + timestamp
                + ", extraInfo=" + extraInfo + "}";
    }
}

package sdk.host.media.data;

/**
 * Who and where the local user is in the video channel, cached by prepare and joinChannel until
 * the engine connects.
 */
public class VideoIdInfo {
    /**
     * Fields not yet filled keep Java's defaults, 0 and null.
     */
    public long uid;
    public long sid;
    public long ownerUid;
    public long channelCreatedTs;
    public int joinMode;
    public int loginStamp;
    public int serviceVersion;
    public byte[] pSsid;
    public byte[] certificate;
    public byte[] appInfo;
    public byte[] fixedTypeAttacher;
    public byte[] dynamicAttacher;
}

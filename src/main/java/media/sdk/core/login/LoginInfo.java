package media.sdk.core.login;

/**
 * The channel login info handed to the media engine by prepare, kept until the engine asks to
 * connect. In yymedia_prepare's order the fields are: uid, sid, channel app id, channel right,
 * channel name, owner id, top sid, channel info flags, channel mode, cookie size, sequence id,
 * the four tokens and the external uid size.
 */
public class LoginInfo {
    /**
     * Plain holder with no logic. Every field keeps Java's default (0 or null) until a caller sets
     * it.
     */
    public long timestamp;
    public long pts;
    public int size;
    public long duration;
    public byte[] payload;
    public long sequence;
    public long receiveTime;
    public int width;
    public byte keyFrame;
    public int rotation;
    public byte format;
    public byte[] yBuffer;
    public byte[] uBuffer;
    public byte[] vBuffer;
    public byte[] extraData;
}

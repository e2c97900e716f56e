package sdk.base.media.service.proto;

import app.audio.MediaUtils;
import app.protocol.Message2;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import sg.bigo.opensdk.proto.InvalidProtocolData;

/**
 * Asks the servers for a join token (developer mock); answered by GetTokenRes.
 */
public class GetTokenReq implements Message2 {
    public static final int URI = 0x3E0A;

    /**
     * Wire layout: seqId, uid, appId, extra, channelName. marshall, unmarshall and size() must
     * keep this order.
     */
    public int seqId;
    public long uid;
    public String appId = "";
    public String extra = "";
    public String channelName = "";

    @Override
    public int seq() {
        return seqId;
    }

    @Override
    public void setSeq(int seq) {
        this.seqId = seq;
    }

    @Override
    public int uri() {
        return URI;
    }

    @Override
    public ByteBuffer marshall(ByteBuffer out) {
        out.putInt(seqId);
        out.putLong(uid);
        MediaUtils.writeString(out, appId);
        MediaUtils.writeString(out, extra);
        MediaUtils.writeString(out, channelName);
        return out;
    }

    @Override
    public int size() {
        // The fixed part is 4 (seqId) + 8 (uid) = 12 bytes, plus the encoded sizes of the three
        // strings.
        return 4 + 8 + MediaUtils.calcStringSize(appId) + MediaUtils.calcStringSize(extra) + MediaUtils.calcStringSize(channelName);
    }

    @Override
    public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
        try {
            // A buffer that ends early becomes InvalidProtocolData; fields read before that keep
            // their new values.
            seqId = in.getInt();
            uid = in.getLong();
            appId = MediaUtils.readString(in);
            extra = MediaUtils.readString(in);
            channelName = MediaUtils.readString(in);
        } catch (BufferUnderflowException e) {
            throw new InvalidProtocolData(e);
        }
    }

    @Override
    public String toString() {
        return "GetTokenReq{" + "seqId=" + seqId + ", " + "uid=" + uid + ", " + "appId=" + appId + ", " + "extra=" + extra + ", " + "channelName=" + channelName + "}";
    }
}

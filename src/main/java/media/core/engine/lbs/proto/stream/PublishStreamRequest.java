package media.core.engine.lbs.proto.stream;

import app.audio.MediaUtils;
import app.protocol.Message2;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import sg.bigo.opensdk.proto.InvalidProtocolData;

/**
 * Adds (opType 1) or removes (opType 2) a CDN publish url of the channel; answered by
 * PublishStreamResponse.
 */
public class PublishStreamRequest implements Message2 {
    public static final int URI = 0x340A;

    /**
     * Wire layout: seqId, appId, uid, ownerUid, sid, token, channelName, sdkType, opType, url.
     * marshall, unmarshall and size() must keep this order.
     */
    public int seqId;
    public String appId = "";
    public long uid;
    public long ownerUid;
    public long sid;
    public String token = "";
    public String channelName = "";
    public byte sdkType;
    public int opType;
    public String url = "";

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
        MediaUtils.writeString(out, appId);
        out.putLong(uid);
        out.putLong(ownerUid);
        out.putLong(sid);
        MediaUtils.writeString(out, token);
        MediaUtils.writeString(out, channelName);
        // sdkType goes out as a single byte and opType as a 4-byte int, which is why size() counts
        // 1 and 4 for them.
        out.put(sdkType);
        out.putInt(opType);
        MediaUtils.writeString(out, url);
        return out;
    }

    @Override
    public int size() {
        // The fixed part is 4 + 8 + 8 + 8 + 1 + 4 = 33 bytes. The encoded sizes of the four
        // strings are added to it.
        return 4 + MediaUtils.calcStringSize(appId) + 8 + 8 + 8 + MediaUtils.calcStringSize(token) + MediaUtils.calcStringSize(channelName) + 1 + 4 + MediaUtils.calcStringSize(url);
    }

    @Override
    public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
        try {
            seqId = in.getInt();
            appId = MediaUtils.readString(in);
            uid = in.getLong();
            ownerUid = in.getLong();
            sid = in.getLong();
            token = MediaUtils.readString(in);
            channelName = MediaUtils.readString(in);
            // Reads one byte, which must line up with the single byte marshall writes.
            sdkType = in.get();
            opType = in.getInt();
            url = MediaUtils.readString(in);
        } catch (BufferUnderflowException e) {
            throw new InvalidProtocolData(e);
        }
    }

    @Override
    public String toString() {
        return "PublishStreamRequest{" + "seqId=" + seqId + ", " + "appId=" + appId + ", " + "uid=" + uid + ", " + "ownerUid=" + ownerUid + ", " + "sid=" + sid + ", " + "token=" + token + ", " + "channelName=" + channelName + ", " + "sdkType=" + sdkType + ", " + "opType=" + opType + ", " + "url=" + url + "}";
    }
}

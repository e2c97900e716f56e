package media.core.engine.lbs.proto;

import app.audio.MediaUtils;
import app.protocol.Message2;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import sg.bigo.opensdk.proto.InvalidProtocolData;

/**
 * Asks again for the media and video servers of a joined channel; answered by
 * MediaServerResponse.
 */
public class MediaServerRequest implements Message2 {
    public static final int URI = 0x300A;

    public int seqId;
    public long channelId;
    public long sid;
    public String appId = "";
    public int requestType;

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
        // Layout is seqId, channelId, sid, appId, requestType. unmarshall and size() follow this
        // order.
        out.putInt(seqId);
        out.putLong(channelId);
        out.putLong(sid);
        MediaUtils.writeString(out, appId);
        out.putInt(requestType);
        return out;
    }

    @Override
    public int size() {
        // 4 + 8 + 8 + 4 = 24 fixed bytes, plus appId.
        return 4 + 8 + 8 + MediaUtils.calcStringSize(appId) + 4;
    }

    @Override
    public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
        try {
            seqId = in.getInt();
            channelId = in.getLong();
            sid = in.getLong();
            appId = MediaUtils.readString(in);
            requestType = in.getInt();
        } catch (BufferUnderflowException e) {
            throw new InvalidProtocolData(e);
        }
    }

    @Override
    public String toString() {
        return "MediaServerRequest{" + "seqId=" + seqId + ", " + "channelId=" + channelId + ", " + "sid=" + sid + ", " + "appId=" + appId + ", " + "requestType=" + requestType + "}";
    }
}

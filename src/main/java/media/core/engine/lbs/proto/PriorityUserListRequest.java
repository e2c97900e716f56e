package media.core.engine.lbs.proto;

import app.audio.MediaUtils;
import app.protocol.Message2;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import sg.bigo.opensdk.proto.InvalidProtocolData;

/**
 * Sets the users whose streams the servers deliver first; answered by PriorityUserListResponse.
 */
public class PriorityUserListRequest implements Message2 {
    /**
     * Wire layout, in this order: seqId, channelName, sid, channelId, users, appId. marshall,
     * unmarshall and size() must stay in step, because the peer reads the fields by position.
     */
    public static final int URI = 0x320A;

    public int seqId;
    public String channelName = "";
    public long sid;
    public long channelId;
    public List<Long> users = new ArrayList<>();
    public String appId = "";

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
        MediaUtils.writeString(out, channelName);
        out.putLong(sid);
        out.putLong(channelId);
        MediaUtils.marshallCollection(out, users, Long.class);
        MediaUtils.writeString(out, appId);
        return out;
    }

    @Override
    public int size() {
        // This must equal the bytes marshall writes: 4 for the seqId int and 8 each for the sid
        // and channelId longs, plus the encoded sizes of the strings and the list.
        return 4 + MediaUtils.calcStringSize(channelName) + 8 + 8 + MediaUtils.calcCollectionSize(users) + MediaUtils.calcStringSize(appId);
    }

    @Override
    public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
        // A buffer that ends early is reported as InvalidProtocolData. Fields read before the end
        // keep their new values.
        try {
            seqId = in.getInt();
            channelName = MediaUtils.readString(in);
            sid = in.getLong();
            channelId = in.getLong();
            MediaUtils.unmarshallCollection(in, users, Long.class);
            appId = MediaUtils.readString(in);
        } catch (BufferUnderflowException e) {
            throw new InvalidProtocolData(e);
        }
    }

    @Override
    public String toString() {
        return "PriorityUserListRequest{" + "seqId=" + seqId + ", " + "channelName=" + channelName + ", " + "sid=" + sid + ", " + "channelId=" + channelId + ", " + "users=" + users + ", " + "appId=" + appId + "}";
    }
}

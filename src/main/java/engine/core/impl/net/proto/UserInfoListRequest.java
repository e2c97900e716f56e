package engine.core.impl.net.proto;

import app.audio.MediaUtils;
import app.protocol.Message2;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import sg.bigo.opensdk.proto.InvalidProtocolData;

/**
 * Asks for the accounts of several uids; answered by UserInfoListResponse.
 */
public class UserInfoListRequest implements Message2 {
    public static final int URI = 0x380A;

    public int seqId;
    public String appId = "";
    public long uid;
    /**
     * uid is a single long written before the list. userIds are the uids whose accounts are asked
     * for.
     */
    public List<Long> userIds = new ArrayList<>();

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
        // Layout is seqId, appId, uid, then the uid list. unmarshall and size() follow this order.
        out.putInt(seqId);
        MediaUtils.writeString(out, appId);
        out.putLong(uid);
        MediaUtils.marshallCollection(out, userIds, Long.class);
        return out;
    }

    @Override
    public int size() {
        // 4 (seqId) + 8 (uid) = 12 fixed bytes, plus appId and the list's encoded size.
        return 4 + MediaUtils.calcStringSize(appId) + 8 + MediaUtils.calcCollectionSize(userIds);
    }

    @Override
    public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
        try {
            seqId = in.getInt();
            appId = MediaUtils.readString(in);
            uid = in.getLong();
            // The list is filled into the existing userIds instance.
            MediaUtils.unmarshallCollection(in, userIds, Long.class);
        } catch (BufferUnderflowException e) {
            throw new InvalidProtocolData(e);
        }
    }

    @Override
    public String toString() {
        return "UserInfoListRequest{" + "seqId=" + seqId + ", " + "appId=" + appId + ", " + "uid=" + uid + ", " + "userIds=" + userIds + "}";
    }
}

package engine.core.impl.net.proto;

import app.audio.MediaUtils;
import app.protocol.Message2;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import sg.bigo.opensdk.proto.InvalidProtocolData;

/**
 * Asks for the account of a uid; answered by UserInfoByUidResponse.
 */
public class UserInfoByUidRequest implements Message2 {
    public static final int URI = 0x3A0A;

    public int seqId;
    public String appId = "";
    public long uid;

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
        // uid follows the string, so its offset depends on appId's encoded length.
        MediaUtils.writeString(out, appId);
        out.putLong(uid);
        return out;
    }

    @Override
    public int size() {
        // 4 (seqId) + 8 (uid) = 12 fixed bytes, plus appId.
        return 4 + MediaUtils.calcStringSize(appId) + 8;
    }

    @Override
    public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
        try {
            seqId = in.getInt();
            appId = MediaUtils.readString(in);
            uid = in.getLong();
        } catch (BufferUnderflowException e) {
            throw new InvalidProtocolData(e);
        }
    }

    @Override
    public String toString() {
        return "UserInfoByUidRequest{" + "seqId=" + seqId + ", " + "appId=" + appId + ", " + "uid=" + uid + "}";
    }
}

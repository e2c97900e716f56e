package engine.core.impl.net.proto;

import app.audio.MediaUtils;
import app.protocol.Message2;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import sg.bigo.opensdk.proto.InvalidProtocolData;

/**
 * Asks for the uid of an account; answered by UserInfoByAccountResponse.
 */
public class UserInfoByAccountRequest implements Message2 {
    public static final int URI = 0x3C0A;

    public int seqId;
    public String appId = "";
    public String userAccount = "";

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
        // Layout is seqId, appId, userAccount. unmarshall and size() follow the same order.
        out.putInt(seqId);
        MediaUtils.writeString(out, appId);
        MediaUtils.writeString(out, userAccount);
        return out;
    }

    @Override
    public int size() {
        // 4 bytes for seqId plus the encoded size of both strings.
        return 4 + MediaUtils.calcStringSize(appId) + MediaUtils.calcStringSize(userAccount);
    }

    @Override
    public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
        try {
            seqId = in.getInt();
            appId = MediaUtils.readString(in);
            userAccount = MediaUtils.readString(in);
        } catch (BufferUnderflowException e) {
            throw new InvalidProtocolData(e);
        }
    }

    @Override
    public String toString() {
        return "UserInfoByAccountRequest{" + "seqId=" + seqId + ", " + "appId=" + appId + ", " + "userAccount=" + userAccount + "}";
    }
}

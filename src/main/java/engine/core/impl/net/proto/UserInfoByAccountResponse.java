package engine.core.impl.net.proto;

import app.audio.MediaUtils;
import app.protocol.UploadResponse;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import sg.bigo.opensdk.proto.InvalidProtocolData;

/**
 * The uid of an account.
 */
public class UserInfoByAccountResponse extends UploadResponse {
    public static final int URI = 0x3D0A;

    public int seqId;
    public long uid;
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
        // Layout is seqId, resCode (from UploadResponse), uid, userAccount. unmarshall reads in
        // the same order.
        out.putInt(seqId);
        out.putInt(resCode);
        out.putLong(uid);
        MediaUtils.writeString(out, userAccount);
        return out;
    }

    @Override
    public int size() {
        // 4 + 4 + 8 = 16 fixed bytes, plus the account string.
        return 4 + 4 + 8 + MediaUtils.calcStringSize(userAccount);
    }

    @Override
    public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
        try {
            seqId = in.getInt();
            resCode = in.getInt();
            uid = in.getLong();
            userAccount = MediaUtils.readString(in);
        } catch (BufferUnderflowException e) {
            throw new InvalidProtocolData(e);
        }
    }

    @Override
    public String toString() {
        return "UserInfoByAccountResponse{" + "seqId=" + seqId + ", " + "resCode=" + resCode + ", " + "uid=" + uid + ", " + "userAccount=" + userAccount + "}";
    }
}

package sdk.base.media.service.proto;

import app.audio.MediaUtils;
import app.protocol.UploadResponse;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import sg.bigo.opensdk.proto.InvalidProtocolData;

/**
 * A join token.
 */
public class GetTokenRes extends UploadResponse {
    public static final int URI = 0x3F0A;

    /**
     * Wire layout: seqId (int), resCode (int), token (string).
     */
    public int seqId;
    public String token = "";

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
        out.putInt(resCode);
        MediaUtils.writeString(out, token);
        return out;
    }

    @Override
    public int size() {
        // 8 fixed bytes plus the encoded size of token. With an empty token this is 8 plus
        // whatever calcStringSize gives for "".
        return 4 + 4 + MediaUtils.calcStringSize(token);
    }

    @Override
    public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
        try {
            // A buffer that ends early becomes InvalidProtocolData.
            seqId = in.getInt();
            resCode = in.getInt();
            token = MediaUtils.readString(in);
        } catch (BufferUnderflowException e) {
            throw new InvalidProtocolData(e);
        }
    }

    @Override
    public String toString() {
        return "GetTokenRes{" + "seqId=" + seqId + ", " + "resCode=" + resCode + ", " + "token=" + token + "}";
    }
}

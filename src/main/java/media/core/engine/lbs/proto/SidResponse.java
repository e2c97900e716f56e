package media.core.engine.lbs.proto;

import app.audio.MediaUtils;
import app.protocol.UploadResponse;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import sg.bigo.opensdk.proto.InvalidProtocolData;

/**
 * The sid of a channel name (resCode 200 on success).
 */
public class SidResponse extends UploadResponse {
    /**
     * Wire layout is seqId (int), resCode (int), sid (long), 16 bytes in all. The seqId here is 4
     * bytes, unlike the 8-byte seqId of SidRequest.
     */
    public static final int URI = 0x2D0A;

    public int seqId;
    public long sid;

    /**
     * Sets only resCode and sid; seqId stays 0 until setSeq.
     */
    public SidResponse(int resCode, long sid) {
        this.resCode = resCode;
        this.sid = sid;
    }

    public SidResponse() {
    }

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
        out.putLong(sid);
        return out;
    }

    @Override
    public int size() {
        return 4 + 4 + 8;
    }

    @Override
    public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
        try {
            // A body shorter than 16 bytes becomes InvalidProtocolData.
            seqId = in.getInt();
            resCode = in.getInt();
            sid = in.getLong();
        } catch (BufferUnderflowException e) {
            throw new InvalidProtocolData(e);
        }
    }

    @Override
    public String toString() {
        return "SidResponse{" + "seqId=" + seqId + ", " + "resCode=" + resCode + ", " + "sid=" + sid + "}";
    }
}

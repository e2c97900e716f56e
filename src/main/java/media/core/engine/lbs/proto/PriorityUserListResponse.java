package media.core.engine.lbs.proto;

import app.audio.MediaUtils;
import app.protocol.UploadResponse;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import sg.bigo.opensdk.proto.InvalidProtocolData;

/**
 * Result of a PriorityUserListRequest (resCode 200 on success).
 */
public class PriorityUserListResponse extends UploadResponse {
    /**
     * Wire layout is seqId then resCode, 8 bytes in all; size() returns that sum.
     */
    public static final int URI = 0x330A;

    public int seqId;

    /**
     * resCode is inherited from UploadResponse; the class comment gives 200 as success.
     */
    public PriorityUserListResponse(int resCode) {
        this.resCode = resCode;
    }

    public PriorityUserListResponse() {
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
        return out;
    }

    @Override
    public int size() {
        return 4 + 4;
    }

    @Override
    public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
        // A body shorter than 8 bytes is reported as InvalidProtocolData. seqId may already be set
        // when that happens.
        try {
            seqId = in.getInt();
            resCode = in.getInt();
        } catch (BufferUnderflowException e) {
            throw new InvalidProtocolData(e);
        }
    }

    @Override
    public String toString() {
        return "PriorityUserListResponse{" + "seqId=" + seqId + ", " + "resCode=" + resCode + "}";
    }
}

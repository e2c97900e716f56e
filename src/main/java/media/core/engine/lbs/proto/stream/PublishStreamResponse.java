package media.core.engine.lbs.proto.stream;

import app.audio.MediaUtils;
import app.protocol.UploadResponse;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import sg.bigo.opensdk.proto.InvalidProtocolData;

/**
 * Result of a PublishStreamRequest for the uid that asked.
 */
public class PublishStreamResponse extends UploadResponse {
    public static final int URI = 0x350A;

    /**
     * Wire layout is seqId (int), resCode (int), uid (long), 16 bytes in all.
     */
    public int seqId;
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
        out.putInt(resCode);
        out.putLong(uid);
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
            uid = in.getLong();
        } catch (BufferUnderflowException e) {
            throw new InvalidProtocolData(e);
        }
    }

    @Override
    public String toString() {
        return "PublishStreamResponse{" + "seqId=" + seqId + ", " + "resCode=" + resCode + ", " + "uid=" + uid + "}";
    }
}

package media.core.engine.lbs.proto;

import app.audio.MediaUtils;
import app.protocol.Message2;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import sg.bigo.opensdk.proto.InvalidProtocolData;

/**
 * Asks the LBS servers for the sid of a channel name; answered by SidResponse.
 */
public class SidRequest implements Message2 {
    public static final int URI = 0x2C0A;

    /**
     * seqId is a long on the wire (8 bytes) but only an int through seq()/setSeq. seq() keeps the
     * low 32 bits, so 0x1_0000_0005 reads back as 5. setSeq sign-extends, so -1 is stored as -1L.
     */
    public long seqId;
    public String callerTag = "";
    public String channelName = "";
    public String appId = "";
    public String fingerprint = "";

    @Override
    public int seq() {
        return (int) seqId;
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
        // Wire layout: seqId (8 bytes), callerTag, channelName, appId, fingerprint. size() and
        // unmarshall follow the same order.
        out.putLong(seqId);
        MediaUtils.writeString(out, callerTag);
        MediaUtils.writeString(out, channelName);
        MediaUtils.writeString(out, appId);
        MediaUtils.writeString(out, fingerprint);
        return out;
    }

    @Override
    public int size() {
        return 8 + MediaUtils.calcStringSize(callerTag) + MediaUtils.calcStringSize(channelName) + MediaUtils.calcStringSize(appId) + MediaUtils.calcStringSize(fingerprint);
    }

    @Override
    public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
        try {
            // Read as 8 bytes to match marshall, even though SidResponse carries its seqId as 4.
            seqId = in.getLong();
            callerTag = MediaUtils.readString(in);
            channelName = MediaUtils.readString(in);
            appId = MediaUtils.readString(in);
            fingerprint = MediaUtils.readString(in);
        } catch (BufferUnderflowException e) {
            throw new InvalidProtocolData(e);
        }
    }

    @Override
    public String toString() {
        return "SidRequest{" + "seqId=" + seqId + ", " + "callerTag=" + callerTag + ", " + "channelName=" + channelName + ", " + "appId=" + appId + ", " + "fingerprint=" + fingerprint + "}";
    }
}

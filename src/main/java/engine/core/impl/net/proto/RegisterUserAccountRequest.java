package engine.core.impl.net.proto;

import app.audio.MediaUtils;
import app.protocol.Message2;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import sg.bigo.opensdk.proto.InvalidProtocolData;

/**
 * Registers a user account and asks for its uid; answered by RegisterUserAccountResponse.
 */
public class RegisterUserAccountRequest implements Message2 {
    /**
     * Identifies this message type on the wire. Its answer uses 0x370A.
     */
    public static final int URI = 0x360A;

    public int seqId;
    public String appId = "";
    public String userAccount = "";
    public String deviceId = "";
    public int serviceType;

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
        // This order is the wire layout. unmarshall and size() must follow it field for field.
        out.putInt(seqId);
        MediaUtils.writeString(out, appId);
        MediaUtils.writeString(out, userAccount);
        MediaUtils.writeString(out, deviceId);
        out.putInt(serviceType);
        return out;
    }

    @Override
    public int size() {
        // 4 bytes each for seqId and serviceType, plus the encoded size of the three strings.
        return 4 + MediaUtils.calcStringSize(appId) + MediaUtils.calcStringSize(userAccount) + MediaUtils.calcStringSize(deviceId) + 4;
    }

    @Override
    public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
        try {
            seqId = in.getInt();
            appId = MediaUtils.readString(in);
            userAccount = MediaUtils.readString(in);
            deviceId = MediaUtils.readString(in);
            serviceType = in.getInt();
        } catch (BufferUnderflowException e) {
            throw new InvalidProtocolData(e);
        }
    }

    @Override
    public String toString() {
        return "RegisterUserAccountRequest{" + "seqId=" + seqId + ", " + "appId=" + appId + ", " + "userAccount=" + userAccount + ", " + "deviceId=" + deviceId + ", " + "serviceType=" + serviceType + "}";
    }
}

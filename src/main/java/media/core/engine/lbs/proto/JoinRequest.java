package media.core.engine.lbs.proto;

import app.audio.MediaUtils;
import app.protocol.Message2;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import sg.bigo.opensdk.proto.InvalidProtocolData;

/**
 * Join request sent to the LBS servers; answered by ChannelInfo2. extras holds the country code
 * (key 1) and the SDK type (key 2).
 */
public class JoinRequest implements Message2 {
    public static final int URI = 0x2E0A;

    public int seqId;
    public long channelId;
    public int version;
    public String channelName = "";
    public String appId = "";
    /**
     * flags takes 2 bytes on the wire and roomType 1. Widening either changes every later offset.
     */
    public short flags;
    public String fingerprint = "";
    public String token = "";
    public String clientId = "";
    public byte roomType;
    public Map<Integer, String> extras = new HashMap<>();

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
        // This is the wire layout. unmarshall and size() must follow it field for field.
        out.putInt(seqId);
        out.putLong(channelId);
        out.putInt(version);
        MediaUtils.writeString(out, channelName);
        MediaUtils.writeString(out, appId);
        out.putShort(flags);
        MediaUtils.writeString(out, fingerprint);
        MediaUtils.writeString(out, token);
        MediaUtils.writeString(out, clientId);
        out.put(roomType);
        // Values are written as strings. On read, keys come back as Integer and values as String.
        MediaUtils.marshallMap(out, extras, String.class);
        return out;
    }

    @Override
    public int size() {
        // Fixed part: 4 (seqId) + 8 (channelId) + 4 (version) + 2 (flags) + 1 (roomType) = 19
        // bytes. Add five strings and the map.
        return 4 + 8 + 4 + MediaUtils.calcStringSize(channelName) + MediaUtils.calcStringSize(appId) + 2 + MediaUtils.calcStringSize(fingerprint) + MediaUtils.calcStringSize(token) + MediaUtils.calcStringSize(clientId) + 1 + MediaUtils.calcMapSize(extras);
    }

    @Override
    public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
        try {
            seqId = in.getInt();
            channelId = in.getLong();
            version = in.getInt();
            channelName = MediaUtils.readString(in);
            appId = MediaUtils.readString(in);
            flags = in.getShort();
            fingerprint = MediaUtils.readString(in);
            token = MediaUtils.readString(in);
            clientId = MediaUtils.readString(in);
            roomType = in.get();
            // Entries go into the existing extras map.
            MediaUtils.unmarshallMap(in, extras, Integer.class, String.class);
        } catch (BufferUnderflowException e) {
            throw new InvalidProtocolData(e);
        }
    }

    @Override
    public String toString() {
        return "JoinRequest{" + "seqId=" + seqId + ", " + "channelId=" + channelId + ", " + "version=" + version + ", " + "channelName=" + channelName + ", " + "appId=" + appId + ", " + "flags=" + flags + ", " + "fingerprint=" + fingerprint + ", " + "token=" + token + ", " + "clientId=" + clientId + ", " + "roomType=" + roomType + ", " + "extras=" + extras + "}";
    }
}

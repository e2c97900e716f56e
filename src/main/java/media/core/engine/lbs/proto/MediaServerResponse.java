package media.core.engine.lbs.proto;

import app.audio.MediaUtils;
import app.protocol.UploadResponse;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import sg.bigo.opensdk.proto.InvalidProtocolData;
import sg.bigo.opensdk.rtm.IpInfo;

/**
 * The media (audio) and video servers of a channel and their proxies.
 */
public class MediaServerResponse extends UploadResponse {
    public static final int URI = 0x310A;

    /**
     * Here seqId is a long, 8 bytes on the wire, not the 4-byte int of the request.
     */
    public long seqId;
    /**
     * Each server address is held as an int and takes 4 bytes on the wire.
     */
    public int mediaServerIp;
    public int videoServerIp;
    public List<IpInfo> mediaProxyInfo = new ArrayList<>();
    public List<IpInfo> videoProxyInfo = new ArrayList<>();

    @Override
    public int seq() {
        // Narrowed to int, which keeps only the low 32 bits.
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
        // The order is part of the wire format: seqId (8 bytes), resCode, the two addresses, then
        // the media list before the video list.
        out.putLong(seqId);
        out.putInt(resCode);
        out.putInt(mediaServerIp);
        out.putInt(videoServerIp);
        MediaUtils.marshallCollection(out, mediaProxyInfo, IpInfo.class);
        MediaUtils.marshallCollection(out, videoProxyInfo, IpInfo.class);
        return out;
    }

    @Override
    public int size() {
        // 8 (seqId) + 4 (resCode) + 4 + 4 (addresses) = 20 fixed bytes, plus both lists.
        return 8 + 4 + 4 + 4 + MediaUtils.calcCollectionSize(mediaProxyInfo) + MediaUtils.calcCollectionSize(videoProxyInfo);
    }

    @Override
    public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
        try {
            seqId = in.getLong();
            resCode = in.getInt();
            mediaServerIp = in.getInt();
            videoServerIp = in.getInt();
            // Lists are filled into the existing instances, media first, matching marshall.
            MediaUtils.unmarshallCollection(in, mediaProxyInfo, IpInfo.class);
            MediaUtils.unmarshallCollection(in, videoProxyInfo, IpInfo.class);
        } catch (BufferUnderflowException e) {
            throw new InvalidProtocolData(e);
        }
    }

    @Override
    public String toString() {
        return "MediaServerResponse{" + "seqId=" + seqId + ", " + "resCode=" + resCode + ", " + "mediaServerIp=" + mediaServerIp + ", " + "videoServerIp=" + videoServerIp + ", " + "mediaProxyInfo=" + mediaProxyInfo + ", " + "videoProxyInfo=" + videoProxyInfo + "}";
    }
}

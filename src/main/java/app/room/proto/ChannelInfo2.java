package app.room.proto;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.audio.MediaUtils;
import app.protocol.UploadResponse;
import sg.bigo.opensdk.proto.InvalidProtocolData;
import sg.bigo.opensdk.rtm.IpInfo;

/**
 * Answer to a join request: the channel and the uid joined, the media (audio) and video servers to
 * use with the login data each needs, the channel's settings and its mic users. The fields are
 * written in the order they are declared.
 */
public class ChannelInfo2 extends UploadResponse {
    public static final int URI = 0x2F0A;

    public int seqId;
    public int errorCode;
    public long uid;
    public long sid;
    public String channelName = "";
    public int appId;
    public int serverTs;
    public int createTime;
    public long createChannelTs;
    public long joinChannelTs;
    public int tokenRemainSeconds;
    public int tokenLeftTs;
    public byte reportInterval;
    public int interval;
    public int channelProfile;
    public int mode;
    public long extraData;
    public List<Long> uids = new ArrayList<>();
    /**
     * Keys are read as Short values.
     */
    public Map<Short, MicOrderUserInfo> micUsers = new HashMap<>();
    /** The media (audio) server: its address, proxies and login data. */
    public int mediaServerIp;
    public List<IpInfo> mediaProxyInfo = new ArrayList<>();
    /**
     * timestamp and region stay null until unmarshall or a caller sets them.
     */
    public byte[] timestamp;
    public long prepareFlag;
    public int cookieId;
    public byte serviceType;
    /** The video server: its address, proxies and login data. */
    public int videoServerIp;
    public List<IpInfo> videoProxyInfo = new ArrayList<>();
    public long serverId;
    public int codecType;
    public int token;
    public byte[] region;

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
        // Wire order must match unmarshall and size. resCode, declared in the base class, comes
        // second.
        out.putInt(seqId);
        out.putInt(resCode);
        out.putInt(errorCode);
        out.putLong(uid);
        out.putLong(sid);
        MediaUtils.writeString(out, channelName);
        out.putInt(appId);
        out.putInt(serverTs);
        out.putInt(createTime);
        out.putLong(createChannelTs);
        out.putLong(joinChannelTs);
        out.putInt(tokenRemainSeconds);
        out.putInt(tokenLeftTs);
        // reportInterval and serviceType take one byte each on the wire.
        out.put(reportInterval);
        out.putInt(interval);
        out.putInt(channelProfile);
        out.putInt(mode);
        out.putLong(extraData);
        MediaUtils.marshallCollection(out, uids, Long.class);
        MediaUtils.marshallMap(out, micUsers, MicOrderUserInfo.class);
        // Server addresses are plain ints; toString prints them as IP strings.
        out.putInt(mediaServerIp);
        MediaUtils.marshallCollection(out, mediaProxyInfo, IpInfo.class);
        MediaUtils.writeByteArray(out, timestamp);
        out.putLong(prepareFlag);
        out.putInt(cookieId);
        out.put(serviceType);
        out.putInt(videoServerIp);
        MediaUtils.marshallCollection(out, videoProxyInfo, IpInfo.class);
        out.putLong(serverId);
        out.putInt(codecType);
        out.putInt(token);
        MediaUtils.writeByteArray(out, region);
        return out;
    }

    @Override
    public int size() {
        // Fixed widths: int 4, long 8, byte 1. The fixed fields total 122 bytes. The rest is the
        // channel name, the uids, the mic map, the two proxy lists and the two byte arrays, as
        // MediaUtils sizes them.
        return 4 + 4 + 4 + 8 + 8 + MediaUtils.calcStringSize(channelName) + 4 + 4 + 4 + 8 + 8 + 4 + 4 + 1 + 4 + 4 + 4 + 8
                + MediaUtils.calcCollectionSize(uids) + MediaUtils.calcMapSize(micUsers)
                + 4 + MediaUtils.calcCollectionSize(mediaProxyInfo) + MediaUtils.calcByteArraySize(timestamp) + 8 + 4 + 1
                + 4 + MediaUtils.calcCollectionSize(videoProxyInfo) + 8 + 4 + 4 + MediaUtils.calcByteArraySize(region);
    }

    @Override
    public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
        // A buffer that ends early raises InvalidProtocolData. Fields read before that point keep
        // their new values.
        try {
            seqId = in.getInt();
            resCode = in.getInt();
            errorCode = in.getInt();
            uid = in.getLong();
            sid = in.getLong();
            channelName = MediaUtils.readString(in);
            appId = in.getInt();
            serverTs = in.getInt();
            createTime = in.getInt();
            createChannelTs = in.getLong();
            joinChannelTs = in.getLong();
            tokenRemainSeconds = in.getInt();
            tokenLeftTs = in.getInt();
            reportInterval = in.get();
            interval = in.getInt();
            channelProfile = in.getInt();
            mode = in.getInt();
            extraData = in.getLong();
            MediaUtils.unmarshallCollection(in, uids, Long.class);
            MediaUtils.unmarshallMap(in, micUsers, Short.class, MicOrderUserInfo.class);
            mediaServerIp = in.getInt();
            MediaUtils.unmarshallCollection(in, mediaProxyInfo, IpInfo.class);
            timestamp = MediaUtils.readByteArray(in);
            prepareFlag = in.getLong();
            cookieId = in.getInt();
            serviceType = in.get();
            videoServerIp = in.getInt();
            MediaUtils.unmarshallCollection(in, videoProxyInfo, IpInfo.class);
            serverId = in.getLong();
            codecType = in.getInt();
            token = in.getInt();
            region = MediaUtils.readByteArray(in);
        } catch (BufferUnderflowException e) {
            throw new InvalidProtocolData(e);
        }
    }

    @Override
    public String toString() {
        // timestamp, region, token and the other fields are left out of the text.
        return "ChannelInfo2{seqId=" + seqId + ", resCode=" + resCode + ", uid=" + uid + ", sid=" + sid
                + ", channelName=" + channelName + ", appId=" + appId + ", interval=" + interval
                + ", mediaServer=" + MediaUtils.intToIpString(mediaServerIp) + ", mediaProxyInfo=" + mediaProxyInfo
                + ", videoServer=" + MediaUtils.intToIpString(videoServerIp) + ", videoProxyInfo=" + videoProxyInfo
                + ", micUsers=" + micUsers + "}";
    }
}

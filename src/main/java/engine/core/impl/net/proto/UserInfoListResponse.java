package engine.core.impl.net.proto;

import app.audio.MediaUtils;
import app.protocol.UploadResponse;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import sg.bigo.opensdk.api.struct.UserInfo;
import sg.bigo.opensdk.proto.InvalidProtocolData;

/**
 * The accounts of the uids asked for.
 */
public class UserInfoListResponse extends UploadResponse {
    public static final int URI = 0x390A;

    public int seqId;
    public List<UserInfo> userInfoList = new ArrayList<>();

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
        // Layout is seqId, resCode, then the UserInfo list. unmarshall and size() must match it.
        out.putInt(seqId);
        out.putInt(resCode);
        MediaUtils.marshallCollection(out, userInfoList, UserInfo.class);
        return out;
    }

    @Override
    public int size() {
        // 4 + 4 = 8 fixed bytes, plus the list's encoded size.
        return 4 + 4 + MediaUtils.calcCollectionSize(userInfoList);
    }

    @Override
    public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
        try {
            seqId = in.getInt();
            resCode = in.getInt();
            // Entries go into the existing userInfoList instance.
            MediaUtils.unmarshallCollection(in, userInfoList, UserInfo.class);
        } catch (BufferUnderflowException e) {
            throw new InvalidProtocolData(e);
        }
    }

    @Override
    public String toString() {
        return "UserInfoListResponse{" + "seqId=" + seqId + ", " + "resCode=" + resCode + ", " + "userInfoList=" + userInfoList + "}";
    }
}

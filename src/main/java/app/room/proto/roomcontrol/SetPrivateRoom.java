/*
 * Encodes a request that makes a room private. It carries room and user ids, an access token with
 * its version, a mode flag, uids to add to and remove from the white list, and the app id. The
 * flag is written before both uid sets, and the add set always precedes the delete set. unmarshall
 * reads them back in that order and size sums the same pieces.
 */
package app.room.proto.roomcontrol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

import app.audio.MediaUtils;
import app.protocol.Message2;
import sg.bigo.opensdk.proto.InvalidProtocolData;

public class SetPrivateRoom implements Message2 {

	public int seqId;
	public long sid;
	public long uid;
	public int accessTokenVer;
	public String accessToken;
	/**
	 * 0: 替换白名单，即删除所有白名单，以新列表替换
	 * 1: 追加删除白名单
	 */
	public int isAppendFlag;
	/**
	 * Both white-list sets are HashSets, so duplicates collapse and their order on the wire is not
	 * fixed.
	 */
	public Set<Long> addWhiteUidList = new HashSet<Long>();
	public Set<Long> delWhiteUidList = new HashSet<Long>();
	public String appId;
	
	@Override
	public int seq() {
		return seqId;
	}

	@Override
	public ByteBuffer marshall(ByteBuffer out) {
		out.putInt(seqId);
		out.putLong(sid);
		out.putLong(uid);
		out.putInt(accessTokenVer);
		MediaUtils.writeString(out, accessToken);
		out.putInt(isAppendFlag);
		MediaUtils.marshallCollection(out, addWhiteUidList, Long.class);
		MediaUtils.marshallCollection(out, delWhiteUidList, Long.class);
		MediaUtils.writeString(out, appId);
		return out;
	}

	@Override
	public int size() {
		// Twenty-eight fixed bytes for seqId, sid, uid, accessTokenVer and isAppendFlag, plus the
		// token, both uid sets and the app id.
		return 4 + 8 + 8 + 4 + MediaUtils.calcStringSize(accessToken)
				+ 4 + MediaUtils.calcCollectionSize(addWhiteUidList)
				+ MediaUtils.calcCollectionSize(delWhiteUidList)
				+ MediaUtils.calcStringSize(appId);
	}
	
	@Override
	public String toString() {
		return "PCS_setPrivateRoom{" +
				"seqId=" + seqId +
				",sid=" + sid +
				",uid=" + uid +
				",accessTokenVer=" + accessTokenVer +
				",accessToken=" + accessToken +
				",isAppendFlag=" + isAppendFlag +
				",addWhiteUidList=" + addWhiteUidList +
				",delWhiteUidList=" + delWhiteUidList +
				",appId=" + appId +
				"}";
	}

	@Override
	public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
		try {
			seqId = in.getInt();
			sid = in.getLong();
			uid = in.getLong();
			accessTokenVer = in.getInt();
			accessToken = MediaUtils.readString(in);
			isAppendFlag = in.getInt();
			// The add set must be read before the delete set to match marshall; swapping them
			// would silently exchange the two lists.
			MediaUtils.unmarshallCollection(in, addWhiteUidList, Long.class);
			MediaUtils.unmarshallCollection(in, delWhiteUidList, Long.class);
			appId = MediaUtils.readString(in);
		} catch (BufferUnderflowException e) {
			throw new InvalidProtocolData(e);
		}
	}
	
	@Override
	public void setSeq(int seqId) {
		this.seqId = seqId;
	}
	
	@Override
	public int uri() {
		return 0xe68f;
	}
}

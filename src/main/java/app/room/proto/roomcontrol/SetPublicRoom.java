/*
 * Encodes a request that makes a room public, carrying room and user ids, a block time, two uid
 * sets and the app id. blockUidList is always written and read before blackUidList, and size sums
 * the same pieces, so the three methods change together.
 */
package app.room.proto.roomcontrol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

import app.audio.MediaUtils;
import app.protocol.Message2;
import sg.bigo.opensdk.proto.InvalidProtocolData;

public class SetPublicRoom implements Message2 {
	
	public int seqId;
	public long sid;
	public long uid;
	public int blockTime;
	/**
	 * HashSet fields, so duplicate uids collapse and the order in which they are written is not
	 * fixed.
	 */
	public Set<Long> blockUidList = new HashSet<Long>();
	public Set<Long> blackUidList = new HashSet<Long>();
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
		out.putInt(blockTime);
		MediaUtils.marshallCollection(out, blockUidList, Long.class);
		MediaUtils.marshallCollection(out, blackUidList, Long.class);
		MediaUtils.writeString(out, appId);
		return out;
	}

	@Override
	public int size() {
		// Twenty-four fixed bytes for seqId, sid, uid and blockTime, plus both uid sets and the
		// app id.
		return 4 + 8 + 8 + 4 + MediaUtils.calcCollectionSize(blockUidList)
				+ MediaUtils.calcCollectionSize(blackUidList) + MediaUtils.calcStringSize(appId);
	}
	
	@Override
	public String toString() {
		return "PCS_setPublicRoom{" +
				"seqId=" + seqId +
				",sid=" + sid +
				",uid=" + uid +
				",blockTime=" + blockTime +
				",blockUidList=" + blockUidList +
				",blackUidList=" + blackUidList +
				",appId=" + appId +
				"}";
	}

	@Override
	public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
		try {
			seqId = in.getInt();
			sid = in.getLong();
			uid = in.getLong();
			blockTime = in.getInt();
			// Same order as marshall: the block set, the black set, then the app id.
			MediaUtils.unmarshallCollection(in, blockUidList, Long.class);
			MediaUtils.unmarshallCollection(in, blackUidList, Long.class);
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
		return 0xe88f;
	}
}

/*
 * Encodes a request to kick users from a room. It carries the owner, the room id, a block time, a
 * kick-all flag, an owner token with its version, the target uids and the app id. marshall,
 * unmarshall and size follow the same field order, so the three change together.
 */
package app.room.proto.roomcontrol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

import app.audio.MediaUtils;
import app.protocol.Message2;
import sg.bigo.opensdk.proto.InvalidProtocolData;

public class KickUser  implements Message2 {

	public int seqId;
	public long owner;
	public long sid;
	public int blockTime;
	/**
	 * 0:踢部分用户
	 * 1:踢全部用户
	 */
	public int kickAll;
	public int tokenVer;
	public String token;
	/**
	 * Held in a HashSet, so duplicate uids collapse to one and the order in which they are written
	 * is not fixed.
	 */
	public Set<Long> kickUids = new HashSet<Long>();
	public String appId;

	@Override
	public int seq() {
		return seqId;
	}

	@Override
	public ByteBuffer marshall(ByteBuffer out) {
		out.putInt(seqId);
		out.putLong(owner);
		out.putLong(sid);
		out.putInt(blockTime);
		out.putInt(kickAll);
		out.putInt(tokenVer);
		MediaUtils.writeString(out, token);
		MediaUtils.marshallCollection(out, kickUids, Long.class);
		MediaUtils.writeString(out, appId);
		return out;
	}

	@Override
	public int size() {
		// Thirty-two fixed bytes from the six numeric fields, plus the encoded token, the uid
		// collection and the app id.
		return 4 + 8 + 8 + 4 + 4 + 4 + MediaUtils.calcStringSize(token)
				+ MediaUtils.calcCollectionSize(kickUids)
				+ MediaUtils.calcStringSize(appId);
	}

	@Override
	public String toString() {
		return "PCS_KickUser{" +
				"seqId=" + seqId +
				",owner=" + owner +
				",sid=" + sid +
				",blockTime=" + blockTime +
				",kickAll=" + kickAll +
				",tokenVer=" + tokenVer +
				",token=" + token +
				",kickUids=" + kickUids +
				",appId=" + appId +
				"}";
	}

	@Override
	public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
		try {
			seqId = in.getInt();
			owner = in.getLong();
			sid = in.getLong();
			blockTime = in.getInt();
			kickAll = in.getInt();
			tokenVer = in.getInt();
			token = MediaUtils.readString(in);
			// The call returns nothing, so decoded uids are delivered through the existing
			// kickUids set.
			MediaUtils.unmarshallCollection(in, kickUids, Long.class);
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
		return 0xea8f;
	}
}

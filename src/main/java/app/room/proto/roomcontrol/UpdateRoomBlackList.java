/*
 * Encodes a request that edits a room's black list. It carries owner and room ids, an owner token
 * with its version, uids to add, uids to remove and the app id. Additions always come before
 * removals on the wire, unmarshall reads them back in that order, and size sums the same pieces,
 * so all three must be changed together.
 */
package app.room.proto.roomcontrol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

import app.audio.MediaUtils;
import app.protocol.Message2;
import sg.bigo.opensdk.proto.InvalidProtocolData;

public class UpdateRoomBlackList implements Message2 {

	public int seqId;
	public long owner;
	public long sid;
	public int tokenVer;
	public String token;
	/**
	 * HashSets, so a uid listed twice is sent once and the send order is not fixed.
	 */
	public Set<Long> addBlackList = new HashSet<Long>();
	public Set<Long> delBlackList = new HashSet<Long>();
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
		out.putInt(tokenVer);
		MediaUtils.writeString(out, token);
		MediaUtils.marshallCollection(out, addBlackList, Long.class);
		MediaUtils.marshallCollection(out, delBlackList, Long.class);
		MediaUtils.writeString(out, appId);
		return out;
	}

	@Override
	public int size() {
		// Twenty-four fixed bytes for seqId, owner, sid and tokenVer, plus the token, both uid
		// sets and the app id.
		return 4 + 8 + 8 + 4 + MediaUtils.calcStringSize(token)
				+ MediaUtils.calcCollectionSize(addBlackList)
				+ MediaUtils.calcCollectionSize(delBlackList)
				+ MediaUtils.calcStringSize(appId);
	}

	@Override
	public String toString() {
		return "PCS_UpdateRoomBlackList{" +
				"seqId=" + seqId +
				",owner=" + owner +
				",sid=" + sid +
				",tokenVer=" + tokenVer +
				",token=" + token +
				",addBlackList=" + addBlackList +
				",delBlackList=" + delBlackList +
				",appId=" + appId +
				"}";
	}

	@Override
	public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
		try {
			seqId = in.getInt();
			owner = in.getLong();
			sid = in.getLong();
			tokenVer = in.getInt();
			token = MediaUtils.readString(in);
			// Additions are read before removals to mirror marshall; swapping them would exchange
			// the two lists.
			MediaUtils.unmarshallCollection(in, addBlackList, Long.class);
			MediaUtils.unmarshallCollection(in, delBlackList, Long.class);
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
		return 0xec8f;
	}
}

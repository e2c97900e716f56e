/*
 * Builds and parses a request carrying a user id, app id, channel name and token, plus a one-byte
 * cert type. marshall, unmarshall and size must stay in step: each walks the fields in the same
 * order, and size gives the byte count a caller can use to allocate the buffer before marshall
 * writes into it.
 */
package app.room.proto;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import app.audio.MediaUtils;
import app.protocol.Message2;
import sg.bigo.opensdk.proto.InvalidProtocolData;

public class CheckToken implements Message2 {
	public int seqId;
	public long uid;
	public String appId;
	public String channelName;
	public String token;
	public byte certType;

	@Override
	public int seq() {
		return seqId;
	}

	@Override
	public ByteBuffer marshall(ByteBuffer out) {
		out.putInt(seqId);
		out.putLong(uid);
		MediaUtils.writeString(out, appId);
		MediaUtils.writeString(out, channelName);
		MediaUtils.writeString(out, token);
		out.put(certType);
		return out;
	}

	@Override
	public int size() {
		// Four bytes for seqId, eight for uid, the three encoded strings, then one byte for
		// certType; adding a field means changing this sum too.
		return 4 + 8 + MediaUtils.calcStringSize(appId) + MediaUtils.calcStringSize(channelName) + MediaUtils.calcStringSize(token) + 1;
	}

	@Override
	public String toString() {
		return "PCS_CheckToken{" +
				"seqId=" + seqId +
				",uid=" + uid +
				",appId=" + appId +
				",channelName=" + channelName +
				",token=" + token +
				",certType=" + (int) certType +
				"}";
	}

	@Override
	public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
		// A short buffer surfaces as InvalidProtocolData, and fields read before the shortfall
		// keep their new values.
		try {
			seqId = in.getInt();
			uid = in.getLong();
			appId = MediaUtils.readString(in);
			channelName = MediaUtils.readString(in);
			token = MediaUtils.readString(in);
			certType = in.get();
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
		return 0x768F;
	}
}

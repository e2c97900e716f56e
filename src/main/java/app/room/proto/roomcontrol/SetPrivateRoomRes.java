/*
 * Holds the reply to a private-room request: the sequence id, the inherited result code, then the
 * room and user ids, as two ints followed by two longs.
 */
package app.room.proto.roomcontrol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import app.protocol.UploadResponse;
import sg.bigo.opensdk.proto.InvalidProtocolData;

public class SetPrivateRoomRes extends UploadResponse {
	
	public int seqId;
	public long sid;
	public long uid;

	@Override
	public int seq() {
		return seqId;
	}

	@Override
	public ByteBuffer marshall(ByteBuffer out) {
		out.putInt(seqId);
		// resCode comes from the base class and sits second on the wire, matching unmarshall.
		out.putInt(resCode);
		out.putLong(sid);
		out.putLong(uid);
		return out;
	}
	
	@Override
	public String toString() {
		return "PCS_setPrivateRoomRes{" +
				"seqId=" + seqId +
				",resCode=" + resCode +
				",sid=" + sid +
				",uid=" + uid +
				"}";
	}

	@Override
	public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
		try {
			seqId = in.getInt();
			resCode = in.getInt();
			sid = in.getLong();
			uid = in.getLong();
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
		return 0xe78f;
	}

	@Override
	public int size() {
		// Fixed 24 bytes: four each for seqId and resCode, and eight each for sid and uid.
		return 24;
	}
}

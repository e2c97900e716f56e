/*
 * Holds the reply to a black-list update: the sequence id, the inherited result code, then the
 * owner and room ids, as two ints followed by two longs.
 */
package app.room.proto.roomcontrol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import app.protocol.UploadResponse;
import sg.bigo.opensdk.proto.InvalidProtocolData;

public class UpdateRoomBlackListRes extends UploadResponse {
	public int seqId;
	public long owner;
	public long sid;

	@Override
	public int seq() {
		return seqId;
	}

	@Override
	public ByteBuffer marshall(ByteBuffer out) {
		out.putInt(seqId);
		// resCode comes from the base class and sits between seqId and owner, matching unmarshall.
		out.putInt(resCode);
		out.putLong(owner);
		out.putLong(sid);
		return out;
	}

	@Override
	public String toString() {
		return "PCS_UpdateRoomBlackListRes{" +
				"seqId=" + seqId +
				",resCode=" + resCode +
				",owner=" + owner +
				",sid=" + sid +
				"}";
	}

	@Override
	public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
		try {
			seqId = in.getInt();
			resCode = in.getInt();
			owner = in.getLong();
			sid = in.getLong();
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
		return 0xed8f;
	}

	@Override
	public int size() {
		// Fixed 24 bytes: four each for seqId and resCode, and eight each for owner and sid.
		return 24;
	}
}

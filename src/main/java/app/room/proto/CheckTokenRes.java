/*
 * Holds the reply to the token check: the request's sequence id, a result code kept in the
 * UploadResponse base class, and the token's remaining time, encoded as three consecutive ints.
 */
package app.room.proto;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import app.protocol.UploadResponse;
import sg.bigo.opensdk.proto.InvalidProtocolData;

public class CheckTokenRes extends UploadResponse {
	public int seqId;
	public int tokenRemainTime;

	@Override
	public int seq() {
		return seqId;
	}

	@Override
	public ByteBuffer marshall(ByteBuffer out) {
		out.putInt(seqId);
		out.putInt(resCode);
		out.putInt(tokenRemainTime);
		return out;
	}

	@Override
	public String toString() {
		return "PCS_CheckTokenRes{" +
				"seqId=" + seqId +
				",resCode=" + resCode +
				",tokenRemainTime=" + tokenRemainTime +
				"}";
	}

	@Override
	public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
		try {
			seqId = in.getInt();
			resCode = in.getInt();
			tokenRemainTime = in.getInt();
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
		return 0x778F;
	}

	@Override
	public int size() {
		// Three four-byte ints (seqId, resCode and tokenRemainTime), so the encoded reply is
		// always 12 bytes.
		return 12;
	}

}

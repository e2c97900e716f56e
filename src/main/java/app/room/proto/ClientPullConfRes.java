package app.room.proto;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import app.audio.MediaUtils;
import app.protocol.UploadResponse;
import sg.bigo.opensdk.proto.InvalidProtocolData;

/**
 * Answer to ClientPullConf: the result code and the config (JSON). Wire order: seqId, resCode,
 * configData.
 */
public class ClientPullConfRes extends UploadResponse {
	/**
	 * seqId is 8 bytes on the wire, but seq() returns only its low 32 bits. For example,
	 * 0x100000005 gives 5.
	 */
	public long seqId;
	public String configData;

	@Override
	public int seq() {
		return (int) seqId;
	}

	@Override
	public void setSeq(int seqId) {
		this.seqId = seqId;
	}

	@Override
	public int uri() {
		return 0x17728F;
	}

	@Override
	public ByteBuffer marshall(ByteBuffer out) {
		out.putLong(seqId);
		out.putInt(resCode);
		MediaUtils.writeString(out, configData);
		return out;
	}

	@Override
	public int size() {
		// 8 for seqId, 4 for resCode, then the string as MediaUtils sizes it.
		return 8 + 4 + MediaUtils.calcStringSize(configData);
	}

	@Override
	public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
		try {
			// Read in wire order: seqId, resCode, configData. A short buffer raises
			// InvalidProtocolData.
			seqId = in.getLong();
			resCode = in.getInt();
			configData = MediaUtils.readString(in);
		} catch (BufferUnderflowException e) {
			throw new InvalidProtocolData(e);
		}
	}

	@Override
	public String toString() {
		return "PCS_ClientPullConfRes{seqId=" + seqId + ",resCode=" + resCode + ",configData=" + configData + "}";
	}
}

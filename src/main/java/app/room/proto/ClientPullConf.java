/*
 * Encodes a config pull request: a long sequence id, an app id, two int fields and a
 * string-to-string parameter map. marshall and unmarshall walk the fields in the same order and
 * size sums the same pieces, so all three must be edited together.
 */
package app.room.proto;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import app.audio.MediaUtils;
import app.protocol.Message2;
import sg.bigo.opensdk.proto.InvalidProtocolData;

public class ClientPullConf implements Message2 {
	public long seqId;
	public String appId;
	public int type;
	public int configFlag;
	public Map<String, String> clientParam = new HashMap<String, String>();
	
	@Override
	public int seq() {
		// seqId is a long on the wire but the interface uses int, so the high 32 bits are dropped
		// here; for example, 0x100000005L yields 5.
		return (int) seqId;
	}

	@Override
	public ByteBuffer marshall(ByteBuffer out) {
		out.putLong(seqId);
		MediaUtils.writeString(out, appId);
		out.putInt(type);
		out.putInt(configFlag);
		MediaUtils.marshallMap(out, clientParam, String.class);
		return out;
	}

	@Override
	public int size() {
		// Eight bytes for seqId, the encoded app id, four each for type and configFlag, then the
		// encoded map.
		return 8 + MediaUtils.calcStringSize(appId) + 4 + 4 + MediaUtils.calcMapSize(clientParam);
	}

	
	@Override
	public String toString() {
		return "PCS_ClientPullConf{" +
				"seqId=" + seqId +
				", appid=" + appId +
				", type=" + type +
				", configFlag=" + configFlag +
				", clientParam=" + clientParam + 
				"}";
	}

	@Override
	public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
		try {
			seqId = in.getLong();
			appId = MediaUtils.readString(in);
			type = in.getInt();
			configFlag = in.getInt();
			MediaUtils.unmarshallMap(in, clientParam, String.class, String.class);
		} catch (BufferUnderflowException e) {
			throw new InvalidProtocolData(e);
		}
	}
	
	@Override
	public void setSeq(int seqId) {
		// The int is sign-extended, so setSeq(-1) stores -1L and marshall writes eight 0xFF bytes.
		this.seqId = seqId;
	}
	
	@Override
	public int uri() {
		return 0x17718F;
	}
}

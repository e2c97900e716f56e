/*
 * Describes one user in a mic order as a nested Marshallable record of uid, timestamp and flag,
 * with no sequence id or uri of its own.
 */
package app.room.proto;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import app.protocol.Marshallable;
import sg.bigo.opensdk.proto.InvalidProtocolData;
import sg.bigo.opensdk.utils.Log;

public class MicOrderUserInfo implements Marshallable {
	public long uid;
	public int timestamp;
	public int micFlag;
	public String note;

	@Override
	public ByteBuffer marshall(ByteBuffer out) {
		out.putLong(uid);
		out.putInt(timestamp);
		out.putInt(micFlag);
		return out;
	}

	@Override
	public int size() {
		// Fixed 16 bytes: eight for uid and four each for timestamp and micFlag.
		return 8 + 4 + 4;
	}

	@Override
	public String toString() {
		return "MicOrderUserInfo{" +
				"uid=" + uid +
				",timestamp=" + timestamp +
				",micFlag=" + micFlag +
				"}";
	}

	@Override
	public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
		try {
			uid = in.getLong();
			timestamp = in.getInt();
			micFlag = in.getInt();
		} catch (BufferUnderflowException e) {
			// The underflow is logged before it is rethrown as InvalidProtocolData.
			Log.error("unmarshall", e.toString());
			throw new InvalidProtocolData(e);
		}
	}
}

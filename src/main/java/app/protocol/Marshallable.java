package app.protocol;

import java.nio.ByteBuffer;

import sg.bigo.opensdk.proto.InvalidProtocolData;

/**
 * A value that writes itself to and reads itself from a protocol buffer; size() is the number of
 * bytes marshall writes.
 */
public interface Marshallable {
    ByteBuffer marshall(ByteBuffer out);

    /**
     * Must change together with marshall whenever a field is added or removed.
     */
    int size();

    /**
     * Reads the fields in the same order marshall writes them.
     */
    void unmarshall(ByteBuffer in) throws InvalidProtocolData;
}

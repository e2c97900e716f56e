package app.proto.util;

import java.nio.ByteOrder;

/**
 * Holds the byte order the protocol code reads and writes data fields in.
 */
public final class ByteOrderConfig {

    // The byte order of protocol data field.
    public final static ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
}

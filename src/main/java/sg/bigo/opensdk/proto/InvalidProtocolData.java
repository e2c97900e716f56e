package sg.bigo.opensdk.proto;

/**
 * Thrown when a protocol buffer cannot be read into a message.
 */
public class InvalidProtocolData extends Exception {
    public InvalidProtocolData(String message) {
        super(message);
    }

    /**
     * Keeps the read failure, such as a BufferUnderflowException, as the cause.
     */
    public InvalidProtocolData(Throwable cause) {
        super(cause);
    }
}

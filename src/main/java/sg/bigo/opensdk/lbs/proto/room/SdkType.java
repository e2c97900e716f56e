package sg.bigo.opensdk.lbs.proto.room;

/**
 * The SDK a request comes from.
 */
public enum SdkType {
    AV_SDK((byte) 1);

    private final byte value;

    SdkType(byte value) {
        this.value = value;
    }

    /**
     * A one-byte code, so any new value must fit in a signed byte.
     */
    public byte val() {
        return value;
    }
}

package sg.bigo.opensdk.lbs.proto.room;

/**
 * The kind of room a join request asks for.
 */
public enum RoomType {
    COMMOM_ROOM((byte) 0);

    private final byte value;

    RoomType(byte value) {
        this.value = value;
    }

    /**
     * A one-byte code, so any new value must fit in a signed byte.
     */
    public byte val() {
        return value;
    }
}

package sg.bigo.opensdk.lbs.proto;

/**
 * Bits of the flags of a join request.
 */
public enum ChannelFlag {
    /**
     * Each value is a single bit, so several flags can be combined with bitwise OR.
     */
    owner(0x1),
    audience(0x2),
    flag_audience_can_open_room(0x4),
    iOSAndroidFlag(0x8);

    private final int value;

    ChannelFlag(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

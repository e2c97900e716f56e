package sg.bigo.opensdk.api.struct;

/**
 * One user's place in the mixed stream of a {@link LiveTranscoding}.
 */
@DataClass
public class BigoTranscodingUser {
    /**
     * Every field is final, so a changed layout needs a new instance rather than an update.
     */
    private final long uid;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final int zOrder;
    private final float alpha;
    private final int audioChannel;

    /**
     * Constructs a BigoTranscodingUser.
     */
    public BigoTranscodingUser(long uid, int x, int y, int width, int height, int zOrder, float alpha, int audioChannel) {
        this.uid = uid;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.zOrder = zOrder;
        this.alpha = alpha;
        this.audioChannel = audioChannel;
    }

    public long uid() {
        return uid;
    }

    public int x() {
        return x;
    }

    public int y() {
        return y;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public int zOrder() {
        return zOrder;
    }

    public float alpha() {
        return alpha;
    }

    public int audioChannel() {
        return audioChannel;
    }

    @Override
    public String toString() {
        // Prints all eight fields, so two users print the same only when every value matches.
        return "BigoTranscodingUser{" +
                "uid=" + uid +
                ", x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                ", zOrder=" + zOrder +
                ", alpha=" + alpha +
                ", audioChannel=" + audioChannel +
                '}';
    }
}

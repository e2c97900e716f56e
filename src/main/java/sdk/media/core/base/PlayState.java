package sdk.media.core.base;

/**
 * Process-wide playback state: how many audio tracks the players have started since the last
 * stop. Callers change it while holding the instance's monitor.
 */
public class PlayState {
    private static final PlayState INSTANCE = new PlayState();

    /**
     * This field is not synchronized itself. Every change must hold this instance's monitor, as
     * reset() does.
     */
    public int playCount = 0;

    public static PlayState getInstance() {
        return INSTANCE;
    }

    public synchronized void reset() {
        playCount = 0;
    }
}

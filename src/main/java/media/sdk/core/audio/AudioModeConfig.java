package media.sdk.core.audio;

/**
 * The audio modes (AudioManager.MODE_*) the server config (key 133) picks for the call routes:
 * a pair of modes for each of three cases, -1 while not configured.
 */
public class AudioModeConfig {
    /**
     * On by default. Only the mode values start unset.
     */
    public boolean enabled = true;
    public int primaryModeA = -1;
    public int primaryModeB = -1;
    public int secondaryModeA = -1;
    public int secondaryModeB = -1;
    public int tertiaryModeA = -1;
    public int tertiaryModeB = -1;
}

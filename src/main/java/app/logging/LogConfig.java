package app.logging;

/**
 * Settings of the local writer: the prefix put before every tag.
 */
public class LogConfig {

    public final String tagPrefix;

    public LogConfig(String tagPrefix) {
        this.tagPrefix = tagPrefix;
    }

    /**
     * With no prefix, tags pass through unchanged.
     */
    public static LogConfig defaultConfig() {
        return new LogConfig("");
    }
}

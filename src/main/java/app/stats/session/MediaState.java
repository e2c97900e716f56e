package app.stats.session;

/**
 * The engine's connection to the LBS servers as the SDK's managers hold it (a SessionManager).
 */
public interface MediaState {
}

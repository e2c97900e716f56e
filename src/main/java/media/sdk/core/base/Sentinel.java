package media.sdk.core.base;

/**
 * Marks that a jitter task was created; it carries no state.
 */
public class Sentinel {
}

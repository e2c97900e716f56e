/*
 * Contract with a single boolean query, isHost, for implementers to answer.
 */
package sdk.host;

public interface HostChecker {
    boolean isHost();
}

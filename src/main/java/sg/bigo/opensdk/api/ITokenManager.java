/*
 * Stores the auth token, with or without an int expiry, and clears it.
 */
package sg.bigo.opensdk.api;

public interface ITokenManager {
    void setTokenWithExpiry(String token, int expiry);

    void setToken(String token);

    void clearToken();
}

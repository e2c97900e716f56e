/*
 * Adds four more no-op event hooks to IAVEngineCallback. The class is abstract but declares no
 * abstract method, so it cannot be instantiated directly, yet a subclass, even an anonymous one,
 * needs to override nothing.
 */
package sg.bigo.opensdk.api;

public abstract class IAVEngineCallbackEx extends IAVEngineCallback {
    public void onUserExtra(long userId, int type, int result) {
    }

    public void onExtraEvent(int code, int status, int errorType) {
    }

    public void onUserExtraEvent(long userId, int code, int status, int errorType) {
    }

    public void onCustomEvent(int customEvent) {
    }

}

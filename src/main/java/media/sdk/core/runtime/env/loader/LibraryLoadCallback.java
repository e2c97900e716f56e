package media.sdk.core.runtime.env.loader;

import sdk.host.core.log.Logger2;

/**
 * Told the outcome of each library NativeLibraryLoader loads; logs it.
 */
public class LibraryLoadCallback {
    public void onLoaded(String libName) {
        Logger2.info("LibraryLoader", libName + " loaded");
    }

    /**
     * t is null when the copy extracted from the APK fails, because NativeLibraryLoader has no
     * throwable to pass there.
     */
    public void onFailed(String libName, Throwable t) {
        Logger2.error("LibraryLoader", libName + " load failed", t);
    }
}

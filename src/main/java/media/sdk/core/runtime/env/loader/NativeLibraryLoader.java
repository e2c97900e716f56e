package media.sdk.core.runtime.env.loader;

import android.content.Context;

import java.io.File;

import app.audio.MediaUtils;

/**
 * Loads a native library: by System.loadLibrary first (not in legacyMode), then from the copy
 * extracted from the APK. With force an earlier extracted copy is dropped and extracted again.
 */
public class NativeLibraryLoader {
    public final LibraryPathResolver resolver;
    public final LibraryLoadCallback callback;
    public boolean legacyMode;
    public boolean force;

    public NativeLibraryLoader(LibraryPathResolver resolver, LibraryLoadCallback callback) {
        this.resolver = resolver;
        this.callback = callback;
    }

    public boolean loadLibrary(Context context, String libName) {
        if (!legacyMode) {
            try {
                System.loadLibrary(libName);
                callback.onLoaded(libName);
                return true;
            } catch (Throwable t) {
                if (context == null) {
                    callback.onFailed(libName, t);
                    return false;
                }
            }
        }
        // Deleting the earlier copy makes loadNativeLibraryFromApk extract the library again
        // instead of reusing the old file. The result of delete is ignored.
        if (force) {
            File extracted = resolver.resolve(context, libName);
            if (extracted.exists()) {
                extracted.delete();
            }
        }
        boolean loaded = MediaUtils.loadNativeLibraryFromApk(context, libName);
        if (loaded) {
            callback.onLoaded(libName);
        } else {
            // The APK path reports only a boolean, so the failure carries no throwable.
            callback.onFailed(libName, null);
        }
        return loaded;
    }
}

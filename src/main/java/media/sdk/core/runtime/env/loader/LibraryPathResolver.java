package media.sdk.core.runtime.env.loader;

import android.content.Context;

import java.io.File;

/**
 * Where a library extracted from the APK is kept: lib&lt;name&gt;.so in the app's "lib_ext" folder.
 */
public class LibraryPathResolver {
    public File resolve(Context context, String libName) {
        // getDir creates the folder when it is missing; the .so file itself may not exist yet.
        return new File(context.getDir("lib_ext", Context.MODE_PRIVATE), "lib" + libName + ".so");
    }
}

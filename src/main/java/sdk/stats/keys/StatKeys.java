package sdk.stats.keys;

import android.content.Context;

/**
 * The application context the SDK's stats and logs work in (set when the engine is created),
 * and the keys of the values kept in StatPrefs.
 */
public final class StatKeys {

    /**
     * Stays null until AVEngineProxy.preload sets it; until then StatPrefs.getString returns null.
     */
    public static Context context;

    public static final String uuid = "uuid";

    public static final String uploadKey = "upload_key";
}

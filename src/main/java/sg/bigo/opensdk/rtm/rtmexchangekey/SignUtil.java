package sg.bigo.opensdk.rtm.rtmexchangekey;

import app.loader.LoaderConfig;

public class SignUtil {

    static {
        // Both native libraries are loaded when the class is first used, so every native method
        // below needs the loader that NetworkEngine installs.
        LoaderConfig.LibraryLoader loader = LoaderConfig.loader;
        String[] libraries = {"c++_shared", "rtmexchangekey"};
        loader.loadLibraries(libraries);
    }

    public static native int getSignWebVersion();

    public static native int getSignVersion();

    public static native int getSignLen();

    /**
     * Native signing and symmetric helpers; results come straight from the native library.
     */
    public static native byte[] sign(byte[] raw, int cipherType, int version);

    public static native byte[] sign3(byte[] raw);

    public static native byte[] sign2(byte[] raw);

    public static native byte[] signWeb(byte[] raw);

    public static native byte[] encrypt(byte[] raw, byte[] key);

    public static native byte[] decrypt(byte[] raw, byte[] key);

    public static native void setTestEnv(boolean testEnv);

    public static native void setRandPkgSize(int size);
}

/*
 * A static logging facade that forwards every call to native code loaded from the hqwxwhiteboard
 * library.
 */
package com.zaltenex.whiteboard;

public class HqwxLog {
    /**
     * rootDir is passed unchanged to the native logger's init.
     */
    public static void init(String rootDir) {
        nativeInit(rootDir);
    }

    public static void logDebug(String tag, String msg) {
        nativeD(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        nativeI(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        nativeW(tag, msg);
    }

    public static void logError(String tag, String msg) {
        nativeE(tag, msg);
    }

    public static void uninit() {
        nativeUninit();
    }


    private native static void nativeInit(String rootDir);

    private native static void nativeUninit();

    private native static void nativeD(String tag, String msg);

    private native static void nativeI(String tag, String msg);

    private native static void nativeW(String tag, String msg);

    private native static void nativeE(String tag, String msg);

    static {
        try {
            System.loadLibrary("hqwxwhiteboard");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }
}

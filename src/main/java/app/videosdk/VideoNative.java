/*
 * Shares one static JNI proxy created at class load, next to a mutable enabled flag that starts
 * false.
 */
package app.videosdk;

import com.ralbevan.mobile.videosdk.YYVideoJniProxy;

public class VideoNative {
    public static boolean enabled = false;
    public static YYVideoJniProxy proxy = new YYVideoJniProxy();

    public static YYVideoJniProxy getProxy() {
        return proxy;
    }
}

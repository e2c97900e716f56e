/*
 * Static timeout and retry values chosen by the shared networkType field. That field starts at 3,
 * so the defaults are a 15000 connect timeout and a 20000 read timeout. Types 2 and 3 get longer
 * values than any other type. CHECK_INTERVAL is five minutes expressed as 300000 milliseconds.
 */
package app.rpc;

import java.util.concurrent.TimeUnit;

public class TimeoutConfig {
    public static int lastTimeout = 0;
    public static int retryCount = 0;
    public static int pingCount = 0;
    public static int networkType = 3;
    public static final int CHECK_INTERVAL = (int) TimeUnit.MINUTES.toMillis(5L);

    public static int getConnectTimeout() {
        if(networkType == 2) {
            return 20000;
        } else if(networkType == 3) {
            return 15000;
        } else {
            int timeout = 10000;
            return timeout;
        }
    }

    public static int getReadTimeout() {
        if(networkType == 2) {
            return 25000;
        } else if(networkType == 3) {
            return 20000;
        } else {
            int timeout = 8000;
            return timeout;
        }
    }

    /**
     * Depends only on its argument, not on networkType: 1 gives 2000, 3 gives 3000, and any other
     * value gives 4000.
     */
    public static int getRetryDelay(int type) {
        if(type == 1) {
            return 2000;
        } else {
            int delay;
            if(type == 3) {
                delay = 3000;
                return delay;
            } else {
                delay = 4000;
                return delay;
            }
        }
    }
}

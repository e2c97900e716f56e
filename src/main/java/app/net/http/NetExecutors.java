/*
 * Shares one static two-thread fixed pool across callers and declares an empty callback interface.
 */
package app.net.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetExecutors {
    public static ExecutorService pool = Executors.newFixedThreadPool(2);

    public interface ResultCallback {
    }
}

/*
 * Holds one process-wide scheduled executor whose single thread runs submitted tasks one at a
 * time.
 */
package xlog.upload.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ExecutorHolder {

    public static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);

}

/*
 * Supplies one lazily created, process-wide ExecutorService, plus a debugging dump of every live
 * thread's stack to the log.
 */
package com.lorlanex.android.platform.utils;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadUtils {
    private static final String TAG = "ThreadUtils";

    private ThreadUtils() {
    }

    private static ExecutorService executor;

    /**
     * The pool is created on the first call and reused afterwards. Its core size equals the
     * processor count, and idle threads above the core size expire after 10 seconds. Threads are
     * named with a counter that starts at 1.
     */
    public static ExecutorService getExecutor() {
        if (executor == null) {
            int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
            TimeUnit TIME_UNIT = TimeUnit.SECONDS;//线程池中的线程空闲了10s后，会自动销毁
            LinkedBlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<>();//线程池中的任务存储队列
            ThreadFactory THREAD_FACTORY = new ThreadFactory() {//线程工厂 ，用于创建线程
                private final AtomicInteger threadCounter = new AtomicInteger(1);
                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, "App ThreadFactory thread #" + threadCounter.getAndIncrement());
                }
            };

            //任务队列是无界的，maximumPoolSize并不起作用
            executor = new ThreadPoolExecutor(NUMBER_OF_CORES, NUMBER_OF_CORES * 2, 10, TIME_UNIT, WORK_QUEUE, THREAD_FACTORY);
        }
        return executor;
    }
    /**
     * Logs the thread count at error level, each thread at info level and each of its frames at
     * warn level, so all three levels must be enabled to see the full dump.
     */
    public static void dumpAllThreadStacks(){
        Map<Thread, StackTraceElement[]> map = Thread.getAllStackTraces();
        Log.e(TAG, "THREAD TOTAL COUNT:"+ map.size());
        for (Thread thread : map.keySet()){
            Log.i(TAG, thread.toString());
            StackTraceElement[] stackTraceElements = map.get(thread);
            for(StackTraceElement stackTraceElement : stackTraceElements){
                Log.w(TAG, "--"+stackTraceElement.toString());
            }
        }
    }
}

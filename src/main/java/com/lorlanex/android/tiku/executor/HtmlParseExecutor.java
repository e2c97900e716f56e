/*
 * Parses HTML strings on a fixed pool of ten worker threads and hands each parsed element list
 * back on the main thread. getInstance lazily creates the singleton and a Handler bound to the
 * application's main looper. parseAsync submits a ParseTask, which converts the string through
 * ExerciseDataConverter and posts the callback through that Handler. destroy shuts the pool down
 * and clears the static instance and handler, so a later getInstance builds fresh ones.
 */
package com.lorlanex.android.tiku.executor;

import android.os.Handler;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.dataconverter.ExerciseDataConverter;
import com.lorlanex.android.tiku.model.ContentProxy;
import com.lorlanex.android.tiku.utils.StringUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HtmlParseExecutor {

    private static HtmlParseExecutor instance;
    private static Handler mainHandler;
    private final int poolSize = 10;
    private ExecutorService executor;

    private HtmlParseExecutor() {
        executor = Executors.newFixedThreadPool(poolSize);
    }

    /**
     * Creates the pool and the main-thread Handler ahead of the first parseAsync call.
     */
    public static void init() {
        getInstance();
    }

    public static HtmlParseExecutor getInstance() {
        if (null == instance) {
            instance = new HtmlParseExecutor();
        }
        if (null == mainHandler) {
            mainHandler = new Handler(TikuApp.getInstance2().getMainLooper());
        }
        return instance;
    }

    public void parseAsync(String htmlStr, ContentProxy.HtmlParserCallback callback) {
        executor.submit(new ParseTask(htmlStr, callback));
    }

    public void destroy() {
        executor.shutdown();
        mainHandler = null;
        executor = null;
        instance = null;
    }

    private class ParseTask implements Runnable {

        private String html;
        private ContentProxy.HtmlParserCallback callback;

        public ParseTask(String html, ContentProxy.HtmlParserCallback callback) {
            this.html = html;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Empty input ends the task without posting anything, so the callback is not invoked
            // for that request.
            if (StringUtils.isEmpty(html)) { //解析文本为空，直接返回
                return;
            }

            final List elements = ExerciseDataConverter.parseHtmlElements(html);

            // Moves delivery from the pool thread that did the parsing to the main looper's
            // thread, where onParseCompleted runs.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onParseCompleted(elements);
                }
            });
        }
    }

}

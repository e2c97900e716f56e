/*
 * Holds error JSON strings in one static synchronized list that every Storage returned by
 * createStorage shares, so all of them see the same entries. add trims the oldest entries once the
 * list reaches 500. takeBatch copies entries from the front, and removeFirst deletes from the
 * front after a batch is reported, so entries leave in the order they arrived. flush only
 * recreates the list when the field is null.
 */
package com.ixlelor.b;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <pre>
 * desc   :日志错误 - 缓存
 * </pre>
 */
public class ErrorCache {
    /**
     * Static, so every Storage made by createStorage reads and writes this one list.
     */
    private static volatile List<String> CACHE = Collections.synchronizedList(new ArrayList());

    public static ErrorReportManager.Storage createStorage() {
        ErrorReportManager.Storage storage = new ErrorReportManager.Storage() {
            @Override
            public void add(String json) {
                try {
                    // At 500 entries the 50 oldest are removed first, leaving 450 plus the new
                    // one. On API levels below KitKat the new entry is dropped instead and nothing
                    // is removed.
                    if (CACHE.size() >= 500) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                            return;
                        }
                        // 移除最早的 50 条
                        for (int i = 0; i < 50; i++) {
                            CACHE.remove(0);
                        }
                    }
                } catch (Exception ignore) {
                }
                CACHE.add(json);
            }

            @Override
            public List<String> takeBatch(int size) {
                if (CACHE.size() <= 0) {
                    return null;
                }
                int lastIndex;
                if (CACHE.size() < size) {
                    lastIndex = CACHE.size();
                } else {
                    lastIndex = size;
                }
                // Copies the front slice, so later add or removeFirst calls do not change the
                // returned list. For example, with 7 cached and size 5 the copy holds entries 0 to
                // 4.
                return new ArrayList(CACHE.subList(0, lastIndex));
            }

            @Override
            public long count() {
                return CACHE.size();
            }

            @Override
            public void removeFirst(int size) {
                // Clamped to the list size. The loop then removes from index size-1 down to 0 so
                // that lower indexes stay valid; for example, size 3 removes indexes 2, 1, 0.
                if (CACHE.size() < size) {
                    size = CACHE.size();
                }
                for (size = size - 1; size >= 0; size--) {
                    CACHE.remove(size);
                }
            }

            @Override
            public void flush() {
                ensureCache();
            }
        };
        return storage;
    }

    private static void ensureCache() {
        if (CACHE == null) {
            List<String> logs = Collections.synchronizedList(new ArrayList());
            CACHE = logs;
        }
    }
}

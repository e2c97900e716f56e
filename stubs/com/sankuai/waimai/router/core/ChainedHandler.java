// Stand-in for WMRouter (com.sankuai.waimai.router), a library no registry serves. Offers a request
// to its child handlers, highest priority first, until one completes it.
package com.sankuai.waimai.router.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChainedHandler extends UriHandler {
    private static final class Entry {
        final UriHandler handler;
        final int priority;

        Entry(UriHandler handler, int priority) {
            this.handler = handler;
            this.priority = priority;
        }
    }

    private final List<Entry> mHandlers = new ArrayList<>();

    /** Adds a child; among equal priorities the earlier one goes first. */
    public ChainedHandler addChildHandler(@NonNull UriHandler handler, int priority) {
        int index = 0;
        while (index < mHandlers.size() && mHandlers.get(index).priority >= priority) {
            index++;
        }
        mHandlers.add(index, new Entry(handler, priority));
        return this;
    }

    public ChainedHandler addChildHandler(@NonNull UriHandler handler) {
        return addChildHandler(handler, 0);
    }

    @Override
    protected boolean shouldHandle(@NonNull UriRequest request) {
        return !mHandlers.isEmpty();
    }

    @Override
    protected void handleInternal(@NonNull UriRequest request, @NonNull UriCallback callback) {
        List<UriHandler> handlers = new ArrayList<>();
        for (Entry entry : mHandlers) {
            handlers.add(entry.handler);
        }
        next(handlers.iterator(), request, callback);
    }

    private void next(final Iterator<UriHandler> iterator, final UriRequest request, final UriCallback callback) {
        if (!iterator.hasNext()) {
            callback.onNext();
            return;
        }
        iterator.next().handle(request, new UriCallback() {
            @Override
            public void onNext() {
                next(iterator, request, callback);
            }

            @Override
            public void onComplete(int resultCode) {
                callback.onComplete(resultCode);
            }
        });
    }
}

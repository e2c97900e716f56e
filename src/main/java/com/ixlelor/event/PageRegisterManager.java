/*
 * Ties one page's event registrations to a single id. Each manager takes a fresh id from nextId
 * and wraps JS callbacks so that EventManager files them under that id. On the page's onDestroy it
 * removes all of them with unregisterAll.
 */
package com.ixlelor.event;

import android.text.TextUtils;

import com.ixlelor.web.base.JsController;
import com.ixlelor.web.base.LifeCycleListener;

public class PageRegisterManager {
    private static Object lock = new Object();
    private JsController page;
    /**
     * Shared by every callback this manager creates, so unregister and unregisterAll find them by
     * it.
     */
    private int id;
    private static int sequence;

    public PageRegisterManager(JsController page) {
        this.page = page;
        this.id = nextId();
        page.addLifeCycleListener(new LifeCycleListener() {
            @Override
            public void onDestroy() {
                super.onDestroy();
                unregisterAll();
            }
        });
    }

    // wraps around instead of overflowing
    public static int nextId() {
        // E.g. with sequence at Integer.MAX_VALUE - 1, the increment reaches MAX_VALUE and
        // sequence becomes Integer.MIN_VALUE, so MAX_VALUE is never handed out.
        synchronized (lock) {
            if (++sequence == Integer.MAX_VALUE) sequence = Integer.MIN_VALUE;
        }
        return sequence;
    }

    public int getId() {
        return id;
    }

    public void register(final EventRegistration event) {
        if (event == null || TextUtils.isEmpty(event.eventName)) {
            return;
        }
        // A null callback leaves nothing to register, so the request is ignored.
        final Object target = event.callback;
        if (target != null) {
            EventCallback cb = new EventCallback() {
                @Override
                public int getId() {
                    return id;
                }

                @Override
                public void result(String eventName, final String data) {
                    // The event name is not passed on; the page's JS gets only the payload through
                    // callJsMethod.
                    deliver(target, data);
                }
            };
            EventManager.getInstance().register(event.eventName, cb);
        }
    }

    public void unregister(final String eventName) {
        if (!TextUtils.isEmpty(eventName)) {
            EventManager.getInstance().unregister(eventName, id);
        }
    }

    public void unregisterAll() {
        EventManager.getInstance().unregisterById(id);
    }

    private void deliver(Object callback, String data) {
        if (callback != null) {
            page.callJsMethod(callback, data);
        }
    }
}

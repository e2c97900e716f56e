/*
 * Keeps a list of callbacks for each event name and a store of sticky payloads, and delivers
 * events to them. Each public method other than getInstance posts its work to one HandlerThread.
 * So the listeners and stickyEvents maps are only read and changed on that thread, and requests
 * run in the order they were made. register adds or replaces a page's callback and hands it any
 * stored sticky payload; dispatch calls every callback for a name; postSticky stores the payload,
 * then dispatches it; the unregister methods drop callbacks by id.
 */
package com.ixlelor.event;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.tools.NumberUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Map;

public class EventManager {
    private static Handler sHandler;
    private static EventManager singleton;

    private EventManager() {
        sHandler = createHandler();
    }

    public static EventManager getInstance() {
        if (singleton == null) {
            synchronized (EventManager.class) {
                if (singleton == null) singleton = new EventManager();
            }
        }
        return singleton;
    }

    /**
     * Called once, from the constructor; the thread is started before getLooper so that its looper
     * exists.
     */
    private Handler createHandler() {
        HandlerThread thread = new HandlerThread("UES thread");
        thread.start();
        return new Handler(thread.getLooper());
    }

    /**
     * Maps an event name to its callbacks in registration order; a name's list is removed once
     * unregister or unregisterById empties it.
     */
    private HashMap<String, LinkedList<EventCallback>> listeners = new HashMap<>();
    /**
     * Maps an event name to its latest sticky payload; a later postSticky for the same name
     * overwrites it, and dispatch never clears it.
     */
    private HashMap<String, String> stickyEvents = new HashMap<>();

    private void post(Runnable r) {
        sHandler.post(r);
    }

    private String getSticky(final String eventName) {
        if (!TextUtils.isEmpty(eventName)) {
            return stickyEvents.get(eventName);
        }
        return null;
    }

    private void removeSticky(final String eventName) {
        if (!TextUtils.isEmpty(eventName)) {
            stickyEvents.remove(eventName);
        }
    }

    /**
     * Posted like dispatch, so in postSticky the payload is stored before the dispatch runnable
     * runs.
     */
    private void saveSticky(final EventData data) {
        post(new Runnable() {
            @Override
            public void run() {
                if (data == null || TextUtils.isEmpty(data.eventName) || TextUtils.isEmpty(data.json))
                    return;
                stickyEvents.put(data.eventName, data.json);
            }
        });
    }

    public void register(final String eventName, final EventCallback callback) {
        if (NumberUtil.isEmpty(eventName) || callback == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                // The owner's id decides replacement: list [page1, page2] plus a new page1
                // callback becomes [page2, page1].
                int id = callback.getId();
                LinkedList<EventCallback> list = listeners.get(eventName);
                if (list != null) {
                    // a page keeps only one callback per event
                    ListIterator<EventCallback> iterator = list.listIterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getId() == id) {
                            iterator.remove();
                            break;
                        }
                    }
                } else {
                    list = new LinkedList<>();
                }

                list.add(callback);
                listeners.put(eventName, list);

                // A stored sticky goes only to the registrant that finds it: it is delivered here,
                // synchronously, and then deleted, so a later register for the same name gets
                // nothing.
                String sticky = getSticky(eventName);
                if (sticky != null) {
                    callback.result(eventName, sticky);
                    removeSticky(eventName);
                }
            }
        });
    }

    public void unregister(final String eventName, final int callbackId) {
        post(new Runnable() {
            @Override
            public void run() {
                // Unlike in register, the name check runs on the worker thread; a missing list
                // means there is nothing to remove.
                if (NumberUtil.isEmpty(eventName)) return;

                LinkedList<EventCallback> list = listeners.get(eventName);
                if (list != null) {
                    ListIterator<EventCallback> iterator = list.listIterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getId() == callbackId) {
                            iterator.remove();
                            break;
                        }
                    }
                } else {
                    return;
                }
                // Keeps the map free of names that have no callbacks.
                if (list.size() <= 0) listeners.remove(eventName);
            }
        });
    }

    /**
     * Removes the first callback with this id from each event's list and drops lists left empty;
     * e.g. {a:[1,2], b:[1]} with id 1 becomes {a:[2]}.
     */
    public void unregisterById(final int id) {
        post(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = listeners.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    LinkedList<EventCallback> list = (LinkedList<EventCallback>) entry.getValue();

                    if (list != null) {
                        ListIterator<EventCallback> iter = list.listIterator();
                        while (iter.hasNext()) {
                            if (iter.next().getId() == id) {
                                iter.remove();
                                break;
                            }
                        }
                    }

                    if (list == null || list.size() <= 0) {
                        // Removing through the entry iterator avoids a
                        // ConcurrentModificationException while the map is being walked.
                        iterator.remove();
                    }
                }
            }
        });
    }

    /**
     * Builds a text snapshot of both maps on the worker thread, so it reflects every request
     * posted before it. It then posts setText to FqlPaySDK.getMainHandler(); textView is checked
     * for null only there.
     */
    public void dump(final TextView textView) {
        post(new Runnable() {
            @Override
            public void run() {
                final StringBuilder builder = new StringBuilder();
                builder.append("RegisterMap:\n");
                if (listeners != null && listeners.size() > 0) {
                    Iterator iterator = listeners.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        LinkedList<EventCallback> list = (LinkedList<EventCallback>) entry.getValue();
                        if (list != null) {
                            for (EventCallback callback : list) {
                                builder.append((String) entry.getKey()).append(":").append(callback.getId()).append("\n");
                            }
                        }
                    }
                } else {
                    builder.append("null");
                }

                StringBuilder builderStickyEvent = new StringBuilder();
                builderStickyEvent.append("\nStickyEventMap:\n");
                if (stickyEvents != null && stickyEvents.size() > 0) {
                    Iterator iterator = stickyEvents.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        builderStickyEvent.append((String) entry.getKey()).append(":").append((String) entry.getValue()).append("\n");
                    }
                } else {
                    builderStickyEvent.append("null");
                }

                final StringBuilder finalBuilderStickyEvent = builderStickyEvent;
                FqlPaySDK.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if(textView==null){
                            return;
                        }
                        textView.setText(builder.toString() + "\n" + finalBuilderStickyEvent.toString());
                    }
                });
            }
        });

    }

    /**
     * saveSticky and dispatch post separately but in this order, so current listeners get the
     * event now while the payload waits for the next register.
     */
    public void postSticky(EventData data) {
        saveSticky(data);
        dispatch(data);
    }

    public void dispatch(final EventData data) {
        post(new Runnable() {
            @Override
            public void run() {
                // These checks run on the worker thread, and invalid data is dropped without any
                // log.
                if (data == null) return;
                if (TextUtils.isEmpty(data.eventName)) return;
                if (TextUtils.isEmpty(data.json)) return;

                LinkedList<EventCallback> list = listeners.get(data.eventName);
                if (list != null) {
                    ListIterator<EventCallback> iterator = list.listIterator();
                    // Callbacks run on the worker thread in registration order. A register or
                    // unregister made from inside result() is only posted, so it cannot change
                    // this list while it is being walked.
                    while (iterator.hasNext()) {
                        iterator.next().result(data.eventName, data.json);
                    }
                }
            }
        });
    }
}

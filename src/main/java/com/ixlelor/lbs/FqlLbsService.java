/*
 * Base IntentService for app-supplied location providers. A subclass implements
 * onGetLocationAsync, and this class runs it on a worker thread, converts the result to BD09LL,
 * stores it in DeviceIdManager and notifies the registered listeners. Listeners and invoke keys
 * live in static collections shared by all instances. A caller therefore registers with
 * addListener before startLbsService, and the list is emptied after each delivery. A request whose
 * key is still in flight is skipped until the callback releases that key.
 */
package com.ixlelor.lbs;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlelor.base.DeviceIdManager;
import com.ixlelor.base.Logger2;
import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.tools.NumberUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class FqlLbsService
        extends IntentService {
    private static final String INVOKE_KEY = "invoke_key";
    private static final Set<String> invokeKeys = new HashSet(2);
    /**
     * Pending listeners and in-flight keys are each guarded by synchronizing on the collection
     * itself.
     */
    private static final List<FqlLbsListener> listeners = new ArrayList(2);
    private String currentInvokeKey = null;
    private final String tag = FqlLbsService.class.getSimpleName();

    public FqlLbsService() {
        super("FqlLbsService");
    }

    /**
     * Gives the same result to each pending listener in registration order. It then clears the
     * list, so a listener added for one request is not called again by a later one.
     */
    private static void notifyListeners(boolean success, FqlLocation location) {
        Logger2.debug("FqlPaySDK-LBS", "notifyResult(" + listeners.size() + ") isSuccess=" + String.valueOf(success));
        if (listeners.size() > 0) {
            synchronized (listeners) {
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    FqlLbsListener listener = (FqlLbsListener) iterator.next();
                    if (listener != null) {
                        listener.onReceiveLocation(success, location);
                    }
                }
                listeners.clear();
            }
        }
    }

    protected final void onHandleIntent(@Nullable Intent intent) {
        if (FqlLbsService.class == getClass()) {
            Logger2.error("FqlPaySDK-LBS", "can't direct use FqlLbsService, please extend it!");
            return;
        }
        Logger2.debug("FqlPaySDK-LBS", this.tag + " onHandleIntent");
        // running is true only while handleIntent runs, which covers starting the worker and the
        // 500 ms wait, not the whole location lookup.
        running = true;
        this.currentInvokeKey = null;
        handleIntent(intent);
        running = false;
    }

    /**
     * Runs on the Thread-FqlGetLocation worker. The invoke key is released and the listeners are
     * notified only once the given listener is called.
     */
    public abstract void onGetLocationAsync(FqlLbsListener listener);

    public final int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        int i = super.onStartCommand(intent, flags, startId);
        Logger2.debug("FqlPaySDK-LBS", this.tag + " onStartCommand:" + i);
        return i;
    }

    /**
     * Puts the key in an intent extra. If the service cannot start, it logs, shows the exception
     * message as a toast and returns false so the caller can drop its listener.
     */
    public static boolean startLbsService(@NonNull Context context, @NonNull String invokeKey, Class<? extends FqlLbsService> lbsClass) {
        try {
            Intent intent = new Intent(context, lbsClass);
            intent.putExtra("invoke_key", invokeKey);
            context.startService(intent);
            Logger2.debug("FqlPaySDK-LBS", "startService success:" + lbsClass.getSimpleName());
            return true;
        } catch (Throwable throwable) {
            Logger2.error("FqlPaySDK-LBS", "startService", throwable);
            FqlPaySDK.showToast(throwable.getMessage(), 0);
            return false;
        }
    }

    /**
     * A missing intent or an empty key skips the duplicate check. A non-empty key already in
     * invokeKeys ends the request without fetching; otherwise the key is recorded before fetching
     * starts.
     */
    private void handleIntent(@Nullable Intent intent) {
        if (intent != null) {
            this.currentInvokeKey = intent.getStringExtra("invoke_key");
            String key = this.currentInvokeKey;
            if (!TextUtils.isEmpty(key)) {
                Logger2.debug("FqlPaySDK-LBS", "InvokeKey=" + key);
                synchronized (invokeKeys) {
                    if (invokeKeys.contains(key)) {
                        Logger2.warn("FqlPaySDK-LBS", "one key invoke more than once, key=" + key);
                        return;
                    }
                    invokeKeys.add(key);
                }
            }
        }
        // The worker gets only a weak reference to the service. If the service has already been
        // collected, nothing is fetched, no listener is notified and the key stays recorded.
        fetchLocation(new WeakReference(this), this.currentInvokeKey);
    }

    public static void removeListener(FqlLbsListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private static void fetchLocation(final WeakReference<FqlLbsService> serviceRef, final String key) {
        new Thread(new Runnable() {
            public void run() {
                FqlLbsService lbsService = serviceRef.get();
                if (lbsService != null) {
                    Logger2.debug("FqlPaySDK-LBS", "onGetLocationAsync");
                    lbsService.onGetLocationAsync(new LocationCallback(key));
                } else {
                    Logger2.error("FqlPaySDK-LBS", "WeakReference<FqlLbsService> is recycled");
                }
            }
        }, "Thread-FqlGetLocation").start();
        // Blocks the IntentService thread for 500 ms after the worker starts, before
        // onHandleIntent returns.
        try {
            Thread.sleep(500L);
            Logger2.debug("FqlPaySDK-LBS", Thread.currentThread().getName() + " sleep 500 millis success");
        } catch (Throwable e) {
            Logger2.error("FqlPaySDK-LBS", Thread.currentThread().getName() + " sleep", e);
        }
    }

    private static volatile boolean running = false;

    public static boolean isRunning() {
        return running;
    }

    /**
     * Listener handed to onGetLocationAsync. It converts the result, releases its invoke key,
     * updates DeviceIdManager and passes the result on to the static listeners.
     */
    protected static class LocationCallback
            implements FqlLbsListener {
        protected static final String THREAD_NAME = "Thread-FqlGetLocation";
        private final String invokeKey;

        public final void onReceiveLocation(boolean success, FqlLocation sourceLocation) {
            Logger2.debug("FqlPaySDK-LBS", "onReceiveLocation");
            Runnable runnable = new Runnable() {
                public void run() {
                    FqlLocation location = null;
                    // Only a successful, valid source location is converted. The conversion may
                    // make a network request, and the dispatch below keeps this runnable off the
                    // main thread.
                    if ((success) && (sourceLocation != null) && (sourceLocation.isValid())) {
                        Logger2.debug("FqlPaySDK-LBS", "convertToBd09ll");
                        location = sourceLocation.convertToBd09llFromServerOrLocal();
                    }
                    // The key is released before notifying, whether or not a location was
                    // obtained, so the same key can start a new request.
                    FqlLbsService.releaseInvokeKey(FqlLbsService.LocationCallback.this.invokeKey);
                    if ((location != null) && (location.isValid())) {
                        Logger2.debug("FqlPaySDK-LBS", "update local lbs");
                        DeviceIdManager manager = DeviceIdManager.getInstance();
                        // Coordinates are stored as strings from NumberUtil.format(value, 6),
                        // along with the city name and the current time.
                        manager.setCityLongitude(NumberUtil.format(location.getLongitude(), 6));
                        manager.setCityLatitude(NumberUtil.format(location.getLatitude(), 6));
                        manager.setChooseCityName(location.getCity());
                        manager.setLbsUpdateTime(System.currentTimeMillis());
                    }
                    FqlLbsService.notifyListeners(location != null, location);
                }
            };
            String name = Thread.currentThread().getName();
            // Runs inline only when called back on the worker started by fetchLocation, matched by
            // its thread name. A call on the main thread or any other thread gets a new thread.
            if (Looper.getMainLooper() == Looper.myLooper() || !"Thread-FqlGetLocation".equals(name)) {
                Logger2.debug("FqlPaySDK-LBS", "callback in other " + name);
                new Thread(runnable).start();
            } else {
                Logger2.debug("FqlPaySDK-LBS", "callback in own Thread-FqlGetLocation");
                runnable.run();
            }
        }

        private LocationCallback(String invokeKey) {
            this.invokeKey = invokeKey;
        }
    }

    public static void releaseInvokeKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        synchronized (invokeKeys) {
            invokeKeys.remove(key);
        }
    }

    /**
     * Null and duplicate listeners are ignored, so a listener added twice is still called once per
     * delivery.
     */
    public static void addListener(FqlLbsListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }
}

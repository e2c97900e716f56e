/*
 * Turns each connectivity broadcast into one availability flag and passes it to every registered
 * listener that is still reachable. Callers fill the public list with weak references. The loop
 * locks on the list itself, so adding or removing entries under the same lock cannot overlap a
 * notification.
 */
package com.ralbevan.mobile.video.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import sdk.host.core.log.Logger2;
import app.listener.NetworkChangeListener;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public List<WeakReference<NetworkChangeListener>>
            listeners = new ArrayList<WeakReference<NetworkChangeListener>>();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra is true only when there is no connectivity, and a missing extra defaults to
        // false, so such a broadcast reports the network as available.
        boolean available = !intent.getBooleanExtra(
                ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        Logger2.d("media-audio", "[network-change-receiver]set notifyChanged available=" +
                available);
        synchronized (listeners) {
            for (WeakReference<NetworkChangeListener> item : listeners) {
                NetworkChangeListener l = item.get();
                // Cleared references are skipped but never removed, so the list only shrinks if
                // its owner prunes it.
                if (l != null) {
                    l.onStateChanged(available);
                }
            }
        }
    }

}

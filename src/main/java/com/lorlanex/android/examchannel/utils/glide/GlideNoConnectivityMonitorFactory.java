/*
 * Connectivity monitor factory for Glide that hands out a do-nothing monitor when the device check
 * reports monitoring unsupported and the OS is below Android M, and the default monitor otherwise.
 */
package com.lorlanex.android.examchannel.utils.glide;

import android.content.Context;
import android.os.Build;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.DefaultConnectivityMonitorFactory;
import com.lorlanex.android.platform.utils.DeviceUtils;

public class GlideNoConnectivityMonitorFactory extends DefaultConnectivityMonitorFactory {
    @Override
    public ConnectivityMonitor build(Context context, ConnectivityMonitor.ConnectivityListener listener) {
        // no-op monitor on affected devices below Android M
        if (DeviceUtils.isConnectivityMonitorUnsupported() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // This monitor never calls the listener, so Glide gets no network-change callbacks on
            // those devices.
            return new ConnectivityMonitor() {
                @Override
                public void onStart() {
                }

                @Override
                public void onStop() {
                }

                @Override
                public void onDestroy() {
                }
            };
        }
        return super.build(context, listener);
    }
}

// Stand-in for the MSA/MIIT OAID SDK (com.bun.miitmdid), a device-id service that no registry
// serves and that is not rebuilt: written from the project's callers. There is no OAID service here: InitSdk answers "device not supported"
// and the listener never gets an id.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    /** The result code for a device without an OAID service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}

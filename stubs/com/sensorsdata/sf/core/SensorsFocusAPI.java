// Stand-in for SensorsFocus (com.sensorsdata.sf), an analytics pop-up service that no registry
// serves and that is not rebuilt: written from the project's callers. There is no pop-up service here: starting it loads and shows no pop-up
// (so the listener is never called).
package com.sensorsdata.sf.core;

import android.content.Context;
import android.util.Log;

public class SensorsFocusAPI {
    private static SFConfigOptions sOptions;

    public static void startWithConfigOptions(Context context, SFConfigOptions options) {
        sOptions = options;
        Log.i("SensorsFocus", "no pop-up service in this build");
    }
}

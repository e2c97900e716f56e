/*
 * Handles a JS request to stop listening for an event. start reads eventName from jsonParams and
 * rejects an empty one. It then asks a PageRegisterManager to remove only the callback under its
 * id for that name, leaving callbacks under other ids.
 */
package com.ixlelor.event;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlelor.b.ErrorReporter;
import com.ixlelor.fql_pay.R;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;

import org.json.JSONObject;

public class UnregisterEventHandler extends WebBridgeAction {

    public static final String TAG = "UesRegisterEvent";
    public static final String TEST_JSON = "{\"eventName\":\"test_event\"}";

    public UnregisterEventHandler(@NonNull JsController bridge) {
        super(bridge, 83);
    }

    private String parseEventName(String jsonParams) {
        try {
            if (!TextUtils.isEmpty(jsonParams)) {
                JSONObject json = new JSONObject(jsonParams);
                // optString gives "" for a missing key, which checkEventName rejects just like the
                // null returned on a parse failure.
                return json.optString("eventName");
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().logThrowable(90040000, e, 0);
            DebugDialog.getInstance().addLog(UnregisterEventHandler.class.getSimpleName(), activity.getResources().getString(R.string.ixlelor_js_debug_json_error));
        }
        return null;
    }

    private boolean checkEventName(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            DebugDialog.getInstance().addLog(TAG, "UnregisterEvent参数异常：" + jsonParams);
            return false;
        }
        return true;
    }

    @Override
    protected void start() {
        String eventName = parseEventName(jsonParams);
        if (checkEventName(eventName)) {
            // Looked up the same way as in RegisterEventHandler, so both work with the manager
            // that getOrPutInstance returns for this bridge.
            PageRegisterManager manager = bridge.getOrPutInstance(PageRegisterManager.class,
                    new PageRegisterManager(bridge));
            if (manager != null) {
                manager.unregister(eventName);
            } else {
                DebugDialog.getInstance().addLog(TAG, "UesPageRegisterManager为空");
            }
        }
    }
}

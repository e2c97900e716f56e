/*
 * Handles a JS request to listen for an event. start parses eventName and callBackName from
 * jsonParams, then checks them and picks the callback target in addLifeCycleListener. It then
 * registers through a PageRegisterManager, so the callback is filed under that manager's id. It
 * stops before registering if isActivityInvalid reports true.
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

public class RegisterEventHandler extends WebBridgeAction {
    /**
     * In this sample request, eventName is "test_event" and "callBack" becomes the stored
     * callback.
     */
    public static final String TEST_JSON = "{\"eventName\":\"test_event\",\"callBackName\":\"callBack\"}";
    public static final String TAG = "UesRegisterEvent";

    public RegisterEventHandler(@NonNull JsController bridge) {
        super(bridge, 82);
    }

    private EventRegistration parseRegister(String jsonParams) {
        try {
            if (!TextUtils.isEmpty(jsonParams)) {
                EventRegistration event = new EventRegistration();
                JSONObject json = new JSONObject(jsonParams);
                event.eventName = json.optString("eventName");
                // Stored in a field, not in the returned object; addLifeCycleListener reads it, so
                // it must run after this parse.
                callBackName = json.optString("callBackName");
                return event;
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().logThrowable(90040000, e, 0);
            DebugDialog.getInstance().addLog(RegisterEventHandler.class.getSimpleName(), activity.getResources().getString(R.string.ixlelor_js_debug_json_error));
        }
        return null;
    }

    private boolean addLifeCycleListener(EventRegistration registration) {
        if (registration == null || TextUtils.isEmpty(registration.eventName)) {
            DebugDialog.getInstance().addLog(TAG, "RegisterEvent参数异常：" + jsonParams);
            return false;
        }

        // With no callBackName, the bridge itself becomes the callback target handed to
        // callJsMethod.
        if (!TextUtils.isEmpty(callBackName)) {
            registration.callback = callBackName;
            return true;
        } else if (bridge != null) {
            registration.callback = bridge;
            return true;
        } else {
            return false;
        }
    }

    private String callBackName;
    @Override
    protected void start() {
        EventRegistration event = parseRegister(jsonParams);
        if (addLifeCycleListener(event)) {
            if (isActivityInvalid()) return;
            // A new manager is built and offered to getOrPutInstance, keyed by its class; the
            // manager that call returns is the one used.
            PageRegisterManager manager = bridge.getOrPutInstance(PageRegisterManager.class,
                    new PageRegisterManager(bridge));
            if (manager != null) {
                manager.register(event);
            } else {
                DebugDialog.getInstance().addLog(TAG, "UesPageRegisterManager为空");
            }
        }
    }
}

/*
 * Turns a JS bridge request into an EventData and passes it to a subclass. start() parses the
 * inherited jsonParams and drops requests that lack an event name or body. Only then does it call
 * handleEvent, which PostEventHandler and StickyEventHandler implement by forwarding to
 * EventManager.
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

public abstract class BaseEventHandler extends WebBridgeAction {
    public static final String TAG= "PostEvent";

    /**
     * With this sample, parseEvent gives eventName "test_event" and a json equal to the whole
     * string, so listeners get eventInfo inside the full request.
     */
    public static final String TEST_JSON = "{\"eventName\":\"test_event\",\"eventInfo\":\"123\"}";

    public BaseEventHandler(@NonNull JsController bridge, int servCode) {
        super(bridge, servCode);
    }

    /**
     * Package-private, so implementations must live in this package; it is reached only with an
     * event that passed validateEvent.
     */
    abstract void handleEvent(EventData event);

    private boolean validateEvent(EventData event) {
        if (event == null || TextUtils.isEmpty(event.eventName) || TextUtils.isEmpty(event.json)) {
            DebugDialog.getInstance().addLog(TAG, "Event参数异常：" + jsonParams);
            return false;
        }
        return true;
    }

    private EventData parseEvent(String jsonParams) {
        try {
            if (!TextUtils.isEmpty(jsonParams)) {
                EventData data = new EventData();
                JSONObject json = new JSONObject(jsonParams);
                // optString gives "" when the key is missing, which validateEvent then rejects.
                data.eventName = json.optString("eventName");
                // The payload is the whole request text, not a single field.
                data.json = jsonParams;
                return data;
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().logThrowable(90040000, e, 0);
            DebugDialog.getInstance().addLog(this.getClass().getSimpleName(), activity.getResources().getString(R.string.ixlelor_js_debug_json_error));
        }
        return null;
    }

    @Override
    protected void start() {
        EventData event = parseEvent(jsonParams);
        if (validateEvent(event)) {
            handleEvent(event);
        }
    }
}

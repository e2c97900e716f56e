package com.zaltenex.newclass.order.base;

import com.lorlanex.android.platform.BaseFragment;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for the order and coupon list pages: supplies the screen's title as a tracking property.
 */
public class OrderBaseFragment extends BaseFragment implements ScreenAutoTracker {

    /**
     * Sensors Analytics reads these properties for the screen view. "$title" carries whatever
     * getTitle() returns.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("$title", getTitle());
        return jsonObject;
    }

    /**
     * Defaults to the simple class name; override it for a readable screen title.
     */
    protected String getTitle() {
        return getClass().getSimpleName();
    }

    @Override
    public String getScreenUrl() {
        // getCanonicalName() returns null for anonymous and local subclasses, so such a subclass
        // reports no screen URL.
        return getClass().getCanonicalName();
    }
}

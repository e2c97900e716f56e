/*
 * Supplies analytics screen properties: a title plus the examination id, which is fetched from the
 * app service with the fragment's context each time the properties are built.
 */
package com.lorlanex.android.examchannel.base;

import com.lorlanex.android.platform.BaseFragment;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class EcBaseFragment extends BaseFragment implements ScreenAutoTracker {

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("$title", getTitle());
        jsonObject.put("examinationID",
                ServiceFactory.getAppService().getExaminationId(getContext()));

        return jsonObject;
    }

    /**
     * Falls back to the runtime class's simple name, so subclasses report distinct titles without
     * overriding this.
     */
    protected String getTitle() {
        return getClass().getSimpleName();
    }

    @Override
    public String getScreenUrl() {
        return null;
    }
}

package com.zaltenex.newclass.mall.base;

import com.lorlanex.android.platform.BaseFragment;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for the mall pages: supplies the screen's title as a tracking property.
 */
public class MallBaseFragment extends BaseFragment implements ScreenAutoTracker {

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Subclasses set the tracked title by overriding getTitle, not by changing this key.
        jsonObject.put("$title", getTitle());
        return jsonObject;
    }

    /**
     * Defaults to the fragment's name; override it for a readable screen title.
     */
    protected String getTitle() {
        return getFragmentName();
    }

    @Override
    public String getScreenUrl() {
        // Renaming or moving a subclass changes its tracked screen; an anonymous subclass has no
        // canonical name and yields null.
        return getClass().getCanonicalName();
    }
}

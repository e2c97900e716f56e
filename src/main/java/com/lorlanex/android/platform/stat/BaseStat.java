/*
 * Static helpers that send a named event to the Sensors Analytics SDK, with no properties, with
 * one string property, or with every entry of a map copied into a JSONObject.
 */
package com.lorlanex.android.platform.stat;

import android.content.Context;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseStat {
    public static void onSensorsEvent(Context context, String event, String key, String value) {
        try {
            JSONObject properties = new JSONObject();
            // If put throws JSONException, the stack trace is printed and the event is not
            // tracked.
            properties.put(key, value);
            SensorsDataAPI.sharedInstance().track(event, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void onSensorsEvent(Context context, String event, @NonNull Map<String, Object> properties) {
        try {
            JSONObject jsonObject = new JSONObject();
            Set<String> keySet = properties.keySet();
            for (String key :
                    keySet) {
                // Each map entry becomes a property, e.g. {"id": 3} is tracked as {"id":3}; a
                // failing put skips tracking of the whole event.
                jsonObject.put(key, properties.get(key));
            }
            SensorsDataAPI.sharedInstance().track(event, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void onSensorsEvent(Context context, String event) {
        SensorsDataAPI.sharedInstance().track(event);
    }
}

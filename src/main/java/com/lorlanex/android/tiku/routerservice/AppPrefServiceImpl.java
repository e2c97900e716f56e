/*
 * Exposes the app's preference writes to other modules through the router service registry, under
 * key app as a singleton. Each setter forwards to the SpUtils.putValue overload picked at compile
 * time by the value's static type. getSharedPreferences hands back SpUtils' default preferences.
 */
package com.lorlanex.android.tiku.routerservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlanex.android.service.IPrefService;
import com.lorlanex.android.tiku.storage.sp.SpUtils;
import com.sankuai.waimai.router.annotation.RouterService;

@RouterService(interfaces = IPrefService.class, key = "app", singleton = true)
public class AppPrefServiceImpl implements IPrefService {

    @Override
    public void setInt(Context context, String key, int value) {
        SpUtils.putValue(context, key, value);
        SpUtils.putValue(context, key, value);
    }

    @Override
    public void setLong(Context context, String key, long value) {
        SpUtils.putValue(context, key, value);
    }

    @Override
    public void setFloat(Context context, String key, float value) {
        SpUtils.putValue(context, key, value);
    }


    @Override
    public void setString(Context context, String key, String value) {
        SpUtils.putValue(context, key, value);
    }

    /**
     * The value reaches SpUtils as a double, so that overload decides how it is stored, since
     * SharedPreferences itself has no double type.
     */
    @Override
    public void setDouble(Context context, String key, double value) {
        SpUtils.putValue(context, key, value);
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return SpUtils.getDefaultPreferences();
    }

}

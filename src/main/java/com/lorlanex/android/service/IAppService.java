package com.lorlanex.android.service;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.Set;

/**
 * App-level services that modules obtain through ServiceFactory under the "app" key.
 */
public interface IAppService {

    int getVersionCode();
    String getVersionName();
    String getAppName(Context context);
    String getPackageName(Context context);
    void addPrefListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    String getModel();
    String getBrand();

    /**
     * Position is an int here; trackViewClickWithStrings takes it as a String. Both overloads take
     * the same arguments otherwise.
     */
    void trackViewClick(View v,
                        Context ctx,
                        String action,
                        String pageName,
                        int position,
                        String posValue,
                        String keyName,
                        String keyParams,
                        String eventValue);

    void trackViewClickWithStrings(View v,
                        Context ctx,
                        String action,
                        String pageName,
                        String position,
                        String posValue,
                        String keyName,
                        String keyParams,
                        String eventValue);

    boolean isLoggedIn(Context context);
    void setFlag(Context context, boolean flag);

    void setLongValue(Context context, long longValue);

    String getRegion();

    void setMode(int mode);
    void setCacheSize(int cacheSize);
    /**
     * event is an int code; params and subParams are separate string fields passed alongside
     * content.
     */
    void reportEvent(Context context, int event, String params, String subParams, String content,
                     boolean ext);

    void reportPageEvent(Context context, String pageName, String startKey, String endKey, String content);
    void reportError(Context context, Throwable throwable);
    String getStringOrDefault(String key, String def);
    String getUserAgent(Context context);
    void removePrefListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
    String getDeviceId();
    String getBuildType();
    String getChannelId();
    String getImei(Context context);

    boolean isDebug();
    void showMessage(Context context, String msg);
    void showToast(Context context, String msg);
    void showDialog(Activity context, String title, String message);
    String getTokenFor(Context context);
    String getNetworkType(Context context);
    String getOsVersion(Context context);
    int getMinSdk();
    int getTargetSdk();
    String getAppKey();
    Set<String> getPermissions(Context context);
    void showIntProgress(Context context, int current, int total);

    String getStringResource(int resId);

    /**
     * Deprecated; new code should not depend on it.
     */
    @Deprecated
    int getLegacyFlavor();
    String getChannel();
}

/*
 * Stores each host's IP list in the private SharedPreferences file pref_dns, as JSON under
 * host_ip_<host>, with an absolute expiry time under host_ip_<host>_expire_time. save writes both
 * keys in one edit, and remove deletes both together. hasValidCache and getCachedIps read the keys
 * back and compare the expiry with the current clock.
 */
package com.zaltenex.android.hqdns;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CacheImpl implements ICache {
    private static final String PREF_NAME = "pref_dns";
    /**
     * Added to the save time: an entry saved at t ms expires at t + 3,600,000.
     */
    public static final long EXPIRE_TIME_MS = 3600_000; // 1h

    private Context context;

    public CacheImpl(Context context) {
        this.context = context;
    }

    @Override
    public void save(String hostname, List<String> ips) {
        // An empty host or an empty IP list writes nothing, so any earlier entry for the host
        // stays as it was.
        if (TextUtils.isEmpty(hostname) || ips == null || ips.isEmpty()) {
            return;
        }

        Gson gson = new Gson();
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString("host_ip_" + hostname, gson.toJson(ips))
                .putLong("host_ip_" + hostname + "_expire_time", System.currentTimeMillis() + EXPIRE_TIME_MS)
                .apply();
    }

    @Override
    public boolean hasValidCache(String hostname) {
        if (TextUtils.isEmpty(hostname)) {
            return false;
        }

        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // A missing expiry key reads as 0, which is always in the past, so such an entry counts as
        // stale.
        long expireTime = pref.getLong("host_ip_" + hostname + "_expire_time", 0);
        if (pref.contains("host_ip_" + hostname) && System.currentTimeMillis() < expireTime) {
            return true;
        }
        return false;
    }

    @Override
    public List<String> getCachedIps(String hostname) {
        if (TextUtils.isEmpty(hostname)) {
            return null;
        }
        Gson gson = new Gson();
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String result = pref.getString("host_ip_" + hostname, null);
        long expireTime = pref.getLong("host_ip_" + hostname + "_expire_time", 0);
        if (!TextUtils.isEmpty(result) && (System.currentTimeMillis() <= expireTime)) {
            return gson.fromJson(result, new TypeToken<List<String>>() {}.getType());
        }
        // Null covers both a missing entry and an expired one; expired keys stay in the file until
        // save or remove replaces them.
        DnsLog.logInfo("ip cache is empty or expired! host:" + hostname);
        return null;
    }

    @Override
    public void remove(String hostname) {
        if (!TextUtils.isEmpty(hostname)) {
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .remove("host_ip_" + hostname)
                    .remove("host_ip_" + hostname + "_expire_time")
                    .apply();
        }
    }
}

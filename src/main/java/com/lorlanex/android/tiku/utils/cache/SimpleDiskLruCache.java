package com.lorlanex.android.tiku.utils.cache;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.yy.android.educommon.log.YLog;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 基于 DiskLruCache 的简单磁盘缓存，按字符串 key 存取字符串或 Parcelable。
 */
public class SimpleDiskLruCache {

    private static final String TAG = "SimpleDiskLruCache";
    private static final String DIR_NAME = "simple_disk_cache";
    private static final int APP_VERSION = 1;
    private static final long MAX_SIZE = 20 * 1024 * 1024;

    private static SimpleDiskLruCache sInstance;

    private DiskLruCache cache;

    public SimpleDiskLruCache(Context context) {
        try {
            File dir = new File(context.getApplicationContext().getCacheDir(), DIR_NAME);
            cache = DiskLruCache.open(dir, APP_VERSION, 1, MAX_SIZE);
        } catch (IOException e) {
            YLog.error(TAG, "open disk cache fail", e);
        }
    }

    public static SimpleDiskLruCache newInstance(Context context) {
        return new SimpleDiskLruCache(context);
    }

    /**
     * 应用内共用的实例
     */
    public static synchronized SimpleDiskLruCache getInstance(Context context) {
        if (sInstance == null || sInstance.cache == null || sInstance.cache.isClosed()) {
            sInstance = new SimpleDiskLruCache(context);
        }
        return sInstance;
    }

    private static String hashKey(String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(key.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return String.valueOf(key.hashCode() & 0x7fffffff);
        }
    }

    public boolean containsKey(String key) {
        if (cache == null) {
            return false;
        }
        try {
            return cache.get(hashKey(key)) != null;
        } catch (IOException e) {
            return false;
        }
    }

    public String getString(String key) {
        if (cache == null) {
            return null;
        }
        try {
            DiskLruCache.Value value = cache.get(hashKey(key));
            return value != null ? value.getString(0) : null;
        } catch (IOException e) {
            YLog.error(TAG, "get " + key, e);
            return null;
        }
    }

    public void put(String key, String value) {
        if (cache == null || value == null) {
            return;
        }
        DiskLruCache.Editor editor = null;
        try {
            editor = cache.edit(hashKey(key));
            if (editor == null) {
                return;
            }
            editor.set(0, value);
            editor.commit();
            cache.flush();
        } catch (IOException e) {
            YLog.error(TAG, "put " + key, e);
        } finally {
            if (editor != null) {
                editor.abortUnlessCommitted();
            }
        }
    }

    public void setParcelable(String key, Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            put(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public <T> T getParcelable(String key, Parcelable.Creator<T> creator) {
        String encoded = getString(key);
        if (encoded == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            byte[] bytes = Base64.decode(encoded, Base64.NO_WRAP);
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } catch (Exception e) {
            YLog.error(TAG, "getParcelable " + key, e);
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public void remove(String key) {
        if (cache == null) {
            return;
        }
        try {
            cache.remove(hashKey(key));
        } catch (IOException e) {
            YLog.error(TAG, "remove " + key, e);
        }
    }

    public void close() {
        if (cache == null || this == sInstance) {
            return;
        }
        try {
            cache.close();
        } catch (IOException e) {
            YLog.error(TAG, "close", e);
        }
    }
}

// Stand-in for WMRouter (com.sankuai.waimai.router), a library no registry serves: written from the
// project's callers. A request to open a URI: the context it starts from, the URI, and named
// fields (intent extras, flags, request code, ...) that handlers and interceptors read and set.
package com.sankuai.waimai.router.core;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class UriRequest {
    public static final String FIELD_ERROR_MSG = "com.sankuai.waimai.router.core.error.msg";
    public static final String FIELD_RESULT_CODE = "com.sankuai.waimai.router.core.result";
    public static final String FIELD_SKIP_INTERCEPTORS = "com.sankuai.waimai.router.core.skip_interceptors";

    @NonNull
    private final Context mContext;
    @NonNull
    private Uri mUri;
    @NonNull
    private final HashMap<String, Object> mFields = new HashMap<>();

    public UriRequest(@NonNull Context context, Uri uri) {
        mContext = context;
        mUri = uri == null ? Uri.EMPTY : uri;
    }

    public UriRequest(@NonNull Context context, String uri) {
        this(context, uri == null ? null : Uri.parse(uri));
    }

    @NonNull
    public Context getContext() {
        return mContext;
    }

    @NonNull
    public Uri getUri() {
        return mUri;
    }

    public void setUri(@NonNull Uri uri) {
        mUri = uri;
    }

    /** The field under key if it is an instance of clazz, else defaultValue. */
    public <T> T getField(@NonNull Class<T> clazz, @NonNull String key, T defaultValue) {
        Object value = mFields.get(key);
        if (value != null && clazz.isInstance(value)) {
            return clazz.cast(value);
        }
        return defaultValue;
    }

    public <T> T getField(@NonNull Class<T> clazz, @NonNull String key) {
        return getField(clazz, key, null);
    }

    public boolean getBooleanField(@NonNull String key, boolean defaultValue) {
        return getField(Boolean.class, key, defaultValue);
    }

    public int getIntField(@NonNull String key, int defaultValue) {
        return getField(Integer.class, key, defaultValue);
    }

    public String getStringField(@NonNull String key) {
        return getField(String.class, key, null);
    }

    public boolean hasField(@NonNull String key) {
        return mFields.containsKey(key);
    }

    public <T> UriRequest putField(@NonNull String key, T value) {
        if (value != null) {
            mFields.put(key, value);
        }
        return this;
    }

    public <T> UriRequest putFieldIfAbsent(@NonNull String key, T value) {
        if (value != null && !mFields.containsKey(key)) {
            mFields.put(key, value);
        }
        return this;
    }

    public UriRequest setErrorMessage(String message) {
        return putField(FIELD_ERROR_MSG, message);
    }

    public String getErrorMessage() {
        return getStringField(FIELD_ERROR_MSG);
    }

    public UriRequest setResultCode(int code) {
        return putField(FIELD_RESULT_CODE, code);
    }

    public int getResultCode() {
        return getIntField(FIELD_RESULT_CODE, UriResult.CODE_ERROR);
    }

    /** Lets the request pass every interceptor (used for requests the app itself re-issues). */
    public UriRequest skipInterceptors() {
        return putField(FIELD_SKIP_INTERCEPTORS, true);
    }

    public boolean isSkipInterceptors() {
        return getBooleanField(FIELD_SKIP_INTERCEPTORS, false);
    }

    @Override
    public String toString() {
        return mUri.toString();
    }
}

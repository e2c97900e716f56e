// Stand-in for WMRouter (com.sankuai.waimai.router), a library no registry serves: written from the
// project's callers. The app's request: the extras, intent flags and request code for the Activity
// it opens; start() sends it through the Router.
package com.sankuai.waimai.router.common;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.components.RouterComponents;
import com.sankuai.waimai.router.core.UriRequest;

import java.io.Serializable;
import java.util.ArrayList;

public class DefaultUriRequest extends UriRequest {

    public DefaultUriRequest(@NonNull Context context, @NonNull Uri uri) {
        super(context, uri);
    }

    public DefaultUriRequest(@NonNull Context context, @NonNull String uri) {
        super(context, uri);
    }

    private Bundle extras() {
        Bundle extras = getField(Bundle.class, RouterComponents.FIELD_INTENT_EXTRA);
        if (extras == null) {
            extras = new Bundle();
            putField(RouterComponents.FIELD_INTENT_EXTRA, extras);
        }
        return extras;
    }

    public DefaultUriRequest putExtras(Bundle extras) {
        if (extras != null) {
            extras().putAll(extras);
        }
        return this;
    }

    public DefaultUriRequest putExtra(String name, boolean value) {
        extras().putBoolean(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, int value) {
        extras().putInt(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, long value) {
        extras().putLong(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, float value) {
        extras().putFloat(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, double value) {
        extras().putDouble(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, String value) {
        extras().putString(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, CharSequence value) {
        extras().putCharSequence(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, Parcelable value) {
        extras().putParcelable(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, Serializable value) {
        extras().putSerializable(name, value);
        return this;
    }

    public DefaultUriRequest putStringArrayListExtra(String name, ArrayList<String> value) {
        extras().putStringArrayList(name, value);
        return this;
    }

    public DefaultUriRequest putIntegerArrayListExtra(String name, ArrayList<Integer> value) {
        extras().putIntegerArrayList(name, value);
        return this;
    }

    /** Flags added to the intent of the Activity that this request opens. */
    public DefaultUriRequest setIntentFlags(int flags) {
        putField(RouterComponents.FIELD_START_ACTIVITY_FLAGS, flags);
        return this;
    }

    /** Opens the Activity with startActivityForResult when the context is an Activity. */
    public DefaultUriRequest activityRequestCode(int requestCode) {
        putField(RouterComponents.FIELD_REQUEST_CODE, requestCode);
        return this;
    }

    public DefaultUriRequest limitPackage(boolean limit) {
        putField(RouterComponents.FIELD_LIMIT_PACKAGE, limit);
        return this;
    }

    public void start() {
        Router.startUri(this);
    }
}

// Stand-in for WMRouter (com.sankuai.waimai.router), a library no registry serves: written from the
// project's callers. Starts the Activity of a request: adds the request's extras, flags and request
// code to the intent and answers with a result code (200 started, 404 no such Activity).
package com.sankuai.waimai.router.components;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

public class RouterComponents {
    public static final String FIELD_INTENT_EXTRA = "com.sankuai.waimai.router.activity.intent_extra";
    public static final String FIELD_START_ACTIVITY_FLAGS = "com.sankuai.waimai.router.activity.flags";
    public static final String FIELD_REQUEST_CODE = "com.sankuai.waimai.router.activity.request_code";
    public static final String FIELD_LIMIT_PACKAGE = "com.sankuai.waimai.router.activity.limit_package";

    public static int startActivity(@NonNull UriRequest request, @NonNull Intent intent) {
        Context context = request.getContext();
        Bundle extras = request.getField(Bundle.class, FIELD_INTENT_EXTRA);
        if (extras != null) {
            intent.putExtras(extras);
        }
        Integer flags = request.getField(Integer.class, FIELD_START_ACTIVITY_FLAGS);
        if (flags != null) {
            intent.addFlags(flags);
        }
        if (request.getBooleanField(FIELD_LIMIT_PACKAGE, false)) {
            intent.setPackage(context.getPackageName());
        }
        if (!intent.hasExtra(UriSourceTools.INTENT_KEY_URI_FROM)) {
            UriSourceTools.setIntentSource(intent, request);
        }
        if (intent.getComponent() == null
                && intent.resolveActivity(context.getPackageManager()) == null) {
            request.setErrorMessage("no activity for " + intent);
            return UriResult.CODE_NOT_FOUND;
        }
        Integer requestCode = request.getField(Integer.class, FIELD_REQUEST_CODE);
        try {
            if (context instanceof Activity) {
                if (requestCode != null) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            } else {
                // Outside an Activity a new task is the only way to start one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return UriResult.CODE_SUCCESS;
        } catch (ActivityNotFoundException e) {
            Debugger.w(e);
            request.setErrorMessage(e.getMessage());
            return UriResult.CODE_NOT_FOUND;
        } catch (SecurityException e) {
            Debugger.w(e);
            request.setErrorMessage(e.getMessage());
            return UriResult.CODE_FORBIDDEN;
        }
    }
}

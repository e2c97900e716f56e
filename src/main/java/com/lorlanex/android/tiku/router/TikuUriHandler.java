/*
 * Router handler that answers only the exact uri string /selectIntentExam. It starts
 * SelectJustExamActivity in its change-intended-exam mode and reports the start result to the
 * router callback.
 */
package com.lorlanex.android.tiku.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.lorlanex.android.tiku.ui.selectcategory.SelectJustExamActivity;
import com.sankuai.waimai.router.common.StartUriHandler;
import com.sankuai.waimai.router.components.RouterComponents;
import com.sankuai.waimai.router.components.UriSourceTools;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriRequest;

public class TikuUriHandler extends StartUriHandler {

    @Override
    protected boolean shouldHandle(@NonNull UriRequest request) {
        // Compares the whole string, so /selectIntentExam?a=1 or a uri carrying a scheme does not
        // match.
        return "/selectIntentExam".equals(request.getUri().toString());
    }

    @Override
    protected void handleInternal(@NonNull UriRequest request, @NonNull UriCallback callback) {
        Uri uri = request.getUri();
        Context context = request.getContext();
        if ("/selectIntentExam".equals(uri.toString())) {
            Intent intent = new Intent(context, SelectJustExamActivity.class);
            intent.putExtra("isRegister", false)
                    .putExtra("forceChooseExam", false)
                    .putExtra("changeIntentExam", true);
            // This flag is required when the request context is not an Activity, because starting
            // an activity from such a context needs a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UriSourceTools.setIntentSource(intent, request);
            request.putField("com.sankuai.waimai.router.activity.limit_package", limitPackage());
            // complete passes the result code from RouterComponents.startActivity to the callback,
            // so the router learns whether the start succeeded.
            complete(callback, RouterComponents.startActivity(request, intent));
        }
    }
}

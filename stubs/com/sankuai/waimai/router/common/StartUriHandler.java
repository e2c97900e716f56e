// Stand-in for WMRouter (com.sankuai.waimai.router), a library no registry serves: written from the
// project's callers. The last resort of the chain: opens the URI with an ACTION_VIEW intent inside
// this app's package; if nothing takes it the request goes on (ends as 404).
package com.sankuai.waimai.router.common;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.components.RouterComponents;
import com.sankuai.waimai.router.components.UriSourceTools;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

public class StartUriHandler extends UriHandler {

    @Override
    protected boolean shouldHandle(@NonNull UriRequest request) {
        return !request.getUri().toString().isEmpty();
    }

    @Override
    protected void handleInternal(@NonNull UriRequest request, @NonNull UriCallback callback) {
        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUri());
        UriSourceTools.setIntentSource(intent, request);
        request.putFieldIfAbsent(RouterComponents.FIELD_LIMIT_PACKAGE, limitPackage());
        complete(callback, RouterComponents.startActivity(request, intent));
    }

    /** Whether the started intent is limited to this app's package. */
    protected boolean limitPackage() {
        return true;
    }

    /** Ends the request when the Activity started, else lets the next handler try. */
    protected void complete(@NonNull UriCallback callback, int resultCode) {
        if (resultCode == UriResult.CODE_SUCCESS) {
            callback.onComplete(resultCode);
        } else {
            callback.onNext();
        }
    }
}

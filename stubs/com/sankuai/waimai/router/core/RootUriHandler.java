// Stand-in for WMRouter (com.sankuai.waimai.router), a library no registry serves: written from the
// project's callers. The top of the handler chain: starts a request through its children and ends
// it, 404 when no child took it.
package com.sankuai.waimai.router.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class RootUriHandler extends ChainedHandler {
    private final Context mContext;

    public RootUriHandler(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public RootUriHandler addChildHandler(@NonNull UriHandler handler, int priority) {
        super.addChildHandler(handler, priority);
        return this;
    }

    public void startUri(@NonNull final UriRequest request) {
        Debugger.i("---> start %s", request);
        handle(request, new UriCallback() {
            @Override
            public void onNext() {
                onComplete(UriResult.CODE_NOT_FOUND);
            }

            @Override
            public void onComplete(int resultCode) {
                request.setResultCode(resultCode);
                if (resultCode == UriResult.CODE_SUCCESS) {
                    Debugger.i("<--- success %s", request);
                } else {
                    Debugger.w("<--- error %s: code %d %s", request, resultCode,
                            request.getErrorMessage() == null ? "" : request.getErrorMessage());
                }
            }
        });
    }
}

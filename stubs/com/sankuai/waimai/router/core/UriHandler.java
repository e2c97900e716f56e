// Stand-in for WMRouter (com.sankuai.waimai.router), a library no registry serves. A node that may
// take a request: if shouldHandle() says yes, its interceptors run, then handleInternal(); if not,
// the request goes on to the next handler (callback.onNext()).
package com.sankuai.waimai.router.core;

import androidx.annotation.NonNull;

public abstract class UriHandler {
    protected ChainedInterceptor mInterceptor;

    public UriHandler addInterceptor(@NonNull UriInterceptor interceptor) {
        if (interceptor != null) {
            if (mInterceptor == null) {
                mInterceptor = new ChainedInterceptor();
            }
            mInterceptor.addInterceptor(interceptor);
        }
        return this;
    }

    public UriHandler addInterceptors(UriInterceptor... interceptors) {
        if (interceptors != null) {
            for (UriInterceptor interceptor : interceptors) {
                addInterceptor(interceptor);
            }
        }
        return this;
    }

    public void handle(@NonNull final UriRequest request, @NonNull final UriCallback callback) {
        if (!shouldHandle(request)) {
            callback.onNext();
            return;
        }
        Debugger.i("%s: handle %s", getClass().getSimpleName(), request);
        if (mInterceptor != null && !request.isSkipInterceptors()) {
            mInterceptor.intercept(request, new UriCallback() {
                @Override
                public void onNext() {
                    handleInternal(request, callback);
                }

                @Override
                public void onComplete(int resultCode) {
                    callback.onComplete(resultCode);
                }
            });
        } else {
            handleInternal(request, callback);
        }
    }

    protected abstract boolean shouldHandle(@NonNull UriRequest request);

    protected abstract void handleInternal(@NonNull UriRequest request, @NonNull UriCallback callback);

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}

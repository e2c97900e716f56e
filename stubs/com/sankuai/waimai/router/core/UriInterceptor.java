// Stand-in for WMRouter (com.sankuai.waimai.router), a library no registry serves: written from the
// project's callers. Runs before a route's handler; calls callback.onNext() to let the request
// through or callback.onComplete(code) to stop it.
package com.sankuai.waimai.router.core;

import androidx.annotation.NonNull;

public interface UriInterceptor {
    void intercept(@NonNull UriRequest request, @NonNull UriCallback callback);
}

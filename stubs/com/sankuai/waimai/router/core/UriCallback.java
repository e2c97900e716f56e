// Stand-in for WMRouter (com.sankuai.waimai.router), a library no registry serves: written from the
// project's callers. How a handler or interceptor hands a request on: onNext() lets the next one
// try, onComplete(code) ends the request with a result code (200 success, UriResult).
package com.sankuai.waimai.router.core;

public interface UriCallback {
    void onNext();

    void onComplete(int resultCode);
}

// Stand-in for WMRouter (com.sankuai.waimai.router), a library no registry serves. Result codes
// that end a request (HTTP-like).
package com.sankuai.waimai.router.core;

public final class UriResult {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_REDIRECT = 301;
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_FORBIDDEN = 403;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_ERROR = 500;

    private UriResult() {
    }
}

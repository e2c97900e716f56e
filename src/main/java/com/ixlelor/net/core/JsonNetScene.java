/*
 * Sends a JSON POST described by a BaseRequest and hands the result to that request's observer.
 * prepare() copies the URL, cache type and params (as cookies) from the request before the
 * inherited StringNetScene.execute() runs. Parsing and the success decision are delegated to
 * request.convertResponse, and the outcome is read back with request.getResult().
 */
package com.ixlelor.net.core;

import com.ixlelor.net.BaseRequest;
import com.ixlelor.net.NetCallback;
import com.ixlelor.net.NetErrors;
import com.ixlelor.net.NetworkException;
import com.ixlelor.net.bean.BaseResultData;

/**
 * json 字符串请求
 *
 */
public class JsonNetScene extends StringNetScene {

    private final BaseRequest request;

    public JsonNetScene(BaseRequest request) {
        this.request = request;
    }

    @Override
    protected void startNetwork() {

    }

    @Override
    protected boolean handleBody(String body, boolean hasNetwork) throws Exception {
        // The boolean returned by the request decides whether StringNetScene finishes with success
        // or failure.
        return request.convertResponse(body, hasNetwork);
    }

    /**
     * 是否主线程处理
     */
    @Override
    protected boolean isObserveOnMain() {
        return request.isObserveOnMain();
    }

    @Override
    protected void notifyFailed() {
        // With no observer, failures are dropped silently.
        NetCallback ob = request.getObserver();
        if (ob != null) {
            ob.onFailed(
                    NetErrors.wrapError(
                            errorOrDefault("unknown exception, throwable is null"),
                            true)
            );
        }
    }

    @Override
    protected void notifySuccess() {
        NetCallback observer = request.getObserver();
        if (observer != null) {
            BaseResultData data = request.getResult();
            // A true result from convertResponse without a result bean still reaches the observer
            // as a 1003 failure.
            if (data != null) {
                observer.onSuccess(data);
            } else {
                NetworkException ne = new NetworkException(1003,
                        "unknown exception, result bean is null");
                ne = NetErrors.wrapError(ne, true);
                observer.onFailed(ne);
            }
        }
    }

    /**
     * 返回需要post的数据
     */
    @Override
    public byte[] getPostBody() throws Exception {
        // getBytes() uses the platform default charset, which is UTF-8 on Android and matches the
        // utf-8 Content-Type set in StringNetScene.
        return request.getJsonResult().toString().getBytes();
    }

    @Override
    protected String getResultString() {
        return request.getResultString();
    }

    @Override
    protected void prepare() throws Exception {
        // super.prepare() comes first because it resets status to PENDING and may post MSG_START
        // or call startNetwork. The request then forces POST and supplies url, cache type and
        // params-as-cookies before run() calls execute().
        super.prepare();
        setPost(true);
        setUrl(request.getRequestUrl());
        setCacheType(request.getCacheType());
        setCookies(request.getParams());
        request.parseResponse();
    }
}

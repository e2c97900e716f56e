/*
 * Wraps every response that passes through the OkHttp chain so that reading its body reports
 * progress to the given Download, which acts as the ProgressChangeListener.
 */
package com.lorlanex.android.tiku.net.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadInterceptor implements Interceptor {
    Download download = null;

    public DownloadInterceptor(Download download) {
        this.download = download;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();//为了监测下载进度，这里自己重写了这个拦截器
        // The interceptor only swaps in the wrapped body; progress callbacks happen later, as the
        // caller reads the returned body.
        Response response = chain.proceed(request);
        return response
                .newBuilder()
                .body(new ProgressResponseBody(response.body(), download))//在这里才是真正封装了ProgressResponseBody，ProgressResponseBody继承于ResponseBody
                .build();
    }
}

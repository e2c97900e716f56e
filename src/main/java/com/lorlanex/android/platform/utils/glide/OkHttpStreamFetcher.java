/*
 * Loads an image URL for Glide over OkHttp and hands the response body to Glide as an InputStream.
 * loadData copies the GlideUrl's address and headers into a request and runs it on the calling
 * thread. It then reports either a failure or a stream sized by the response's content length. The
 * body and stream it keeps open are released later by cleanup.
 */
package com.lorlanex.android.platform.utils.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpStreamFetcher implements DataFetcher<InputStream> {

    private final OkHttpClient client;
    private final GlideUrl glideUrl;
    /**
     * Set only after a successful response, so cleanup can close the stream that was handed to the
     * callback.
     */
    private InputStream stream;
    /**
     * Assigned for every completed call; on a non-success response it is closed at once but not
     * cleared, so cleanup may close it a second time.
     */
    private ResponseBody responseBody;

    public OkHttpStreamFetcher(OkHttpClient client, GlideUrl glideUrl){
        this.client = client;
        this.glideUrl = glideUrl;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder()
                .url(glideUrl.toStringUrl());
        //设置请求头，详见GlideUrl
        for(Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()){
            String key = headerEntry.getKey();
            requestBuilder.addHeader(key,headerEntry.getValue());
        }

        Request request = requestBuilder.build();
        Response response = null;
        try{
            // execute() blocks until the response headers arrive. A network failure is turned into
            // onLoadFailed and nothing is stored for cleanup.
            response = client.newCall(request).execute();
        } catch (IOException e){
            callback.onLoadFailed(e);
            return;
        }
        //网络请求是否成功
        responseBody = response.body();
        // Any status outside 200–299 counts as a failure, for example a 404 is reported as
        // "Request failed with code: 404".
        if(!response.isSuccessful()){
            if (null != responseBody) {
                responseBody.close();
            }
            callback.onLoadFailed(new IOException("Request failed with code: " + response.code()));
            return;
        }

        long contentLength = responseBody.contentLength();
        // The body's declared length goes to ContentLengthInputStream so Glide can compare it with
        // the bytes actually read.
        stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
        callback.onDataReady(stream);
    }

    @Override
    public void cleanup() {
        // The stream is closed before the body, and close errors are ignored so that cleanup
        // always runs to the end.
        if (null != stream) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
        if (responseBody != null) {
            try {
                responseBody.close();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void cancel(){

    }

    @Override
    public DataSource getDataSource() {
        // Marks the data as coming from the network, which Glide uses in its caching decisions.
        return DataSource.REMOTE;
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}

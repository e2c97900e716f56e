/*
 * Fetches the raw JSON of one recommend detail over Retrofit and hands it to Glide as a String.
 * loadData builds the call with the account token, the id as text and the type. It runs the call
 * synchronously and reports either the body text or an IOException through the callback. The call
 * is kept in a field so cleanup can drop it after the load.
 */
package com.lorlanex.android.examchannel.loader.discover;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.velrono.data.DataApiFactory;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 探索页 - 自定义数据获取器
 */
public class RecommendDetailDataFetcher implements DataFetcher<String> {

    private final long recommendId;
    private final int recommendType;

    /**
     * Set in loadData and cleared to null in cleanup.
     */
    private Call<ResponseBody> call;

    public RecommendDetailDataFetcher(long recommendId, int recommendType) {
        this.recommendId = recommendId;
        this.recommendType = recommendType;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super String> callback) {
        ResponseBody body = null;
        try {
            call = DataApiFactory.getInstance().getOtherjApi().getMoreRecommendDetailRaw(
                    ServiceFactory.getAccountService().getToken(),
                    String.valueOf(recommendId),
                    recommendType);

        } catch (Exception e) {
            YLog.error(this, "RecommendDetailDataFetcher#loadData: ", e);
        }

        // execute blocks until the response arrives; Glide runs loadData on its worker threads,
        // not the main thread.
        try {
            body = call.execute().body();
            // A response without a body, such as the one Retrofit gives for a non-success status,
            // is reported as an IOException.
            if (body == null) {
                callback.onLoadFailed(new IOException("Empty response body"));
                return;
            }
            // body.string() reads the whole payload into memory; an IOException during the read is
            // routed to onLoadFailed.
            callback.onDataReady(body.string());
        } catch (IOException e) {
            callback.onLoadFailed(e);
        }

    }

    @Override
    public void cleanup() {
        if (call != null) {
            if (call.isCanceled()) {
                call.cancel();
            }
            call = null;
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<String> getDataClass() {
        return String.class;
    }

    @Override
    public DataSource getDataSource() {
        // Reported as REMOTE, the source kind Glide weighs when deciding whether to write fetched
        // data to its disk cache.
        return DataSource.REMOTE;
    }
}

/*
 * Downloads the raw JSON for one goods group by id through Retrofit and delivers it to Glide as a
 * String. loadData stores the call, executes it synchronously, and reports either the body text or
 * an IOException. cleanup drops the stored call afterwards.
 */
package com.lorlanex.android.examchannel.loader.goods;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.velrono.data.DataApiFactory;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class GoodsGroupListBeanDataFetcher implements DataFetcher<String> {

    private final long goodsGroupId;

    private Call<ResponseBody> call;

    public GoodsGroupListBeanDataFetcher(long goodsGroupId) {
        this.goodsGroupId = goodsGroupId;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super String> callback) {
        // The id is sent as its decimal text, so 123 becomes "123".
        call = DataApiFactory.getInstance().getOtherjApi().getGoodsGroupByIdsRaw(String.valueOf(goodsGroupId));
        try {
            ResponseBody body = call.execute().body();
            // A missing body, as for a non-success response, is reported as an IOException rather
            // than as an empty string.
            if (body == null) {
                callback.onLoadFailed(new IOException("Empty response body"));
                return;
            }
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
        // REMOTE tells Glide the data came from the network.
        return DataSource.REMOTE;
    }
}

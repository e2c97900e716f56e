/*
 * Maps a recommend list entry to a cache key and a fetcher for its detail. The key joins the
 * current date, a fixed tag, the entry's type and its id. A cached detail is therefore reused only
 * for the same entry on the same day, and RecommendDetailDataFetcher loads it on a miss.
 */
package com.lorlanex.android.examchannel.loader.discover;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.velrono.data.server.mall.response.RecommendListRes;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 探索页 - 1. 生成缓存用的 sign key;
 * <p>
 * 2. 通过 sign key 数据获取器
 * <p>
 * 3. 数据序列化编码器
 * <p>
 * 4. 数据反序列化解码器
 */
public class RecommendDetailModelLoader implements ModelLoader<RecommendListRes.DataBean, String> {

    /**
     * 这里与缓存的 key 有关，保证了同一天多保存时只会保存同一份数据
     */
    private final String dateKey = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

    /**
     * Builds a fresh loader each time Glide asks, so each loader takes its date when it is built.
     */
    public static class Factory implements ModelLoaderFactory<RecommendListRes.DataBean, String> {

        @Override
        public ModelLoader<RecommendListRes.DataBean, String> build(MultiModelLoaderFactory multiFactory) {
            return new RecommendDetailModelLoader();
        }

        @Override
        public void teardown() {
            // NO-OP
        }
    }

    @Override
    public boolean handles(RecommendListRes.DataBean dataBean) {
        return true;
    }

    @Override
    public LoadData<String> buildLoadData(RecommendListRes.DataBean bean, int width, int height, Options options) {
        // For an entry of type 2 and id 15, the key is the date followed by ":recommend:2:15". The
        // date is fixed when the loader is built, not per request.
        String id = dateKey + ":recommend:" + bean.getType() + ":" + bean.getId();
        Key objectKey = new ObjectKey(id);
        return new LoadData<>(objectKey,
                new RecommendDetailDataFetcher(bean.getId(), bean.getType()));
    }

}

/*
 * Turns model strings of the form goods:<id> into a day-scoped cache key and a
 * GoodsGroupListBeanDataFetcher for that id. Strings without the goods: prefix are left to other
 * loaders.
 */
package com.lorlanex.android.examchannel.loader.goods;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 1. 生成缓存用的 sign key;
 * <p>
 * 2. 通过 sign key 数据获取器
 * <p>
 * 3. 数据序列化编码器
 * <p>
 * 4. 数据反序列化解码器
 */
public class GoodsGroupListBeanModelLoader implements ModelLoader<String, String> {

    /**
     * 这里与缓存的 key 有关，保证了同一天多保存时只会保存同一份数据
     */
    private final String dateKey = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

    public static class Factory implements ModelLoaderFactory<String, String> {

        @Override
        public ModelLoader<String, String> build(MultiModelLoaderFactory multiFactory) {
            return new GoodsGroupListBeanModelLoader();
        }

        @Override
        public void teardown() {
            // NO-OP
        }
    }

    @Override
    public boolean handles(String url) {
        // Only strings starting with "goods:" are claimed.
        return url.startsWith("goods:");
    }

    @Override
    public LoadData<String> buildLoadData(String url, int width, int height, Options options) {
        // For "goods:123" the split gives ["goods", "123"], so the fetcher gets 123 and the key is
        // the build-day date plus ":goods:123". The second part must be a decimal long, or
        // parseLong throws.
        String[] split = url.split(":");
        Key objectKey = new ObjectKey(dateKey + ":" + url);
        return new LoadData<>(objectKey,
                new GoodsGroupListBeanDataFetcher(Long.parseLong(split[1])));
    }

}

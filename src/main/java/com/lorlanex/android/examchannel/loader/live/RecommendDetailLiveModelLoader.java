/*
 * Glide model loader that turns a recommend card model into a cache key plus a fetcher for its
 * detail data, so card details go through Glide's loading and caching. The factory makes a new
 * loader on each build call, and the loader accepts every model.
 */
package com.lorlanex.android.examchannel.loader.live;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.lorlanex.android.examchannel.loader.discover.RecommendDetailDataFetcher;
import com.lorlanex.android.examchannel.model.RecommendCardDataModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecommendDetailLiveModelLoader implements ModelLoader<RecommendCardDataModel, String> {

    /**
     * Formatted once when the loader is created, so every key from this instance carries that
     * day's date, not the date of each load.
     */
    private final String dateStamp = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            .format(new Date());


    @Override
    public boolean handles(RecommendCardDataModel model) {
        return true;
    }

    @Override
    public LoadData<String> buildLoadData(RecommendCardDataModel model, int width, int height, Options options) {
        // cache key includes the current date
        StringBuilder sb = new StringBuilder();
        // For type 3 and id 42 the key reads yyyy-MM-dd:recommend:3:42 with the stamp's date
        // filled in, so the same card gets a different key from a loader created on another day.
        sb.append(dateStamp)
                .append(":").append("recommend")
                .append(":").append(model.getType())
                .append(":").append(model.getId());
        ObjectKey objectKey = new ObjectKey(sb.toString());
        return new LoadData<>(objectKey, new RecommendDetailDataFetcher(model.getId(), model.getType()) );
    }

    public static class Factory implements ModelLoaderFactory<RecommendCardDataModel, String> {

        @Override
        public ModelLoader<RecommendCardDataModel, String> build(MultiModelLoaderFactory multiFactory) {
            return new RecommendDetailLiveModelLoader();
        }

        @Override
        public void teardown() {
        }

    }

}

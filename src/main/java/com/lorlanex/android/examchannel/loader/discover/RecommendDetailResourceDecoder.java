/*
 * Parses a freshly fetched recommend detail JSON string into its data bean, the in-memory
 * counterpart of RecommendDetailCacheDecoder. Gson reads the response wrapper, and only getData is
 * kept, wrapped as a RecommendDetailResource.
 */
package com.lorlanex.android.examchannel.loader.discover;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.velrono.data.server.mall.response.RecommendDetailRes;
import com.google.gson.Gson;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * 探索页 - 数据反序列化解码器
 */
public class RecommendDetailResourceDecoder implements ResourceDecoder<String, RecommendDetailRes.DataBean> {

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public Resource<RecommendDetailRes.DataBean> decode(@NonNull @NotNull String source, int width, int height, @NonNull @NotNull Options options) throws IOException {
        Gson gson = new Gson();
        RecommendDetailRes recommendDetailRes;
        // Any parse problem is printed and rethrown as IOException. This includes a null result
        // from an empty string that then fails on getData.
        try {
            recommendDetailRes = gson.fromJson(source, RecommendDetailRes.class);
            return new RecommendDetailResource(recommendDetailRes.getData());
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException(e);
        }
    }

    @Override
    public boolean handles(@NonNull @NotNull String source, @NonNull @NotNull Options options) throws IOException {
        // Claims every string, so no format check happens before decode.
        return true;
    }
}

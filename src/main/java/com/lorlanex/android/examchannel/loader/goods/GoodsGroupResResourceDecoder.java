/*
 * Parses a freshly fetched goods group JSON string into a GoodsGroupRes, keeping the full response
 * for GoodsGroupTranscoder.
 */
package com.lorlanex.android.examchannel.loader.goods;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.velrono.data.server.response.GoodsGroupRes;
import com.google.gson.Gson;

import java.io.IOException;

/**
 * 数据反序列化解码器
 */
public class GoodsGroupResResourceDecoder implements ResourceDecoder<String, GoodsGroupRes> {

    @Nullable
    @Override
    public Resource<GoodsGroupRes> decode(@NonNull String source, int width, int height, @NonNull Options options) throws IOException {
        Gson gson = new Gson();
        GoodsGroupRes res;
        // Gson errors are rethrown as IOException without printing, unlike in the cache decoder.
        try {
            res = gson.fromJson(source, GoodsGroupRes.class);
            return new GoodsGroupResResource(res);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    @Override
    public boolean handles(@NonNull String source, @NonNull Options options) throws IOException {
        // Claims every string.
        return true;
    }
}

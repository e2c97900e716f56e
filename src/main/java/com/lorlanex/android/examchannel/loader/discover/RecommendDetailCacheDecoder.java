/*
 * Reads a cached recommend detail JSON file back into its data bean, the read side of what
 * RecommendDetailCacheEncoder writes. The whole file is read as text and parsed with Gson into the
 * response wrapper. Only its data part is wrapped as a RecommendDetailResource.
 */
package com.lorlanex.android.examchannel.loader.discover;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.velrono.data.server.mall.response.RecommendDetailRes;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.jetbrains.annotations.NotNull;

/**
 * 探索页 - 数据反序列化解码器
 */
public class RecommendDetailCacheDecoder implements ResourceDecoder<File, RecommendDetailRes.DataBean> {

    /**
     * Any failure is rethrown as IOException, so the caller sees a decode failure. This includes a
     * Gson syntax error, and an empty file that parses to null and then fails on getData.
     */
    @Nullable
    @Override
    public Resource<RecommendDetailRes.DataBean> decode(@NonNull @NotNull File source, int width, int height, @NonNull @NotNull Options options) throws IOException {
        RecommendDetailRes result;
        try {
            String content = FileUtils.readFileToString(source);
            result = new Gson().fromJson(content, RecommendDetailRes.class);
            return new RecommendDetailResource(result.getData());
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    @Override
    public boolean handles(@NonNull @NotNull File source, @NonNull @NotNull Options options) throws IOException {
        // Accepts every file, so no check is made before decode.
        return true;
    }
}

/*
 * Reads a goods group JSON file from Glide's disk cache back into a GoodsGroupRes, the read side
 * of GoodsGroupResCacheEncoder. Unlike the recommend decoder, it keeps the whole response so the
 * transcoder can pick the first group.
 */
package com.lorlanex.android.examchannel.loader.goods;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.velrono.data.server.response.GoodsGroupRes;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.jetbrains.annotations.NotNull;

/**
 * 数据反序列化解码器
 */
public class GoodsGroupResCacheDecoder implements ResourceDecoder<File, GoodsGroupRes> {

    /**
     * Read and parse errors are printed and rethrown as IOException instead of returning a
     * resource.
     */
    @Nullable
    @Override
    public Resource<GoodsGroupRes> decode(@NonNull @NotNull File source, int width, int height, @NonNull @NotNull Options options) throws IOException {
        GoodsGroupRes result;
        try {
            String content = FileUtils.readFileToString(source);
            result = new Gson().fromJson(content, GoodsGroupRes.class);
            return new GoodsGroupResResource(result);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException(e);
        }
    }

    @Override
    public boolean handles(@NonNull @NotNull File source, @NonNull @NotNull Options options) throws IOException {
        // Accepts any file without inspecting it.
        return true;
    }
}

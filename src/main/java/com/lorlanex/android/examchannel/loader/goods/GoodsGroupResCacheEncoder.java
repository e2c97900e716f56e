/*
 * Writes the fetched goods group JSON string into a Glide disk cache file for
 * GoodsGroupResCacheDecoder to read later.
 */
package com.lorlanex.android.examchannel.loader.goods;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.jetbrains.annotations.NotNull;

/**
 * 数据序列化编码器
 */
public class GoodsGroupResCacheEncoder implements Encoder<String> {

    @Override
    public boolean encode(@NonNull @NotNull String data, @NonNull @NotNull File file, @NonNull @NotNull Options options) {
        // A complete write returns true; an IOException is printed and turned into false instead
        // of propagating.
        try {
            FileUtils.write(file,data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}

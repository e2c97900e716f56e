/*
 * Writes a fetched JSON string into a Glide disk cache file so RecommendDetailCacheDecoder can
 * read it back later.
 */
package com.lorlanex.android.examchannel.loader.discover;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.jetbrains.annotations.NotNull;

/**
 * 探索页 - 数据序列化编码器
 */
public class RecommendDetailCacheEncoder implements Encoder<String> {

    @Override
    public boolean encode(@NonNull @NotNull String data, @NonNull @NotNull File file, @NonNull @NotNull Options options) {
        // Returns true on a complete write; an IOException is printed and reported as false
        // instead of being thrown.
        try {
            FileUtils.write(file,data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}

/*
 * Unwraps a RecommendDetailResource into a plain Resource of its data bean, the type the discover
 * card view target receives.
 */
package com.lorlanex.android.examchannel.loader.discover;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.velrono.data.server.mall.response.RecommendDetailRes;

import org.jetbrains.annotations.NotNull;

/**
 * 探索页 - 转码处理器
 */
public class RecommendDetailTranscoder implements ResourceTranscoder<RecommendDetailResource, RecommendDetailRes.DataBean> {

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public Resource<RecommendDetailRes.DataBean> transcode(@NonNull @NotNull Resource<RecommendDetailResource> toTranscode, @NonNull @NotNull Options options) {
        // toTranscode.get() yields the RecommendDetailResource, and its get() yields the bean,
        // which is rewrapped in a new SimpleResource.
        return new SimpleResource<>(toTranscode.get().get());
    }
}

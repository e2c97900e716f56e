/*
 * Reduces a goods group response to its first group and fills in that group's second category name
 * through the app service.
 */
package com.lorlanex.android.examchannel.loader.goods;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.response.GoodsGroupRes;
import com.lorlanex.android.service.ServiceFactory;

import org.jetbrains.annotations.NotNull;

/**
 * 转码处理器：取第一个商品组并补充二级类目名称
 */
public class GoodsGroupTranscoder implements ResourceTranscoder<GoodsGroupRes, GoodsGroupListBean> {

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public Resource<GoodsGroupListBean> transcode(@NonNull @NotNull Resource<GoodsGroupRes> toTranscode, @NonNull @NotNull Options options) {
        GoodsGroupListBean bean;
        // A null or empty data list yields null instead of a resource.
        if (toTranscode.get().data == null || toTranscode.get().data.size() <= 0) {
            return null;
        }
        // Only index 0 is used; for a list of three groups, the other two are ignored.
        bean = toTranscode.get().data.get(0);
        // The bean inside the response is modified in place, so the resource passed in also
        // carries the name.
        bean.setSecondCategoryName(ServiceFactory.getAppService().getCategoryName(bean.getSecondCategory()));
        return new SimpleResource<>(bean);
    }
}

package com.lorlanex.android.examchannel.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.liveinfo.response.GoodsLiveDetailRes;
import com.velrono.data.server.mall.response.RecommendDetailRes;
import com.velrono.data.server.mall.response.RecommendListRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.lorlanex.android.examchannel.loader.discover.RecommendDetailCacheDecoder;
import com.lorlanex.android.examchannel.loader.discover.RecommendDetailCacheEncoder;
import com.lorlanex.android.examchannel.loader.discover.RecommendDetailModelLoader;
import com.lorlanex.android.examchannel.loader.discover.RecommendDetailResource;
import com.lorlanex.android.examchannel.loader.discover.RecommendDetailResourceDecoder;
import com.lorlanex.android.examchannel.loader.discover.RecommendDetailTranscoder;
import com.lorlanex.android.examchannel.loader.goods.GoodsGroupListBeanModelLoader;
import com.lorlanex.android.examchannel.loader.goods.GoodsGroupResCacheDecoder;
import com.lorlanex.android.examchannel.loader.goods.GoodsGroupResCacheEncoder;
import com.lorlanex.android.examchannel.loader.goods.GoodsGroupResResourceDecoder;
import com.lorlanex.android.examchannel.loader.goods.GoodsGroupTranscoder;
import com.lorlanex.android.examchannel.loader.live.LiveDetailCacheDecoder;
import com.lorlanex.android.examchannel.loader.live.LiveDetailModelLoader;
import com.lorlanex.android.examchannel.loader.live.LiveDetailResourceDecoder;
import com.lorlanex.android.examchannel.loader.live.LiveDetailTranscoder;
import com.lorlanex.android.examchannel.loader.live.RecommendDetailLiveModelLoader;
import com.lorlanex.android.examchannel.loader.live.StringCacheEncoder;
import com.lorlanex.android.examchannel.model.RecommendCardDataModel;
import com.lorlanex.android.platform.utils.DeviceUtils;

import java.io.File;

/**
 * Custom 的 AppGlideModule   可以扩展Glide的能力
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    /**
     * This override always returns false, whatever the superclass would answer.
     */
    @Override
    public boolean a() {
        return false;
    }

    /**
     * Each block below wires one cached model type: a transcoder, a decoder from String, a decoder
     * from the cached File, a String encoder and a model loader. String to String loaders and
     * String encoders are registered three times, so the order of these blocks decides which entry
     * Glide finds first for the same types. Keep that in mind before reordering them.
     */
    @Override
    public void a(Context context, Glide glide, Registry registry) {
        super.a(context, glide, registry);
        // 给Glide注册一个自定义的Loader， String -> String
        // 直播详情页的接口 url 加载
        // GoodsLiveDetailRes 用于Glide做资源二次转换使用
        registry.a(GoodsLiveDetailRes.class, GoodsLiveDetailBean.class, new LiveDetailTranscoder())
                .a(String.class, GoodsLiveDetailRes.class, new LiveDetailResourceDecoder())
                .a(File.class, GoodsLiveDetailRes.class, new LiveDetailCacheDecoder())
                .a(String.class, new StringCacheEncoder()) // 用于写入 Glide 缓存
                .a(String.class, String.class, new LiveDetailModelLoader.Factory());

        // goodsgroup
        registry.a(GoodsGroupRes.class, GoodsGroupListBean.class, new GoodsGroupTranscoder())
                .a(String.class, GoodsGroupRes.class, new GoodsGroupResResourceDecoder())
                .a(File.class, GoodsGroupRes.class, new GoodsGroupResCacheDecoder())
                .a(String.class, new GoodsGroupResCacheEncoder())
                .a(String.class, String.class, new GoodsGroupListBeanModelLoader.Factory());

        // mall recommend
        // 先转成临时类 RecommendDetailResource
        registry.a(RecommendDetailResource.class, RecommendDetailRes.DataBean.class, new RecommendDetailTranscoder())
                .a(String.class, RecommendDetailRes.DataBean.class, new RecommendDetailResourceDecoder())
                .a(File.class, RecommendDetailRes.DataBean.class, new RecommendDetailCacheDecoder())
                .a(String.class, new RecommendDetailCacheEncoder())
                .a(RecommendListRes.DataBean.class, String.class, new RecommendDetailModelLoader.Factory())
                .a(RecommendCardDataModel.class, String.class, new RecommendDetailLiveModelLoader.Factory());
    }

    /**
     * The default builder settings are applied first, so the replacement below overrides them.
     */
    @Override
    public void a(Context context, GlideBuilder builder) {
        super.a(context, builder);
        // Only when DeviceUtils.c() is true is the connectivity monitor factory replaced;
        // otherwise the default stays.
        if (DeviceUtils.c()) {
            // 关闭 Glide 的网络变化监听
            builder.a(new GlideNoConnectivityMonitorFactory());
        }
    }
}

/*
 * Configures the app's Glide instance. It turns off manifest module parsing and registers three
 * chains of components that let Glide fetch, cache and convert server data objects besides images.
 * On devices flagged by DeviceUtils it also swaps in a different connectivity monitor factory.
 * Each chain combines model loaders that map a model to a String, a decoder from String, a cache
 * decoder from File, a String cache encoder and a transcoder to a bean type. Glide calls
 * applyOptions and registerComponents while building its singleton.
 */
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
     * Returning false stops Glide from reading module declarations from the manifest, so only
     * annotation-registered modules such as this one take effect.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    /**
     * register adds a transcoder from a response type to a bean type. Each append adds its
     * component after any already registered for the same types. Where several loaders, decoders
     * or encoders could handle the same types, including the chains' String-to-String loaders and
     * String encoders, Glide considers them in registration order, with the built-in ones ahead.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
        // 给Glide注册一个自定义的Loader， String -> String
        // 直播详情页的接口 url 加载
        // GoodsLiveDetailRes 用于Glide做资源二次转换使用
        registry.register(GoodsLiveDetailRes.class, GoodsLiveDetailBean.class, new LiveDetailTranscoder())
                .append(String.class, GoodsLiveDetailRes.class, new LiveDetailResourceDecoder())
                .append(File.class, GoodsLiveDetailRes.class, new LiveDetailCacheDecoder())
                .append(String.class, new StringCacheEncoder()) // 用于写入 Glide 缓存
                .append(String.class, String.class, new LiveDetailModelLoader.Factory());

        // goodsgroup
        registry.register(GoodsGroupRes.class, GoodsGroupListBean.class, new GoodsGroupTranscoder())
                .append(String.class, GoodsGroupRes.class, new GoodsGroupResResourceDecoder())
                .append(File.class, GoodsGroupRes.class, new GoodsGroupResCacheDecoder())
                .append(String.class, new GoodsGroupResCacheEncoder())
                .append(String.class, String.class, new GoodsGroupListBeanModelLoader.Factory());

        // mall recommend
        // 先转成临时类 RecommendDetailResource
        registry.register(RecommendDetailResource.class, RecommendDetailRes.DataBean.class, new RecommendDetailTranscoder())
                .append(String.class, RecommendDetailRes.DataBean.class, new RecommendDetailResourceDecoder())
                .append(File.class, RecommendDetailRes.DataBean.class, new RecommendDetailCacheDecoder())
                .append(String.class, new RecommendDetailCacheEncoder())
                .append(RecommendListRes.DataBean.class, String.class, new RecommendDetailModelLoader.Factory())
                .append(RecommendCardDataModel.class, String.class, new RecommendDetailLiveModelLoader.Factory());
    }

    /**
     * Glide reads these builder settings before it constructs itself. A factory set here therefore
     * applies to every request manager that Glide instance creates.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        // Only when DeviceUtils.isConnectivityMonitorUnsupported() is true is the connectivity monitor factory replaced;
        // otherwise the default stays.
        if (DeviceUtils.isConnectivityMonitorUnsupported()) {
            // 关闭 Glide 的网络变化监听
            builder.setConnectivityMonitorFactory(new GlideNoConnectivityMonitorFactory());
        }
    }
}

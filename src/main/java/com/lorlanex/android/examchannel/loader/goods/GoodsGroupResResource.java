/*
 * Holds a parsed GoodsGroupRes in Glide's SimpleResource so the decoders can pass it to the
 * transcoder.
 */
package com.lorlanex.android.examchannel.loader.goods;

import com.bumptech.glide.load.resource.SimpleResource;
import com.velrono.data.server.response.GoodsGroupRes;

/**
 * 数据保存的对象
 */
public class GoodsGroupResResource extends SimpleResource<GoodsGroupRes> {

    public GoodsGroupResResource(GoodsGroupRes data) {
        super(data);
    }
}

/*
 * Wraps a parsed recommend detail bean in Glide's SimpleResource so decoders can return it and the
 * transcoder can unwrap it.
 */
package com.lorlanex.android.examchannel.loader.discover;

import com.bumptech.glide.load.resource.SimpleResource;
import com.velrono.data.server.mall.response.RecommendDetailRes;

/**
 * 探索页 - 数据保存的对象
 */
public class RecommendDetailResource extends SimpleResource<RecommendDetailRes.DataBean> {

    public RecommendDetailResource(RecommendDetailRes.DataBean data) {
        super(data);
    }
}

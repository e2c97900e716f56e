/*
 * Unwraps the data field of a decoded GoodsLiveDetailRes into a GoodsLiveDetailBean resource.
 */
package com.lorlanex.android.examchannel.loader.live

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.velrono.data.server.liveinfo.response.GoodsLiveDetailRes

class LiveDetailTranscoder : ResourceTranscoder<GoodsLiveDetailRes, GoodsLiveDetailBean> {

    override fun transcode(toTranscode: Resource<GoodsLiveDetailRes>, options: Options): Resource<GoodsLiveDetailBean>? {
        // Returns null instead of a resource when the response carries no data.
        return toTranscode.get().data?.let { SimpleResource(it) }
    }

}

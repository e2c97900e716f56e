/*
 * Parses the JSON string that LiveDetailDataFetcher returns into a GoodsLiveDetailRes, using a new
 * Gson instance per call and accepting every string offered.
 */
package com.lorlanex.android.examchannel.loader.live

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.velrono.data.server.liveinfo.response.GoodsLiveDetailRes
import com.google.gson.Gson

class LiveDetailResourceDecoder : ResourceDecoder<String, GoodsLiveDetailRes> {

    override fun decode(source: String, width: Int, height: Int, options: Options): Resource<GoodsLiveDetailRes>? {
        val gson = Gson()
        // Malformed JSON makes Gson throw JsonSyntaxException, which propagates out of decode.
        return SimpleResource(gson.fromJson(source, GoodsLiveDetailRes::class.java))
    }

    override fun handles(source: String, options: Options): Boolean {
        return true
    }
}

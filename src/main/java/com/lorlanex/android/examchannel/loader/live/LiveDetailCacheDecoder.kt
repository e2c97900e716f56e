/*
 * Turns a cached file back into a GoodsLiveDetailRes by reading the whole file as text and parsing
 * it as JSON with Gson, undoing what StringCacheEncoder writes.
 */
package com.lorlanex.android.examchannel.loader.live

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.velrono.data.server.liveinfo.response.GoodsLiveDetailRes
import com.google.gson.Gson

import java.io.File
import java.io.IOException

import org.apache.commons.io.FileUtils

class LiveDetailCacheDecoder : ResourceDecoder<File, GoodsLiveDetailRes> {

    @Throws(IOException::class)
    override fun decode(source: File, width: Int, height: Int, options: Options): Resource<GoodsLiveDetailRes>? {
        // Reads the entire file into memory with the platform default charset; an unreadable file
        // throws IOException out of decode.
        val string: String = FileUtils.readFileToString(source)
        val gson = Gson()
        return SimpleResource(gson.fromJson(string, GoodsLiveDetailRes::class.java))
    }

    /**
     * Accepts every file, so no content check happens before decode.
     */
    override fun handles(source: File, options: Options): Boolean {
        return true
    }
}

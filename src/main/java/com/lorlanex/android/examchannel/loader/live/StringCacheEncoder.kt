/*
 * Writes a fetched string to a cache file, returning true on success and false when writing throws
 * IOException.
 */
package com.lorlanex.android.examchannel.loader.live

import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options

import java.io.File
import java.io.IOException

import org.apache.commons.io.FileUtils

class StringCacheEncoder : Encoder<String> {

    override fun encode(data: String, file: File, options: Options): Boolean {
        try {
            // The cast selects the CharSequence overload, which writes with the default charset.
            FileUtils.write(file, data as CharSequence)
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }
}

/*
 * Maps string models of the form "live:<id>" to LiveDetailDataFetcher loads. Each load is keyed by
 * a day stamp plus the model, so cached results are scoped to a date. The nested Factory hands out
 * a new loader each time it is asked.
 */
package com.lorlanex.android.examchannel.loader.live

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LiveDetailModelLoader : ModelLoader<String, String> {
    /**
     * Captured once when the loader is created, so one instance keeps the same date in all its
     * keys.
     */
    private val dateKey = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
            Date()
    )

    override fun buildLoadData(
            model: String,
            width: Int,
            height: Int,
            options: Options
    ): ModelLoader.LoadData<String> {
        return ModelLoader.LoadData(
                ObjectKey("$dateKey:$model"),
                LiveDetailDataFetcher(model.split(":").toTypedArray()[1].toLong())
        )
    }

    override fun handles(model: String): Boolean {
        return model.startsWith("live:")
    }

    class Factory : ModelLoaderFactory<String, String> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, String> {
            return LiveDetailModelLoader()
        }

        override fun teardown() {
        }
    }
}

/*
 * Emits the fixed list of home feature entries once and then completes, with no network or storage
 * access and no error path. Each entry is identified by its icon resource, and the fragment's
 * feature click handler switches on these same icon resources to pick a screen. The order is the
 * entries with the home_ic_feature_wrong, real and challenge icons, then the AR entry only for one
 * subject, then essence. The AR entry is fourth when present, and essence moves from fourth to
 * fifth.
 */
package com.lorlanex.android.tiku.ui.home.index

import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.ui.home.index.model.HomeFeatureModel
import rx.Observable
import rx.Subscriber

internal class HomeFeatureListOnSubscribe constructor(private val subject: String) :
    Observable.OnSubscribe<List<HomeFeatureModel>> {

    override fun call(subscriber: Subscriber<in List<HomeFeatureModel>>) {
        val list = ArrayList<HomeFeatureModel>()
        // add error
        val modelError = HomeFeatureModel()
        modelError.setIconRes(R.mipmap.home_ic_feature_wrong)
        modelError.setTitle("错题本")
        modelError.setSubtitle("错题合集")
        list.add(modelError)
        // add zhenti
        val modelZhenti = HomeFeatureModel()
        modelZhenti.setIconRes(R.mipmap.home_ic_feature_real)
        modelZhenti.setTitle("真题模考")
        modelZhenti.setSubtitle("历年真题")
        list.add(modelZhenti)
        // add challenge
        val modelChallenge = HomeFeatureModel()
        modelChallenge.setIconRes(R.mipmap.home_ic_feature_challenge)
        modelChallenge.setTitle("刷题挑战")
        modelChallenge.setSubtitle("挑战对手")
        list.add(modelChallenge)
        // add ar
        if ("tk_xiaofang" == subject) {
            val modelAr = HomeFeatureModel()
            modelAr.setIconRes(R.mipmap.home_ic_feature_ar)
            modelAr.setTitle("AR识图")
            modelAr.setSubtitle("还原实景")
            list.add(modelAr)
        }
        // add essence
        val modelEssence = HomeFeatureModel()
        modelEssence.setIconRes(R.mipmap.home_ic_feature_essence)
        modelEssence.setTitle("精讲考点")
        modelEssence.setSubtitle("更多精讲")
        list.add(modelEssence)
        // A single list is emitted before completion, so subscribers see exactly one value.
        subscriber.onNext(list)
        subscriber.onCompleted()
    }
}

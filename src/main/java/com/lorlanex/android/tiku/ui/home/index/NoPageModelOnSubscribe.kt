/*
 * Fails every subscriber at once with NoSuchElementException, emitting no page model and never
 * completing.
 */
package com.lorlanex.android.tiku.ui.home.index

import com.lorlanex.android.tiku.ui.home.index.model.HomePageModel
import rx.Observable
import rx.Subscriber
import java.util.NoSuchElementException

internal object NoPageModelOnSubscribe : Observable.OnSubscribe<HomePageModel> {

    override fun call(subscriber: Subscriber<in HomePageModel>) {
        subscriber.onError(NoSuchElementException())
    }
}

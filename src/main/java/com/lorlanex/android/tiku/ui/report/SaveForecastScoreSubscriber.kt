/*
 * Rx subscriber for the forecast-score save: it logs the response data on success, logs errors on
 * failure and does nothing on completion.
 */
package com.lorlanex.android.tiku.ui.report

import com.velrono.data.server.response.BooleanRes
import com.yy.android.educommon.log.YLog
import rx.Subscriber

class SaveForecastScoreSubscriber : Subscriber<BooleanRes>() {
    override fun onCompleted() {
        // no-op
    }

    override fun onError(e: Throwable) {
        YLog.error(this, "saveForecastScore onError: ", e)
    }

    override fun onNext(booleanRes: BooleanRes) {
        YLog.info(this, "saveForecastScore onNext: " + booleanRes.data)
    }
}

/*
 * Receives book clicks with the clicked view and live detail bean, both nullable.
 */
package com.lorlanex.android.examchannel.delegate

import android.view.View

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean

interface OnLiveBookListener {
    fun onBookClick(view: View?, bean: GoodsLiveDetailBean?)
}

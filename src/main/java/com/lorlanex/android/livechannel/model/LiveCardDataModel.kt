/*
 * Recommendation list entry extended with its live detail, which stays null until updateLiveDetail
 * sets it.
 */
package com.lorlanex.android.livechannel.model

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.velrono.data.server.mall.response.RecommendListRes

class LiveCardDataModel : RecommendListRes.DataBean() {
    var liveDetail: GoodsLiveDetailBean? = null
}

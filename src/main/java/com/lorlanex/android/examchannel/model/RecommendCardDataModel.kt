/*
 * Extends a recommend list data item with a card's type, its position in the feed and its payload.
 */
package com.lorlanex.android.examchannel.model

import com.velrono.data.server.mall.response.RecommendListRes

/**
 * 考试频道推荐列表的包装类，特指卡片数据
 */
class RecommendCardDataModel : RecommendListRes.DataBean() {

    var cardType = 0//卡片类型
    var cardPosition = 0//卡片在标签流中的实际位置
    var cardData: Any? = null//卡片数据
}

/*
 * Opens three detail screens through DefaultUriRequest, each by a fixed route path with the item
 * id plus belong-page, belong-seat, seat-number and strategy extras attached. The extra key names
 * differ between routes: the goods route uses "extra_"-prefixed keys, while the topic and article
 * routes use camel-case keys. Each request is started right after it is built, from the caller's
 * context.
 */
package com.lorlanex.android.examchannel.utils

import android.content.Context
import android.content.Intent
import com.velrono.data.server.mall.bean.StrategyBean
import com.sankuai.waimai.router.common.DefaultUriRequest

object ECRouterUtils {

    fun openGoodsCourseDetail(
        context: Context?, goodsId: Int,
        belongPage: String?, belongSeat: String?, seatNum: String?, strategyBean: StrategyBean?
    ) {
        // The !! throws a NullPointerException when context is null, before any request is built;
        // the same holds in the other two methods.
        DefaultUriRequest(context!!, "/goodsCourseDetailAct")
            .putExtra("extra_group_id", goodsId)
            .putExtra("extra_belong_page", belongPage)
            .putExtra("extra_belong_seat", belongSeat)
            .putExtra("extra_seat_num", seatNum)
            .putExtra("extra_strategy", strategyBean)
            .start()
    }

    fun openTopicDetail(
        context: Context?, topicId: Long,
        belongPage: String?, belongSeat: String?, seatNum: String?, strategyBean: StrategyBean?
    ) {
        DefaultUriRequest(context!!, "/topicDetail")
            .putExtra("intent_topic_id", topicId)
            .putExtra("belongPage", belongPage)
            .putExtra("belongSeat", belongSeat)
            .putExtra("seatNum", seatNum)
            .putExtra("strategyBean", strategyBean)
            .start()
    }

    fun openArticleDetail(
        context: Context?, topicId: Long,
        belongPage: String?, belongSeat: String?, seatNum: String?, strategyBean: StrategyBean?
    ) {
        DefaultUriRequest(context!!, "/articleDetailAct")
            .putExtra("articleId", topicId)
            .putExtra("belongPage", belongPage)
            .putExtra("belongSeat", belongSeat)
            .putExtra("seatNum", seatNum)
            .putExtra("strategyBean", strategyBean)
            .setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .start()
    }

}

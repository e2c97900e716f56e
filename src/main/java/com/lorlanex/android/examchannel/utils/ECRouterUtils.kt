package com.lorlanex.android.examchannel.utils

import android.content.Context
import android.content.Intent
import com.velrono.data.server.mall.bean.StrategyBean
import com.sankuai.waimai.router.common.DefaultUriRequest

object ECRouterUtils {

    /**
     * Each route uses its own extra key names. A key here must match the one the target reads, or
     * the value arrives as absent.
     */
    fun openGoodsCourseDetail(
        context: Context?, goodsId: Int,
        belongPage: String?, belongSeat: String?, seatNum: String?, strategyBean: StrategyBean?
    ) {
        // A null context throws here, even though the parameter is declared nullable.
        DefaultUriRequest(context!!, "/goodsCourseDetailAct")
            .b("extra_group_id", goodsId)
            .b("extra_belong_page", belongPage)
            .b("extra_belong_seat", belongSeat)
            .b("extra_seat_num", seatNum)
            .a("extra_strategy", strategyBean)
            .k()
    }

    fun openTopicDetail(
        context: Context?, topicId: Long,
        belongPage: String?, belongSeat: String?, seatNum: String?, strategyBean: StrategyBean?
    ) {
        // This route takes a Long id under "intent_topic_id", while goods detail takes an Int
        // under "extra_group_id".
        DefaultUriRequest(context!!, "/topicDetail")
            .b("intent_topic_id", topicId)
            .b("belongPage", belongPage)
            .b("belongSeat", belongSeat)
            .b("seatNum", seatNum)
            .a("strategyBean", strategyBean)
            .k()
    }

    fun openArticleDetail(
        context: Context?, topicId: Long,
        belongPage: String?, belongSeat: String?, seatNum: String?, strategyBean: StrategyBean?
    ) {
        // topicId is sent under "articleId". Only this route adds FLAG_ACTIVITY_CLEAR_TOP.
        DefaultUriRequest(context!!, "/articleDetailAct")
            .b("articleId", topicId)
            .b("belongPage", belongPage)
            .b("belongSeat", belongSeat)
            .b("seatNum", seatNum)
            .a("strategyBean", strategyBean)
            .d(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .k()
    }

}

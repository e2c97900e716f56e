package com.lorlanex.android.tiku.ui.home.task.network

import com.velrono.data.DataApiFactory
import com.velrono.data.server.msgcenter.MessageListRes
import com.velrono.data.server.newgift.response.GiftEntranceInfoRes
import com.velrono.data.server.response.GoodsGroupRes
import com.velrono.data.server.wechatsale.response.BindWechatSaleRes
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.response.TikuBannerRes
import com.yy.android.educommon.log.YLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.Observable

/**
 * Blocking requests of the home tasks and the report pages, run on the IO dispatcher. A failed
 * request gives null, so the caller's task simply moves on.
 */
object TaskNetwork {

    /** Banner position of the home pop-up ad. */
    private const val POSITION_HOME_POP = 1

    /**
     * Blocks an IO thread for the first emission. An observable that completes without emitting
     * makes first() throw, which also yields null.
     */
    private suspend fun <T> request(observable: () -> Observable<T>): T? = withContext(Dispatchers.IO) {
        try {
            observable().toBlocking().first()
        } catch (e: Throwable) {
            YLog.error(this, "TaskNetwork request failed", e)
            null
        }
    }

    /** Trial (experience) courses of a second category, at most [rows] of them. */
    suspend fun getGoodsByTrailV2(token: String, secondCategoryId: Int, rows: Int): GoodsGroupRes? = request {
        // 0 is the start offset, so only the first [rows] courses come back.
        DataApiFactory.getInstance().otherjApi.getExperienceGoodsGroupList(token, secondCategoryId, 0, rows)
    }

    /** Trial (experience) courses of the exam, at most [rows] of them. */
    suspend fun getGoodsGroupList(token: String, examId: Int, rows: Int): GoodsGroupRes? = request {
        // Same request as getGoodsByTrailV2, with the exam id in place of the second category id.
        DataApiFactory.getInstance().otherjApi.getExperienceGoodsGroupList(token, examId, 0, rows)
    }

    /** Messages that pop up on the home page. */
    suspend fun getMessageList(token: String, uid: Int): MessageListRes? = request {
        // The API takes the user id as a Long.
        DataApiFactory.getInstance().msgCenterApi.getPopMessages(uid.toLong(), token)
    }

    /** The pop-up ad banners of a second category. */
    suspend fun getHomeBanner(secondCategoryId: Int): TikuBannerRes? = request {
        ApiFactory.getInstance().jApi.getTikuBanner(secondCategoryId, POSITION_HOME_POP)
    }

    /** Whether the user may start the new-user gift, and its entrance. */
    suspend fun getGiftEntranceInfo(): GiftEntranceInfoRes? = request {
        // Sent without a token argument, unlike the other requests here.
        DataApiFactory.getInstance().otherjApi.giftEntranceInfo
    }

    /** Binds the user to the course assistant of a second category on the home page. */
    suspend fun getBindWechatSale(token: String, secondCategoryId: Int, module: String): BindWechatSaleRes? = request {
        DataApiFactory.getInstance().otherjApi.bindHomeCourseAssist(token, secondCategoryId, module)
    }
}

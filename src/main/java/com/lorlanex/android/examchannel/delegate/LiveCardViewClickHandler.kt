/*
 * Decides where a tap on a live-course card leads. handleClick checks whether the current time
 * falls inside the live start and end times from LiveTimeUtils. A live course that is free or
 * already subscribed opens the live room, and every other case opens the goods live detail page by
 * bean.id. Before the room opens, it may start one-key login verification instead; otherwise it
 * records an enter-live stat event and then starts the room.
 */
package com.lorlanex.android.examchannel.delegate

import android.view.View
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.velrono.data.server.mall.bean.StrategyBean
import com.lorlanex.android.account.ui.activity.OneKeyLoginActivity
import com.lorlanex.android.account.util.AccountPrefUtils
import com.lorlanex.android.liveplatform.LiveActivityProxy
import com.lorlanex.android.liveplatform.LiveParams
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.service.AppRouter
import com.lorlanex.android.service.ServiceFactory

class LiveCardViewClickHandler {
    companion object {

        /**
         * 处理直播卡片点击事件
         * @param view 点击的视图
         * @param bean 直播数据
         * @param strategyBean 策略信息
         * @param source 来源
         */
        @JvmStatic
        fun handleClick(
            view: View,
            bean: GoodsLiveDetailBean,
            strategyBean: StrategyBean?,
            source: String?
        ) {
            val context = view.context
            val now = System.currentTimeMillis()

            // Uses getLiveStartTime and getLiveEndTime rather than the raw times, and both ends
            // count as live.
            val isLive = now >= LiveTimeUtils.getLiveStartTime(bean.startTime) &&
                    now <= LiveTimeUtils.getLiveEndTime(bean.endTime)

            if (isLive) {
                if (bean.isFree() || bean.isSubscribe()) {
                    val accountService = ServiceFactory.getAccountService()

                    // Verification starts only when both login checks report logged out and the
                    // context is a OneKeyLoginActivity; a logged-out user in any other context
                    // goes straight on to the stat call and the live room.
                    if (!accountService.isLogin && !AccountPrefUtils.isLogged(context)
                        && context is OneKeyLoginActivity
                    ) {
                        context.startOneKeyVerify()
                    } else {
                        // Both calls send the same course fields; when a strategy bean is present,
                        // its id, name, exam and sort number are appended.
                        if (strategyBean != null) {
                            StatAgent.onEnterLive(
                                context,
                                source,
                                bean.belongSeatNum,
                                bean.liveLessonId,
                                bean.liveLessonName,
                                bean.secondCategoryId,
                                bean.secondCategoryName,
                                bean.categoryId,
                                bean.categoryName,
                                bean.teacherId,
                                bean.teacherName,
                                bean.isSubscribe(),
                                null,
                                bean.isSummit(),
                                bean.isFree(),
                                bean.classId.toString(),
                                bean.cname,
                                strategyBean.id,
                                strategyBean.name,
                                strategyBean.strategyBelongExam,
                                strategyBean.strategySortNum
                            )
                        } else {
                            StatAgent.onEnterLive(
                                context,
                                source,
                                bean.belongSeatNum,
                                bean.liveLessonId,
                                bean.liveLessonName,
                                bean.secondCategoryId,
                                bean.secondCategoryName,
                                bean.categoryId,
                                bean.categoryName,
                                bean.teacherId,
                                bean.teacherName,
                                bean.isSubscribe(),
                                null,
                                bean.isSummit(),
                                bean.isFree(),
                                bean.classId.toString(),
                                bean.cname
                            )
                        }

                        // The live room gets only these six bean fields.
                        val liveParams = LiveParams(
                            bean.topId,
                            bean.sid,
                            bean.lessonId,
                            bean.cname,
                            bean.classId,
                            bean.liveLessonId
                        )
                        LiveActivityProxy.start(context, liveParams)
                    }
                } else {
                    // A paid course that is not subscribed goes to the detail page even while it
                    // is live.
                    AppRouter.openGoodsLiveDetail(context, bean.id)
                }
            } else {
                AppRouter.openGoodsLiveDetail(context, bean.id)
            }
        }
    }
}

/*
 * Holds strategy beans in one process-wide instance, indexed first by type and then by position,
 * and answers lookups and opens the strategy page for a slot. Callers fill a type with
 * putStrategyMap before querying it. Until then every lookup for that type falls back: no id, a
 * top value of 1 and no bean.
 */
package com.lorlanex.android.examchannel.model

import android.content.Context

import com.velrono.data.server.mall.bean.StrategyBean
import com.lorlanex.android.service.ServiceFactory

import kotlin.jvm.JvmStatic

/**
 * Description：策略获取和管理
 */
class StrategyManager private constructor() {

    private val strategyMaps: MutableMap<Int, Map<Int, StrategyBean>> = HashMap()

    /**
     * Example: after putStrategyMap(2, mapOf(5 to a bean with id 7)), getStrategyId(2, 5) is 7 and
     * getStrategyId(2, 6) is null.
     */
    fun getStrategyId(type: Int, position: Int): Int? {
        var strategy: Int? = null
        val strategyMap = strategyMaps[type]
        if (strategyMap != null) {
            val strategyBean = strategyMap[position]
            if (strategyBean != null) {
                strategy = strategyBean.id
            }
        }
        return strategy
    }

    fun getStrategyTop(type: Int, position: Int): Int? {
        // Defaults to 1 when the type or position has no bean.
        var strategyTop: Int? = 1
        val strategyMap = strategyMaps[type]
        if (strategyMap != null) {
            val strategyBean = strategyMap[position]
            if (strategyBean != null) {
                strategyTop = strategyBean.strategyTop
            }
        }
        return strategyTop
    }

    fun putStrategyMap(type: Int, strategyMap: Map<Int, StrategyBean>) {
        // Replaces any map stored earlier for the same type rather than merging into it.
        strategyMaps[type] = strategyMap
    }

    fun getStrategy(type: Int, position: Int): StrategyBean? {
        val strategyMap = strategyMaps[type]
        return strategyMap?.get(position)
    }

    fun openStrategy(context: Context?, type: Int, position: Int) {
        // A slot with no strategy is opened with id 0.
        ServiceFactory.getAppService().openStrategyPage(context, getStrategyId(type, position) ?: 0, position)
    }

    companion object {
        const val STRATEGY_TYPE_1 = 1
        const val STRATEGY_TYPE_2 = 2
        const val STRATEGY_TYPE_3 = 3
        const val STRATEGY_TYPE_4 = 4
        const val STRATEGY_TYPE_5 = 5
        const val STRATEGY_TYPE_6 = 6
        private val lazyInstance = lazy {
            HOLDER.sharedInstance
        }

        @JvmStatic
        val instance: StrategyManager
            get() = lazyInstance.value
    }

    private object HOLDER {
        val sharedInstance = StrategyManager()
    }
}

/*
 * Collects coupon detail content as ordered (section type, item list) pairs; addSectionItems
 * merges goods into the first pair whose type matches, and appends a new pair when none matches or
 * that pair's list is null.
 */
package com.zaltenex.newclass.coupon.detail.model

import androidx.core.util.Pair
import com.velrono.data.server.entity.GoodsGroupListBean

// 优惠券详情分组类型
const val SECTION_TYPE_COUPON_INFO = 1
const val SECTION_TYPE_GOODS_LIST = 2
const val SECTION_TYPE_GOODS_TITLE = 3

/**
 * 优惠券详情数据model
 */
class CouponDetailModel {
    val sections = mutableListOf<Pair<Int?, List<*>?>>()

    fun addSection(pair: Pair<Int?, List<*>?>) {
        sections.add(pair)
    }

    fun addSectionItems(sectionType: Int, list: List<GoodsGroupListBean>) {
        var added = false
        for (pair in sections) {
            if (pair.first != null && pair.first == sectionType) {
                pair.second?.let {
                    (it as MutableList<GoodsGroupListBean>).addAll(list)
                    added = true
                }
                break
            }
        }
        if (!added) {
            sections.add(Pair(sectionType, list))
        }
    }
}

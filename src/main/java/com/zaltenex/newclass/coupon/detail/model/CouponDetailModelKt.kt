@file:JvmName("CouponDetailModelKt")

package com.zaltenex.newclass.coupon.detail.model

// 优惠券详情分组类型
const val SECTION_TYPE_COUPON_INFO = 1
/**
 * Section types used as the first element of each pair in CouponDetailModel.sections.
 */
const val SECTION_TYPE_GOODS_LIST = 2
const val SECTION_TYPE_GOODS_TITLE = 3

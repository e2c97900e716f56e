/*
 * Fills the coupon card from a CouponDetail: a red amount line whose wording depends on the coupon
 * type, plus the name, description, validity window and a status badge chosen from activityStatus
 * and status. Any other model type leaves the views untouched.
 */
package com.zaltenex.newclass.coupon.detail.viewholder

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.velrono.data.server.coupon.entity.CouponDetail
import com.zaltenex.newclass.order.R
import com.zaltenex.newclass.order.databinding.OrderCouponItemDetailBinding
import com.lorlanex.android.platform.widgets.SectionViewHolder
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CouponDetailViewHolder(val binding: OrderCouponItemDetailBinding) : SectionViewHolder(binding.root) {

    override fun bind(itemModel: Any?) {
        if (itemModel is CouponDetail) {
            val spanBuilder = SpannableStringBuilder()
            // Type 0 is a discount; every other type is treated as an amount off.
            if (itemModel.type == 0) {
                //折扣
                binding.tvCouponType.setText("折扣")

                // value times ten is rounded to one decimal with US symbols so the separator is a
                // dot, then trailing zeros are stripped: 0.85 gives 8.5, while 0.8 gives 8.0 and
                // then 8.
                val spannableString = SpannableString(BigDecimal(
                        DecimalFormat("##0.0", DecimalFormatSymbols(Locale.US)).format(itemModel.value * 10)
                ).stripTrailingZeros().toPlainString())
                // With dip set to true, the number is sized at 23dp.
                spannableString.setSpan(AbsoluteSizeSpan(23, true), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanBuilder.append(spannableString)

                spanBuilder.append("折")
            } else {
                //满减
                binding.tvCouponType.setText("满减")

                spanBuilder.append("￥")
                // toInt truncates toward zero, so 9.9 shows as 9.
                val valString = SpannableString("${itemModel.value.toInt()}")
                valString.setSpan(AbsoluteSizeSpan(23, true), 0, valString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanBuilder.append(valString)
            }
            // Red covers only the text appended so far; the condition suffix added afterwards
            // keeps the default colour.
            spanBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.order_theme_red)), 0, spanBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (itemModel.conditionValue.isNullOrEmpty()) {

            } else {
                spanBuilder.append(" 满")
                        .append(itemModel.conditionValue).append("可用")
            }
            binding.tvCouponCondition.setText(spanBuilder)
            binding.tvRule.setText(itemModel.name)
            binding.tvDesc.setText(itemModel.description)

            // beginTime and endTime are read as epoch milliseconds and shown in the device's
            // locale and time zone.
            val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
            binding.tvTime.setText(sdf.format(Date(itemModel.beginTime)) + "-" + sdf.format(Date(itemModel.endTime)));

            // Status 0 shows the not-started label instead of the badge.
            if (itemModel.activityStatus == 0) {
                binding.tvActiveNoStart.visibility = View.VISIBLE
                binding.ivStatus.visibility = View.GONE
            } else {
                binding.tvActiveNoStart.visibility = View.GONE
                binding.ivStatus.visibility = View.VISIBLE
                // activityStatus 1 picks received or used from status and hides the badge for
                // other status values; 2 shows expired; any other value leaves the badge visible
                // with its previous image.
                when (itemModel.activityStatus) {
                    1 -> {
                        when (itemModel.status) {
                            1 -> {
                                binding.ivStatus.setImageResource(R.mipmap.order_coupon_ic_state_received)
                            }
                            2 -> {
                                binding.ivStatus.setImageResource(R.mipmap.order_coupon_ic_state_used)
                            }
                            else -> {
                                binding.ivStatus.visibility = View.GONE
                            }
                        }
                    }
                    2 -> {
                        // 已结束
                        binding.ivStatus.setImageResource(R.mipmap.order_coupon_ic_state_expired)
                    }
                }
            }
        }
    }
}

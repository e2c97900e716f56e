/*
 * Turns a list of IAnswerCard into answer-card cells and sends taps back to the caller. Each
 * created cell gets one click handler, which reads the card from the view tag that
 * AnswerCardItemViewHolder.bindCard writes, so a recycled cell reports the card it shows now. The
 * answer mode given at construction applies to every bound cell, and clickListener is read at
 * click time, so it can be set or swapped after the adapter is built.
 */
package com.lorlanex.android.tiku.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.tiku.databinding.ItemAnswerCardBinding
import com.lorlanex.android.tiku.model.view.IAnswerCard
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.ArrayList

open class AnswerCardItemAdapter @JvmOverloads constructor(
        mContext: Context,
        datas: ArrayList<IAnswerCard>?,
        private val answerMode: Int = AnswerCardItemViewHolder.MODE_RESULT
) : AbstractBaseRecycleViewAdapter<IAnswerCard>(mContext, datas) {

    /**
     * A null listener just drops taps; the analytics call still runs.
     */
    var clickListener: AnswerCardItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAnswerCardBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // Set once per created view rather than on each bind, since the card comes from the tag
        // and not from a captured position.
        binding.root.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                // The tag is null when the cell was bound with no card, so such taps are not
                // forwarded.
                if (v.tag is IAnswerCard) {
                    val answerCard: IAnswerCard = v.tag as IAnswerCard
                    clickListener?.onAnswerCardClick(answerCard)
                }
                // Runs on every click, forwarded or not, to report it to the Sensors Data
                // auto-track helper.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        })
        return AnswerCardItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AnswerCardItemViewHolder) {
            // bindCard accepts a null card, in which case it only clears the tag.
            holder.bindCard(getItem(position), answerMode)
        }
    }


    interface AnswerCardItemClickListener {
        fun onAnswerCardClick(answerCard: IAnswerCard)
    }
}

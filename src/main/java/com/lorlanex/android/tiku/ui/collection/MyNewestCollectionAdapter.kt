/*
 * Lists recently favorited questions, one row per NewestCommentBean. Each row shows the question
 * type and title, the chapter name and the creation date. Its view button opens
 * CollectionActivityV2 for that single question. The bean passes from bind to the click handler
 * through the button's tag, so each ViewHolder sets the listener only once.
 */
package com.lorlanex.android.tiku.ui.collection

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.tiku.activity.CollectionActivityV2
import com.lorlanex.android.tiku.data.favorite.NewestCommentBean
import com.lorlanex.android.tiku.databinding.ItemNewestCollectionBinding
import com.lorlanex.android.tiku.model.QType
import com.lorlanex.android.tiku.ui.monthly.ExerciseType
import java.text.SimpleDateFormat
import java.util.Date

class MyNewestCollectionAdapter constructor(context: Context): AbstractBaseRecycleViewAdapter<NewestCommentBean>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // getItem must return non-null for every bound position, or the !! throws.
            holder.bind(getItem(position)!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNewestCollectionBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemNewestCollectionBinding) : RecyclerView.ViewHolder(binding.root) {

        private val dateFormat = SimpleDateFormat("yyyy.MM.dd")

        init {
            // The listener reads whichever bean bind last stored in the tag, so a recycled holder
            // opens the question it currently shows.
            binding.tvSee.setType(ExerciseType.TYPE_SEE)
            binding.tvSee.setOnClickListener { view ->
                if (view.tag != null && view.tag is NewestCommentBean) {
                    val data = view.tag as NewestCommentBean
                    data.question?.let {
                        // Passes the one question id, 1, and sourceId as a string; a bean without
                        // a question does nothing.
                        CollectionActivityV2.start(view.context as Activity, longArrayOf(it.id), 1, "${data.sourceId}")
                    }
                }
            }
        }

        fun bind(bean: NewestCommentBean) {
            bean.question?.let {
                // A question whose type text is X and whose title is Y shows as 【X】Y.
                binding.tvName.text = "【${QType.getQuestionTypeString(it.qtype)}】${it.title}"
            }
            binding.tvSubjectName.text = bean.chapterName
            // createDate is read as epoch milliseconds and shown in the default time zone as
            // four-digit year, month and day joined by dots.
            binding.tvDate.text = dateFormat.format(Date(bean.createDate))
            binding.tvSee.tag = bean
        }

    }
}

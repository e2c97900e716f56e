/*
 * Renders the contest page as a SectionAdapter whose mPairs holds one pair per section: a numeric
 * key and that section's item list. The keys matched here (2 subjects, 3 goods, 8 live) are the
 * same numbers onCreateViewHolder builds holders for. Partial refreshes work in two steps: a
 * notify method posts a String payload over one section and records the same tag in
 * pendingRefreshTags, then the payload bind rebinds rows only while the tag is present and removes
 * it when that section's last row is bound. Clicks leave through the constructor callbacks, which
 * are handed to the area, subject and live holders.
 */
package com.lorlanex.android.tiku.ui.mockexam.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrono.data.server.entity.GoodsGroupListBean
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.lorlanex.android.tiku.data.mockexam.bean.MockSubjectListDataBean
import com.lorlanex.android.tiku.data.mockexam.response.MockSysAreaRes
import com.lorlanex.android.tiku.databinding.MockItemAreaEditBinding
import com.lorlanex.android.tiku.databinding.MockItemAwardBinding
import com.lorlanex.android.tiku.databinding.MockItemCategoryBinding
import com.lorlanex.android.tiku.databinding.MockItemExplainBinding
import com.lorlanex.android.tiku.databinding.MockItemGoodsBinding
import com.lorlanex.android.tiku.databinding.MockItemLiveBinding
import com.lorlanex.android.tiku.databinding.MockItemRankGroupBinding
import com.lorlanex.android.tiku.ui.mockexam.detail.model.MockRankModel
import com.lorlanex.android.tiku.ui.mockexam.detail.viewholder.MockAreaViewHolder
import com.lorlanex.android.tiku.ui.mockexam.detail.viewholder.MockAwardInfoViewHolder
import com.lorlanex.android.tiku.ui.mockexam.detail.viewholder.MockCategoryViewHolder
import com.lorlanex.android.tiku.ui.mockexam.detail.viewholder.MockExplainInfoViewHolder
import com.lorlanex.android.tiku.ui.mockexam.detail.viewholder.MockGoodsViewHolder
import com.lorlanex.android.tiku.ui.mockexam.detail.viewholder.MockLiveViewHolder
import com.lorlanex.android.tiku.ui.mockexam.detail.viewholder.MockRankViewHolder
import com.lorlanex.android.tiku.widgets.SectionAdapter

/**
 * 模考大赛适配器，负责所有详情视图的展示，绑定点击事件
 */
class MockExamAdapter constructor(
    /**
     * 二级课程的id
     */
    private val secondCategoryId: Int,
    /**
     * 列表区域 立即参加 的点击回调
     */
    private val applyCallback: (MockSubjectListDataBean.MockSubjectListBean) -> Unit,
    /**
     * 报名区域点击修改的回调
     */
    private val areaClickCallback: (Int) -> Unit,
    /**
     * 预约直播的回调
     */
    private val bookClickCallback: (GoodsLiveDetailBean) -> Unit,
) : SectionAdapter() {

    /**
     * 记录当前分组中待刷新的标签
     */
    val pendingRefreshTags = mutableSetOf<String>()

    fun scanCategorySection() {
        mPairs.forEachIndexed { index, pair ->
            if (pair.first == 2) {
                return
            }
        }
    }


    /**
     * 仅刷新分类栏目
     */
    fun notifyCategoryChanged() {
        // Only the first section with key 2 is notified, because the return below leaves the whole
        // function.
        mPairs.forEachIndexed { index, pair ->
            if (pair.first == 2) {
                // getPositionForSection turns a section index into the adapter position of its
                // first row.
                val startPosition = getPositionForSection(index)
                // A null list yields a count of 0, so no rows are notified.
                val categoryList = mPairs[index].second as List<*>?
                notifyItemRangeChanged(
                    startPosition,
                    categoryList?.size ?: 0,
                    "mock_category"
                )
                // 标记：分类跟位置有关，需刷新
                pendingRefreshTags.add("mock_category")
                return
            }
        }
    }

    /**
     * 通知刷新限时折扣的时间，只是刷新组内item
     */
    fun notifyTimeChanged() {
        // Same scheme as notifyCategoryChanged, for the first goods section and the "time"
        // payload.
        mPairs.forEachIndexed { index, pair ->
            if (pair.first == 3) {
                val startPosition = getPositionForSection(index)
                val goodsList = mPairs[index].second as List<*>?
                notifyItemRangeChanged(
                    startPosition,
                    goodsList?.size ?: 0,
                    "time"
                )
                pendingRefreshTags.add("time")
                return
            }
        }
    }

    /**
     * 是否含有需要刷新时间的考试
     */
    fun hasPendingRefreshTime(): Boolean {
        // Returns true as soon as any subject row in any key-2 section has isNeedRefreshTime set;
        // sections with a null list are skipped.
        var needRefresh = false
        mPairs.forEachIndexed { index, pair ->
            if (pair.first == 2 && pair.second != null) {
                (mPairs[index].second as MutableList<*>).forEach {
                    if (it is MockSubjectListDataBean.MockSubjectListBean &&
                        it.isNeedRefreshTime
                    ) {
                        needRefresh = true
                        return needRefresh
                    }
                }
            }
        }
        return needRefresh
    }

    /**
     * Returns true if any GoodsGroupListBean in any key-3 section reports a time-limit activity;
     * break only stops the inner loop, and the flag stays true.
     */
    fun hasTimeLimitGoods(): Boolean {
        if (mPairs.size == 0) {
            return false
        }
        var hasTimeLimitOrgroupBuy = false
        for (mPair in mPairs) {
            if (mPair.first != 3) {
                continue
            }
            mPair.second?.let {
                for (model in mPair.second as MutableList<*>) {
                    if (model is GoodsGroupListBean) {
                        if (model.hasTimeLimitActivity()) {
                            hasTimeLimitOrgroupBuy = true
                            break
                        }
                    }
                }
            }
        }
        return hasTimeLimitOrgroupBuy
    }

    /**
     * 将直播标记为已预约，刷新视图
     */
    fun markLiveSubscribed() {
        // For every key-8 section, the row at the section's first position is cast to
        // GoodsLiveDetailBean, set to subscribed (1) and redrawn.
        for (i in 0 until mPairs.size) {
            if (mPairs[i].first == 8) {
                val position = getPositionForSection(i)
                val item = getItem(position) as GoodsLiveDetailBean
                item.isSubscribe = 1
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Picks the bind by holder class; each cast relies on the section's items having the type that
     * holder expects.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MockAreaViewHolder) {
            holder.bind(getItem(position) as MockSysAreaRes.DataBean)
        } else if (holder is MockCategoryViewHolder) {
            // Subject rows learn whether they open or close their section. For a section starting
            // at position 4 with 3 items, the end is 4 + 3 - 1 = 6, so row 4 gets first = true and
            // row 6 gets last = true.
            val section = getSectionForPosition(position)
            val tagStartPosition = getPositionForSection(section)
            val tagEndPosition =
                tagStartPosition + getSectionSize(section) - 1

            holder.bind(
                getItem(position) as MockSubjectListDataBean.MockSubjectListBean,
                tagStartPosition == position,
                tagEndPosition == position
            )
        } else if (holder is MockAwardInfoViewHolder) {
            holder.bind(getItem(position) as CharSequence)
        } else if (holder is MockExplainInfoViewHolder) {
            holder.bind(getItem(position) as CharSequence?)
        } else if (holder is MockGoodsViewHolder) {
            holder.bindGoods(getItem(position) as GoodsGroupListBean)
        } else if (holder is MockRankViewHolder) {
            holder.bind(getItem(position) as MockRankModel)
        } else if (holder is MockLiveViewHolder) {
            holder.bind(getItem(position) as GoodsLiveDetailBean)
        }
    }

    /**
     * A section whose list is null counts as empty.
     */
    fun getSectionSize(i: Int): Int = ((mPairs[i].second as List<*>?)?.size ?: 0)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // RecyclerView passes no payloads for a full bind, so the ordinary bind is used.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        // Only the first payload is read, and it must be a String.
        val tag = payloads[0] as String

        if (holder is MockCategoryViewHolder) {
            // Once the tag has been removed, later payload binds leave subject rows unchanged.
            if (pendingRefreshTags.contains("mock_category")) {
                val section = getSectionForPosition(position)
                val tagStartPosition = getPositionForSection(section)
                val sectionLength = (mPairs[section].second as List<*>).size
                val tagEndPosition = tagStartPosition + sectionLength - 1

                holder.bind(
                    getItem(position) as MockSubjectListDataBean.MockSubjectListBean,
                    tagStartPosition == position,
                    tagEndPosition == position
                )
                // The tag is cleared once the range's last row is bound again.
                if (tagEndPosition == position) {
                    pendingRefreshTags.remove("mock_category")
                }
            }
        } else if (holder is MockGoodsViewHolder) {
            // Rows other than goods holders ignore the "time" payload entirely.
            if (pendingRefreshTags.contains("time")) {
                val item = getItem(position)
                if (item is GoodsGroupListBean) {
                    // Only goods with a limited-time discount or group buy get the payload rebind;
                    // the tag is cleared once the section's last row is bound again.
                    if (item.isDiscountedLimit || item.isGroupBuyActivity) {
                        holder.bindGoodsWithPayloads(item, payloads)
                    }
                }
                // The tag is removed on the section's last row whatever that row's item type is.
                val goodsSection = getSectionForPosition(position)
                if (getPositionForSection(goodsSection) + getSectionSize(goodsSection) - 1 == position) {
                    pendingRefreshTags.remove("time")
                }
            }
        }
    }

    /**
     * View types map to holders as: 1 area, 2 subject, 3 goods, 4 rank, 5 award, 6 explanation, 8
     * live.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                MockAreaViewHolder(
                    MockItemAreaEditBinding.inflate(mInflater, parent, false),
                    areaClickCallback
                )
            }
            2 -> {
                MockCategoryViewHolder(
                    MockItemCategoryBinding.inflate(
                        mInflater,
                        parent, false
                    ), applyCallback
                )
            }
            3 -> {
                MockGoodsViewHolder(
                    MockItemGoodsBinding.inflate(
                        mInflater,
                        parent, false
                    )
                )
            }
            4 -> {
                MockRankViewHolder(MockItemRankGroupBinding.inflate(mInflater, parent, false))
            }
            5 -> {
                MockAwardInfoViewHolder(MockItemAwardBinding.inflate(mInflater, parent, false))
            }
            6 -> {
                MockExplainInfoViewHolder(MockItemExplainBinding.inflate(mInflater, parent, false))
            }

            // Type 7 and any other type not built here get an empty row, which no bind touches.
            8 -> {
                MockLiveViewHolder(
                    MockItemLiveBinding.inflate(
                        mInflater,
                        parent,
                        false
                    ), secondCategoryId, bookClickCallback
                )
            }
            else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
        }
    }

}

/*
 * Drives the home screen list on top of SectionAdapter, where each entry of mPairs pairs a numeric
 * section type with that section's rows. onCreateViewHolder turns viewType codes 1 to 11 into
 * holders, and the section types used below (3, 4, 7, 8, 9) are the same numbers. Targeted updates
 * find the first section of a type, replace or mutate its model in place, then call a notify
 * method with a string tag payload and record the same tag in mPendingUpdateTags. The payload
 * overload of onBindViewHolder consumes those tags per holder type. Query methods read the exam
 * group, chapter record and goods sections without changing them.
 */
package com.lorlanex.android.tiku.ui.home.index

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.util.Pair

import com.velrono.data.server.entity.GoodsGroupListBean
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.lorlanex.android.examchannel.databinding.HomeMallItemNewGiftBinding
import com.lorlanex.android.examchannel.databinding.HomeMallItemTrialCourseV2Binding
import com.lorlanex.android.examchannel.viewholder.HomeMallTrialCourseViewHolderV2
import com.lorlanex.android.platform.widgets.SectionAdapter
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.tiku.common.message.CommonMessage
import com.lorlanex.android.tiku.databinding.HomeItemBannerBinding
import com.lorlanex.android.tiku.databinding.HomeItemChapterRecordBinding
import com.lorlanex.android.tiku.databinding.HomeItemCourseBinding
import com.lorlanex.android.tiku.databinding.HomeItemDayExerciseBinding
import com.lorlanex.android.tiku.databinding.HomeItemEntranceExamBinding
import com.lorlanex.android.tiku.databinding.HomeItemExamGroupBinding
import com.lorlanex.android.tiku.databinding.HomeItemFeatureGroupBinding
import com.lorlanex.android.tiku.databinding.HomeItemMaterialBinding
import com.lorlanex.android.tiku.databinding.HomeItemWechatSaleBinding
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeClassifyExamModel
import com.lorlanex.android.tiku.ui.home.index.viewholder.HomeBannerViewHolder
import com.lorlanex.android.tiku.ui.home.index.viewholder.HomeChapterRecordViewHolder
import com.lorlanex.android.tiku.ui.home.index.viewholder.HomeDayExerciseViewHolder
import com.lorlanex.android.tiku.ui.home.index.viewholder.HomeFeatureGroupViewHolder
import com.lorlanex.android.tiku.ui.home.index.viewholder.HomeGiftViewHolder
import com.lorlanex.android.tiku.ui.home.index.viewholder.HomeGoodsViewHolder
import com.lorlanex.android.tiku.ui.home.index.viewholder.HomeMaterialViewHolder
import com.lorlanex.android.tiku.ui.home.index.viewholder.HomeWeChatSaleViewHolder
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener

/**
 * The adapter keeps these values only to pass them to view holders in onCreateViewHolder, apart
 * from mExamGroupSignUpCallback, which is also exposed by a getter. mCategoryId goes to both the
 * entrance and exam group holders. mHandler and mSecondCategoryId go only to viewType 10.
 * mOnWechatAddClickListener may stay null.
 */
class HomeAdapter(private val mContext: Context,
                  private val mCategoryId: Int,
                  private val mSecondCategoryId: Int,
                  private val mHandler: Handler,
                  private val mFeatureClickCallback: (Int) -> Unit,
                  private val mLiveBookClickCallback: (GoodsLiveDetailBean) -> Unit,
                  private val mMaterialClickCallback: (ActivityListRes.DataBean.ListBean?) -> Unit,
                  private val mExamGroupSignUpCallback: HomeExamGroupViewHolder.IHomeExamGroupBtnActionListener,
                  private val mOnWechatAddClickListener: OnWechatAddClickListener? = null) : SectionAdapter() {
    /**
     * Tags queued by the update methods and removed by the payload bind once a matching holder has
     * handled them. Being a set, calling the same update twice before a bind queues the tag once,
     * so one bind clears it.
     */
    private val mPendingUpdateTags: MutableSet<String> = LinkedHashSet<String>()

    /**
     * 获取考试组按钮回调
     */
    fun getExamGroupSignUpCallback(): HomeExamGroupViewHolder.IHomeExamGroupBtnActionListener {
        return mExamGroupSignUpCallback
    }

    /**
     * 标记某个直播已预约
     */
    fun markLiveSubscribed(id: Int) {
        // The matching bean is mutated in place and this method sends no notify. The row shows the
        // new subscribe state only after a caller refreshes it. An id that matches nothing leaves
        // every bean unchanged.
        val count = mPairs.size
        for (i in 0 until count) {
            // Section type 4 holds the exam group, not the live list. Its first item is read as
            // List<GoodsLiveDetailBean> only when it is itself a list; an exam group model is left
            // alone. Only the first type-4 section is visited.
            if (mPairs[i].first != null && mPairs[i].first == 4) {
                val list = mPairs[i].second
                if (list != null && list.size > 0 && list[0] is List<*>) {
                    // 第一个条目本身是直播列表
                    @Suppress("UNCHECKED_CAST")
                    for (liveItem in list[0] as List<GoodsLiveDetailBean>) {
                        // Stops at the first bean with this id, so if two live beans share an id
                        // only the first is marked.
                        if (liveItem.id == id) {
                            liveItem.isSubscribe = 1
                            break
                        }
                    }
                }
                break
            }
        }
    }

    /**
     * Returns the field itself rather than a copy, so a caller that adds or removes tags changes
     * what the next payload bind will act on.
     */
    fun getPendingUpdateTags(): MutableSet<String> {
        return mPendingUpdateTags
    }

    /**
     * 刷新考试组模块
     */
    fun refreshExamGroup(model: HomeClassifyExamModel) {
        // Replaces the whole model of the first type-4 section with the server result, then queues
        // "refreshExamGroupByServer" so the exam group holder calls bindModel. With no type-4
        // section the method does nothing and queues no tag.
        val count = mPairs.size
        for (i in 0 until count) {
            if (mPairs[i].first != null && mPairs[i].first == 4) {
                // The adapter position is read before the section is replaced, so it points at the
                // section's first row.
                val position: Int = getPositionForSection(i)
                // Removing and reinserting at the same index keeps the section order and shrinks
                // the section to exactly one row.
                mPairs.removeAt(i)
                mPairs.add(i, Pair(4, mutableListOf<HomeClassifyExamModel>(model)))
                // After the replacement the section holds one row, so the range is always a single
                // item starting at position.
                notifyItemRangeChanged(position, mPairs.get(i).second?.size ?: 0, "refreshExamGroupByServer")
                mPendingUpdateTags.add("refreshExamGroupByServer")
                break
            }
        }
    }

    /**
     * Same replace-then-notify pattern as refreshExamGroup, for the first type-3 section. The
     * queued "updateChapterRecord" tag makes HomeChapterRecordViewHolder rebind with the new
     * model. With no type-3 section nothing changes and no tag is queued.
     */
    fun updateChapterRecord(model: HomeChapterRecordModel) {
        val count = mPairs.size
        for (i in 0 until count) {
            if (mPairs[i].first != null && mPairs[i].first == 3) {
                val position: Int = getPositionForSection(i)
                mPairs.removeAt(i)
                mPairs.add(i, Pair(3, mutableListOf<HomeChapterRecordModel>(model)))
                notifyItemRangeChanged(position, mPairs.get(i).second?.size ?: 0, "updateChapterRecord")
                mPendingUpdateTags.add("updateChapterRecord")
                break
            }
        }
    }

    /**
     * 根据消息更新考试组中对应试卷的本地状态，并刷新考试组模块
     */
    fun updateExamGroupStatus(type: CommonMessage.Type? = null, id: Any? = null, answerId: Any? = "") {
        // Patches exam beans of the first type-4 section in place and then queues
        // "updateExamGroupLocal", which only refreshes card states instead of rebinding the model.
        // The notify and tag happen even when type is null or no bean matches, so the group is
        // redrawn either way.
        val count = mPairs.size
        for (i in 0 until count) {
            if (mPairs[i].first != null && mPairs[i].first == 4) {
                val position: Int = getPositionForSection(i)
                val list = mPairs[i].second
                // The model is only mutated when the section's first row is a
                // HomeClassifyExamModel; anything else skips straight to the notify.
                if (type != null && list != null && list.size > 0 && list[0] != null && list[0] is HomeClassifyExamModel) {
                    val model = list[0] as HomeClassifyExamModel
                    when (type) {
                        CommonMessage.Type.HOME_EXAM_GROUP_MOCK_SUBMIT_PAPER -> {
                            // Ids are compared as strings, so an Int id of 1024 matches a paperId
                            // of 1024 of any numeric type, since both become "1024". Mock papers
                            // match on mockSubject.paperId, while monthly and weekly beans match
                            // on bean.id.
                            model.exams?.forEach { bean ->
                                if (bean?.type == 0) {
                                    val paperId = bean?.mockSubject?.paperId?.toString()
                                    if (paperId == id?.toString()) {
                                        // Status is set on both the bean and its mockSubject.
                                        // answerId defaults to "", so a caller that omits it
                                        // stores an empty answer id rather than null.
                                        bean?.setExamStatus(1)
                                        bean?.mockSubject?.setExamStatus(1)
                                        bean?.setAnswerId(answerId?.toString())
                                    }
                                }
                            }
                        }
                        CommonMessage.Type.HOME_EXAM_GROUP_MONTHLY_SAVE_PROGRESS -> {
                            model.exams?.forEach { bean ->
                                if (bean != null && bean.type == 1 && bean.id.toString() == id?.toString()) {
                                    bean.setHasRecordLocal(true)
                                }
                            }
                        }
                        CommonMessage.Type.HOME_EXAM_GROUP_MONTHLY_SUBMIT_PAPER -> {
                            model.exams?.forEach { bean ->
                                if (bean != null && bean.type == 1 && bean.id.toString() == id?.toString()) {
                                    bean.setExamStatus(1)
                                    bean.setAnswerId(answerId?.toString())
                                }
                            }
                        }
                        CommonMessage.Type.HOME_EXAM_GROUP_WEEKLY_SAVE_PROGRESS -> {
                            model.exams?.forEach { bean ->
                                if (bean != null && bean.type == 2 && bean.id.toString() == id?.toString()) {
                                    bean.setHasRecordLocal(true)
                                }
                            }
                        }
                        CommonMessage.Type.HOME_EXAM_GROUP_WEEKLY_SUBMIT_PAPER -> {
                            model.exams?.forEach { bean ->
                                if (bean != null && bean.type == 2 && bean.id.toString() == id?.toString()) {
                                    bean.setExamStatus(1)
                                    bean.setAnswerId(answerId?.toString())
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
                // The range covers the section's whole row count, so every row in the exam group
                // section gets the payload.
                notifyItemRangeChanged(position, mPairs.get(i).second?.size ?: 0, "updateExamGroupLocal")
                mPendingUpdateTags.add("updateExamGroupLocal")
                break
            }
        }
    }

    /**
     * 只刷新考试组模块
     */
    fun notifyExamGroupChanged() {
        // For exam state that was already changed elsewhere. It reuses the "updateExamGroupLocal"
        // tag, so the holder runs refreshCardStates rather than a full bindModel.
        val count = mPairs.size
        for (i in 0 until count) {
            if (mPairs[i].first != null && mPairs[i].first == 4) {
                val position: Int = getPositionForSection(i)
                notifyItemRangeChanged(position, mPairs.get(i).second?.size ?: 0, "updateExamGroupLocal")
                mPendingUpdateTags.add("updateExamGroupLocal")
                break
            }
        }
    }

    /**
     * 只刷新精品课时间倒计时
     */
    fun notifyTimeChanged() {
        // Sends the "time" payload to every row of the first type-7 section. The goods holders
        // rebind their countdowns from that payload, not from the queued tag.
        val count = mPairs.size
        for (i in 0 until count) {
            if (mPairs[i].first != null && mPairs[i].first == 7) {
                val position: Int = getPositionForSection(i)
                notifyItemRangeChanged(position, mPairs.get(i).second?.size ?: 0, "time")
                mPendingUpdateTags.add("time")
                break
            }
        }
    }

    /**
     * 只刷新新人福利模块
     */
    fun notifyGiftChanged() {
        // notifyItemChanged without a payload reaches onBindViewHolder with an empty payload list,
        // which takes the full bind path. Only the section's first row is redrawn.
        val count = mPairs.size
        for (i in 0 until count) {
            if (mPairs[i].first != null && mPairs[i].first == 8) {
                val position: Int = getPositionForSection(i)
                notifyItemChanged(position)
                break
            }
        }
    }

    /**
     * 只刷新微信销售模块
     */
    fun notifyWeChatSaleChanged() {
        val count = mPairs.size
        for (i in 0 until count) {
            if (mPairs[i].first != null && mPairs[i].first == 9) {
                val position: Int = getPositionForSection(i)
                notifyItemChanged(position)
                break
            }
        }
    }

    /**
     * 获得该section的条目数
     */
    fun getSectionItemCount(section: Int): Int {
        // section is an index into mPairs, not a section type code. A null row list counts as zero
        // rows.
        val list: List<*>? = mPairs.get(section).second
        return list?.size ?: 0
    }

    /**
     * Adds nothing to the superclass count; it only delegates.
     */
    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    /**
     * 是否存在该类型的section
     */
    fun hasSectionOfType(type: Int): Boolean {
        // Looks at every section and returns true on the first whose type equals type.
        val count = mPairs.size
        for (i in 0 until count) {
            if (mPairs.get(i).first != null && mPairs.get(i).first == type) {
                return true
            }
        }
        return false
    }

    /**
     * 找到该类型section的下标，没有则返回-1
     */
    fun getSectionIndexOfType(type: Int): Int {
        // For section types in the order [6, 5, 4], asking for type 4 returns 2, and asking for
        // type 3 returns -1.
        val count = mPairs.size
        for (i in 0 until count) {
            if (mPairs.get(i).first != null && mPairs.get(i).first == type) {
                return i
            }
        }
        return -1
    }

    /**
     * 考试组里是否有倒计时需要更新
     */
    fun needsExamGroupTimeRefresh(): Boolean {
        if (mPairs.size == 0) {
            return false
        }
        // Every type-4 section is checked, but within each one only the first
        // HomeClassifyExamModel row is examined. Returns true as soon as one exam reports
        // isNeedRefreshTime.
        for (item in mPairs) {
            if (item.first == null || item.first != 4) {
                continue
            }
            if (item.second == null) {
                continue
            }
            val list = item.second as MutableList<*>
            for (model in list) {
                if (model is HomeClassifyExamModel) {
                    val exams = model.exams
                    if (exams != null) {
                        for (exam in exams) {
                            if (exam.isNeedRefreshTime) {
                                return true
                            }
                        }
                    }
                    // Leaves the row loop after the first exam model, whether or not it had exams.
                    break
                }
            }
        }
        return false
    }

    /**
     * 当前item是否有限时折扣
     */
    fun hasTimeLimitGoods(): Boolean {
        if (mPairs.size == 0) {
            return false
        }
        // Unlike the exam group check, this scans every row of every type-7 section and returns
        // true on the first GoodsGroupListBean with a time-limit activity.
        for (item in mPairs) {
            if (item.first == null || item.first != 7) {
                continue
            }
            if (item.second == null) {
                continue
            }
            val list = item.second as MutableList<*>
            for (bean in list) {
                if (bean is GoodsGroupListBean && bean.hasTimeLimitActivity()) {
                    return true
                }
            }
        }
        return false
    }


    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        // A full bind passes the holder its flat position, its index inside the section, first and
        // last flags, and the section's row count. With a 3-row section at adapter positions 5..7,
        // position 6 gets positionInSection 1 and count 3.
        val item: Any? = getItem(position)
        val positionInSection: Int = getPositionInSection(position)
        holder.bindWithFlags(
                item,
                position,
                positionInSection,
                isSectionFirst(position),
                isSectionLast(position),
                getSectionItemCount(getSectionForPosition(position))
        )
    }

    /**
     * Tag-driven bind for partial refreshes. An empty payload list, which RecyclerView delivers
     * for notifies without a payload, falls back to the full bind.
     */
    override fun onBindViewHolder(holder: SectionViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // Every partial refresh carries a string tag as its payload. Binding is driven by
            // mPendingUpdateTags rather than by the payload, and a tag is removed once the first
            // matching holder has consumed it. If a tagged range spans several holders, only the
            // first one bound handles the tag. The goods rows' "time" refresh reads the payload
            // instead, so every row in its range updates its countdown.
            onBindViewHolder(holder, position)
        } else {
            // 局部刷新的payload都是字符串标记
            payloads[0] as String
            // Only exam group, chapter record and goods holders act on a payload; any other holder
            // type receives no binding here. An exam group holder can consume both of its tags in
            // one call: the local card refresh runs first, then the full bindModel.
            if (holder is HomeExamGroupViewHolder) {
                if (mPendingUpdateTags.contains("updateExamGroupLocal")) {
                    holder.refreshCardStates()
                    mPendingUpdateTags.remove("updateExamGroupLocal")
                }
                if (mPendingUpdateTags.contains("refreshExamGroupByServer")) {
                    // bindModel is only called when the row really is a HomeClassifyExamModel, but
                    // the tag is removed either way so it does not linger.
                    if (getItem(position) is HomeClassifyExamModel) {
                        holder.bindModel(getItem(position) as HomeClassifyExamModel)
                    }
                    mPendingUpdateTags.remove("refreshExamGroupByServer")
                }
            } else if (holder is HomeChapterRecordViewHolder) {
                if (mPendingUpdateTags.contains("updateChapterRecord")) {
                    // The chapter record holder is rebound with whatever row getItem returns,
                    // which after updateChapterRecord is the new model.
                    holder.bind(getItem(position))
                    mPendingUpdateTags.remove("updateChapterRecord")
                }
            } else if (holder is HomeGoodsViewHolder && payloads.contains("time")) {
                // Only rows with a limited discount or a group-buy activity rebind their
                // countdown; other goods rows ignore the tick.
                val item = getItem(position)
                if (item is GoodsGroupListBean) {
                    if (item.isDiscountedLimit || item.isGroupBuyActivity) {
                        holder.bindPayloads(item, payloads)
                    }
                }
                // The tag is removed even when this row skipped the rebind.
                mPendingUpdateTags.remove("time")
            }
        }
    }

    /**
     * viewType values 1 to 11 each map to one holder class; any other value throws
     * IllegalArgumentException, so every type code used for the sections must appear here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val context: Context = parent.context
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val holder: SectionViewHolder
        when (viewType) {
            1 -> holder = HomeDayExerciseViewHolder(
                    HomeItemDayExerciseBinding.inflate(inflater, parent, false)
            )
            2 -> holder = HomeEntranceViewHolder(
                    HomeItemEntranceExamBinding.inflate(inflater, parent, false), mCategoryId)
            3 -> holder = HomeChapterRecordViewHolder(
                    HomeItemChapterRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            4 -> holder = HomeExamGroupViewHolder(mCategoryId,
                    HomeItemExamGroupBinding.inflate(inflater, parent, false), mExamGroupSignUpCallback)
            5 -> holder = HomeFeatureGroupViewHolder(
                    HomeItemFeatureGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    mFeatureClickCallback
            )
            6 -> holder = HomeBannerViewHolder(
                    HomeItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            7 -> holder = HomeGoodsViewHolder(
                    HomeItemCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            8 -> holder = HomeGiftViewHolder(HomeMallItemNewGiftBinding.inflate(inflater, parent, false))
            9 -> holder = HomeWeChatSaleViewHolder(
                    HomeItemWechatSaleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    mOnWechatAddClickListener
            )
            // Only the trial course holder receives the handler, the second category id and the
            // fixed true flag.
            10 -> {
                holder = HomeMallTrialCourseViewHolderV2(
                    HomeMallItemTrialCourseV2Binding.inflate(LayoutInflater.from(parent.context), parent, false),
                    mHandler,
                    mSecondCategoryId,
                    true
                )
            }
            11 -> holder = HomeMaterialViewHolder(
                    HomeItemMaterialBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    mMaterialClickCallback
            )

            else -> throw IllegalArgumentException("HomeAdapter unknown viewType:$viewType")
        }
        return holder
    }

    /**
     * Returns the last practiced chapter id as a string from the first type-3 section whose first
     * row is a HomeChapterRecordModel. It returns null when there is no such section, no
     * lastExercise, or no chapter id.
     */
    fun findLastChapterId(): String? {
        val count = mPairs.size
        for (i in 0 until count) {
            val first = mPairs.get(i).first
            if (first != null && first == 3) {
                val homeChapterRecordModelList = mPairs.get(i).second
                // A type-3 section whose first row is missing or of another type is skipped, and
                // the search goes on to later sections.
                if (homeChapterRecordModelList != null && homeChapterRecordModelList.size > 0 && homeChapterRecordModelList[0] != null && homeChapterRecordModelList[0] is HomeChapterRecordModel) {
                    var homeChapterRecordModel = homeChapterRecordModelList[0] as HomeChapterRecordModel
                    var response = homeChapterRecordModel.lastExercise
                    return response?.lastPracticeChapterId?.toString()
                }
            }
        }
        return null
    }

    /**
     * 根据类型找到该type的考试id
     *
     * 0:模拟试卷
     * 1:月考
     * 2:周周练
     */
    fun findExamIdByType(type: Int): String? {

        // The return inside forEach is a non-local return, since forEach is inline, so it exits
        // findExamIdByType directly with the first matching exam. Type codes other than 0, 1 or 2
        // never match and end in null.
        val count = mPairs.size
        for (i in 0 until count) {
            val item = mPairs[i]
            if (item.first != null && item.first == 4) {
                val homeClassifyExamModels = item.second
                if (homeClassifyExamModels == null || homeClassifyExamModels.size <= 0) {
                    continue
                }
                if (homeClassifyExamModels[0] == null || homeClassifyExamModels[0] !is HomeClassifyExamModel) {
                    continue
                }
                val homeClassifyExamModel = homeClassifyExamModels[0] as HomeClassifyExamModel
                // An exam model with null exams is skipped, and the search moves on to the next
                // type-4 section.
                val exams = homeClassifyExamModel.exams ?: continue
                exams.forEach {
                    // For exams of types [0, 2] with a weekly bean id of 57, asking for type 2
                    // skips the mock bean and returns "57". Asking for type 0 returns the mock
                    // bean's paperId, or null if it has no mockSubject.
                    when (it.type) {
                        0 -> {
                            if (type == 0) {
                                return it.mockSubject?.paperId?.toString()
                            }
                        }
                        2 -> {
                            if (type == 2) {
                                return it.id.toString()
                            }
                        }
                        1 -> {
                            if (type == 1) {
                                return it.id.toString()
                            }
                        }
                    }
                }
            }
        }
        return null
    }
}

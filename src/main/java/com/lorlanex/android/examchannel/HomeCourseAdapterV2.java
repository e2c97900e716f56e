/*
 * Drives the home course list as a sectioned RecyclerView adapter over pairs of a HomeCourseBean
 * section type and that section's items, reached through getMPairs. setData replaces the sections
 * and recounts the top ones, while appendData adds more without notifying. The item count is the
 * parent's count plus one footer row. View types pick the holder onCreateViewHolder builds, and
 * onBindViewHolder maps each position back to its section for index and first/last flags. String
 * payloads give partial rebinds for discounted goods cards and live group exposure stats, and
 * several methods edit live subscription flags in place.
 */
package com.lorlanex.android.examchannel;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.lorlanex.android.examchannel.databinding.HomeItemLiveTitleBinding;
import com.lorlanex.android.examchannel.databinding.HomeMallItemAdHolidayBinding;
import com.lorlanex.android.examchannel.databinding.HomeMallItemBannerBinding;
import com.lorlanex.android.examchannel.databinding.HomeMallItemCategoryBinding;
import com.lorlanex.android.examchannel.databinding.HomeMallItemExcellentCourseBinding;
import com.lorlanex.android.examchannel.databinding.HomeMallItemLiveGroupBinding;
import com.lorlanex.android.examchannel.databinding.HomeMallItemNewGiftBinding;
import com.lorlanex.android.examchannel.databinding.HomeMallItemRecommendCourseBinding;
import com.lorlanex.android.examchannel.databinding.HomeMallItemRecommendCourseTitleBinding;
import com.lorlanex.android.examchannel.databinding.HomeMallItemTrialCourseV2Binding;
import com.lorlanex.android.examchannel.databinding.HomeMallItemWechatSaleBinding;
import com.lorlanex.android.examchannel.delegate.OnLiveBookListener;
import com.lorlanex.android.examchannel.model.GiftModel;
import com.lorlanex.android.examchannel.model.RecommendCardDataModel;
import com.lorlanex.android.examchannel.viewholder.BaseGoodsCardViewHolder;
import com.lorlanex.android.examchannel.viewholder.HomeMallBannerViewHolder;
import com.lorlanex.android.examchannel.viewholder.HomeMallCategoryViewHolder;
import com.lorlanex.android.examchannel.viewholder.HomeMallExcellentCourseViewHolder;
import com.lorlanex.android.examchannel.viewholder.HomeMallGiftViewHolder;
import com.lorlanex.android.examchannel.viewholder.HomeMallHolidayAdViewHolder;
import com.lorlanex.android.examchannel.viewholder.HomeMallLiveGroupViewHolder;
import com.lorlanex.android.examchannel.viewholder.HomeMallLiveTitleViewHolder;
import com.lorlanex.android.examchannel.viewholder.HomeMallNoMoreViewHolder;
import com.lorlanex.android.examchannel.viewholder.HomeMallRecommendCourseTitleViewHolder;
import com.lorlanex.android.examchannel.viewholder.HomeMallRecommendCourseViewHolder;
import com.lorlanex.android.examchannel.viewholder.HomeMallTrialCourseViewHolderV2;
import com.lorlanex.android.examchannel.viewholder.HomeMallWeChatSaleViewHolder;
import com.lorlanex.android.platform.databinding.PlatformItemEmptyBinding;
import com.lorlanex.android.platform.databinding.PlatformItemNoMoreBinding;
import com.lorlanex.android.platform.model.EmptyModel;
import com.lorlanex.android.platform.viewholder.EmptyViewHolder;
import com.lorlanex.android.platform.widgets.SectionAdapter;
import com.lorlanex.android.platform.widgets.SectionViewHolder;
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener;

import java.util.List;

public class HomeCourseAdapterV2 extends SectionAdapter {

    private static final String TAG = "HomeCourseAdapterV2";

    /**
     * Count of banner, holiday ad, category, live group and WeChat sale sections; it is recomputed
     * only in setData through countTopSections.
     */
    private int topSectionCount = 0;
    private OnLiveBookListener liveBookListener;
    private OnWechatAddClickListener wechatAddClickListener;
    /**
     * pageType goes to six of the holder types when they are created, and the handler goes only to
     * the three course card holders.
     */
    private int pageType;
    /**
     * One model shared by every empty-view holder; setData may update its state before the list is
     * redrawn.
     */
    private EmptyModel emptyModel = new EmptyModel();
    private final Handler handler;

    public HomeCourseAdapterV2(int pageType, Handler handler) {
        this.pageType = pageType;
        this.handler = handler;
    }

    /**
     * The null check on the pair's type comes first because comparing the Integer with an int
     * constant unboxes it, which would throw on null.
     */
    private void countTopSections() {
        int topCount = 0;
        if (getMPairs().size() > 0) {
            for (Pair<Integer, List<?>> pair : getMPairs()) {
                if (pair.first != null && (pair.first == HomeCourseBean.TYPE_BANNER
                        || pair.first == HomeCourseBean.TYPE_HOLIDAY_AD || pair.first == HomeCourseBean.TYPE_CATEGORY
                        || pair.first == HomeCourseBean.TYPE_LIVE_GROUP
                        || pair.first == HomeCourseBean.TYPE_WECHAT_SALE)) {
                    topCount++;
                }
            }
        }
        topSectionCount = topCount;
    }

    public void setLiveBookListener(OnLiveBookListener liveBookListener) {
        this.liveBookListener = liveBookListener;
    }

    public int getTopSectionCount() {
        return topSectionCount;
    }

    /**
     * Returns true when any GoodsGroupListBean in an excellent, recommend or trial course section
     * is a limited discount; items of other classes fail the instanceof test and are skipped. The
     * break leaves only the inner loop.
     */
    public boolean hasDiscountedLimit() {
        if (getMPairs() == null) {
            return false;
        }
        boolean hasDiscounted = false;
        for (Pair<Integer, List<?>> pair : getMPairs()) {
            if (pair.first != null && (pair.first == HomeCourseBean.TYPE_EXCELLENT_COURSE
                    || pair.first == HomeCourseBean.TYPE_RECOMMEND_COURSE
                    || pair.first == HomeCourseBean.TYPE_TRIAL_COURSE)) {
                if (pair.second == null) continue;
                for (Object bean : pair.second) {
                    if (bean instanceof GoodsGroupListBean && ((GoodsGroupListBean) bean).isDiscountedLimit()) {
                        hasDiscounted = true;
                        break;
                    }
                }
            }
        }
        return hasDiscounted;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * 有一个赠品模块，返回赠品模块的position,找不到则返回-1
     */
    public int refreshGiftPosition() {
        // Only the first gift section is used; its section index i is converted by
        // getPositionForSection into the adapter position of that section's first row, which is
        // what gets redrawn and returned.
        int position = -1;
        for (int i = 0; i < getMPairs().size(); i++) {
            if (null != getMPairs().get(i).first && getMPairs().get(i).first == HomeCourseBean.TYPE_GIFT) {
                position = i;
                break;
            }
        }
        if (position > -1) {
            int loc = getPositionForSection(position);
            notifyItemChanged(loc);
            return loc;
        }
        return -1;
    }

    /**
     * The extra row is the footer that getItemViewType reports as TYPE_NO_MORE, or as TYPE_EMPTY
     * when there are no sections.
     */
    @Override
    public int getItemCount() {
        // 末尾加一个脚布局
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 空视图直接处理
        if (getMPairs().isEmpty()) {
            // With no sections, every position, the extra row included, reports the empty type, so
            // no section lookup runs on an empty list.
            return HomeCourseBean.TYPE_EMPTY;
        }
        // The last position is the footer added by getItemCount; if the parent reports 10 rows,
        // the count is 11 and position 10 is TYPE_NO_MORE.
        if (position == getItemCount() - 1) {
            return HomeCourseBean.TYPE_NO_MORE;
        }
        return super.getItemViewType(position);
    }

    public void setWechatAddClickListener(OnWechatAddClickListener wechatAddClickListener) {
        this.wechatAddClickListener = wechatAddClickListener;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull SectionViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Live group holders stop exposure tracking when their view leaves the window;
        // onViewAttachedToWindow starts it again.
        if (holder instanceof HomeMallLiveGroupViewHolder) {
            ((HomeMallLiveGroupViewHolder) holder).detachExposureStat();
            return;
        }
    }

    /**
     * Sets the subscribe status of every live item in the first live group section only. That
     * section's item list holds one element that is itself the list of GoodsLiveDetailBean.
     * Nothing is redrawn here.
     */
    public void setSubscribeState(int status) {
        for (int i = 0; i < getMPairs().size(); i++) {
            if (null != getMPairs().get(i).first && getMPairs().get(i).first == HomeCourseBean.TYPE_LIVE_GROUP) {
                List<?> childList = getMPairs().get(i).second;
                if (null != childList && childList.size() > 0) {
                    List<GoodsLiveDetailBean> goodsLiveDetailList = (List<GoodsLiveDetailBean>) childList.get(0);
                    for (GoodsLiveDetailBean item : goodsLiveDetailList) {
                        item.isSubscribe = status;
                    }
                }
                break;
            }
        }
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SectionViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Listeners, pageType and handler are read at the moment a holder is built, so a listener
        // set later is not passed to holders this method already created.
        switch (viewType) {
            case HomeCourseBean.TYPE_BANNER:
                viewHolder = new HomeMallBannerViewHolder(HomeMallItemBannerBinding.inflate(inflater, parent, false), pageType);
                break;
            case HomeCourseBean.TYPE_HOLIDAY_AD:
                viewHolder = new HomeMallHolidayAdViewHolder(HomeMallItemAdHolidayBinding.inflate(inflater, parent, false));
                break;
            case HomeCourseBean.TYPE_CATEGORY:
                viewHolder = new HomeMallCategoryViewHolder(HomeMallItemCategoryBinding.inflate(inflater, parent, false), pageType);
                break;
            case HomeCourseBean.TYPE_GIFT:
                viewHolder = new HomeMallGiftViewHolder(HomeMallItemNewGiftBinding.inflate(inflater, parent, false));
                break;
            case HomeCourseBean.TYPE_LIVE_GROUP:
                viewHolder = new HomeMallLiveGroupViewHolder(HomeMallItemLiveGroupBinding.inflate(inflater, parent, false), liveBookListener, pageType);
                break;
            case HomeCourseBean.TYPE_WECHAT_SALE:
                viewHolder = new HomeMallWeChatSaleViewHolder(HomeMallItemWechatSaleBinding.inflate(inflater, parent, false), wechatAddClickListener);
                break;
            case HomeCourseBean.TYPE_RECOMMEND_TITLE:
                viewHolder = new HomeMallRecommendCourseTitleViewHolder(HomeMallItemRecommendCourseTitleBinding.inflate(inflater, parent, false));
                break;
            case HomeCourseBean.TYPE_RECOMMEND_COURSE:
                viewHolder = new HomeMallRecommendCourseViewHolder(HomeMallItemRecommendCourseBinding.inflate(inflater, parent, false),
                        handler, pageType, liveBookListener);
                break;
            case HomeCourseBean.TYPE_TRIAL_COURSE:
                viewHolder = new HomeMallTrialCourseViewHolderV2(HomeMallItemTrialCourseV2Binding.inflate(inflater, parent, false),
                        handler, pageType, false);
                break;
            case HomeCourseBean.TYPE_LIVE_TITLE:
                viewHolder = new HomeMallLiveTitleViewHolder(HomeItemLiveTitleBinding.inflate(inflater, parent, false));
                break;
            case HomeCourseBean.TYPE_EXCELLENT_COURSE:
                viewHolder = new HomeMallExcellentCourseViewHolder(HomeMallItemExcellentCourseBinding.inflate(inflater, parent, false),
                        handler, pageType);
                break;
            case HomeCourseBean.TYPE_EMPTY:
                PlatformItemEmptyBinding emptyView = PlatformItemEmptyBinding.inflate(inflater, parent, false);
                viewHolder = new EmptyViewHolder(emptyView.getRoot());
                break;
            case HomeCourseBean.TYPE_NO_MORE:
                PlatformItemNoMoreBinding noMoreView = PlatformItemNoMoreBinding.inflate(inflater, parent, false);
                viewHolder = new HomeMallNoMoreViewHolder(noMoreView.getRoot());
                break;
            // An unknown type throws instead of returning null from a method marked NonNull.
            default:
                throw new IllegalStateException("HomeCourseAdapterV2 create view holder for unknown type: " + viewType);
        }
        return viewHolder;
    }

    public void setData(List<Pair<Integer, List<?>>> data, boolean hasNextPage) {
        // The empty model's state changes only when there is no next page, nothing is shown yet
        // and nothing arrived; the redraw at the end then renders the TYPE_EMPTY row.
        if (!hasNextPage && getMPairs().isEmpty() && data.isEmpty()) {
            emptyModel.setEmptyState(2);
        }
        // An empty incoming list keeps the current sections. Otherwise the old rows are reported
        // removed using the count taken before clearing, the new sections replace them, and the
        // top-section count is recomputed.
        if (!data.isEmpty()) {
            int oldCount = getItemCount();
            getMPairs().clear();
            notifyItemRangeRemoved(0, oldCount);
            getMPairs().addAll(data);
            countTopSections();
        }
        // Runs in every case, so the empty-state change above is drawn as well as the replaced
        // data.
        notifyDataSetChanged();
    }

    /**
     * Scans every section. In live group sections, the item matching liveId is marked subscribed
     * and the method returns true. In recommend course sections, type 6 cards with that id and a
     * GoodsLiveDetailBean payload are also marked, but this does not change the return value. Each
     * inner break stops only that section's loop, and nothing is redrawn.
     */
    public boolean markSubscribed(int liveId) {
        boolean hasSubscribed = false;
        for (int i = 0; i < getMPairs().size(); i++) {
            if (null != getMPairs().get(i).first && getMPairs().get(i).first == HomeCourseBean.TYPE_LIVE_GROUP) {
                List<?> childList = getMPairs().get(i).second;
                if (null != childList && childList.size() > 0) {
                    List<GoodsLiveDetailBean> goodsLiveDetailList = (List<GoodsLiveDetailBean>) childList.get(0);
                    for (GoodsLiveDetailBean item : goodsLiveDetailList) {
                        if (item.id == liveId) {
                            item.isSubscribe = 1;
                            hasSubscribed = true;
                            break;
                        }
                    }
                }
            } else if (null != getMPairs().get(i).first && getMPairs().get(i).first == HomeCourseBean.TYPE_RECOMMEND_COURSE) {

                // This branch expects recommend course sections to hold RecommendCardDataModel
                // items.
                List<RecommendCardDataModel> recommendList = (List<RecommendCardDataModel>) getMPairs().get(i).second;

                for (RecommendCardDataModel item : recommendList) {
                    if (item.getType() == 6 && item.getId() == liveId) {
                        if (item.getCardData() instanceof GoodsLiveDetailBean) {
                            ((GoodsLiveDetailBean) item.getCardData()).isSubscribe = 1;
                            break;
                        }
                    }
                }
            }
        }
        return hasSubscribed;
    }

    /**
     * Adds sections after the existing ones without notifying the adapter or recounting top
     * sections, so callers must notify before the new rows show; null or empty input is ignored.
     */
    public void appendData(List<Pair<Integer, List<?>>> datas) {
        if (null != datas && datas.size() > 0 && null != getMPairs()) {
            getMPairs().addAll(datas);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        // 处理全铺推荐对齐方式
        StaggeredGridLayoutManager.LayoutParams lp =
                (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // The cast needs the list to use StaggeredGridLayoutManager. Recommend course cards take
        // one column, and every other row spans the full width.
        if (holder instanceof HomeMallRecommendCourseViewHolder) {
            lp.setFullSpan(false);
        } else {
            lp.setFullSpan(true);
        }
        if (holder instanceof EmptyViewHolder) {
            holder.bind(emptyModel);
        } else {
            // Finds the position's section and that section's first position to get the index
            // inside it. Example: for a section starting at 5 with 3 items, position 7 gives index
            // 2, firstOne false, and lastOne true since 5 + 3 - 1 = 7.
            int section = getSectionForPosition(position);
            int sectionPosition = getPositionForSection(section);
            int index = position - sectionPosition;
            boolean firstOne = sectionPosition == position;
            int sectionLength = getMPairs().get(section).second.size();
            boolean lastOne = sectionPosition + sectionLength - 1 == position;
            holder.bindWithFlags(getItem(position), position, index, firstOne, lastOne, sectionLength);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is read, and it is cast to CharSequence, so payloads must be
        // strings like the three matched below; an empty payload list falls back to a full bind.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (TextUtils.equals("time", (CharSequence) payloads.get(0))) {
                if (holder instanceof BaseGoodsCardViewHolder) {
                    Object object = getItem(position);
                    if (object instanceof GoodsGroupListBean) {
                        GoodsGroupListBean goods = (GoodsGroupListBean) object;
                        // On a time payload, only goods on a limited discount or a group buy
                        // activity are rebound; other cards keep their current view.
                        if (goods.isDiscountedLimit() || goods.isGroupBuyActivity()) {
                            ((BaseGoodsCardViewHolder) holder).bindGoods(goods);
                        }
                    }
                }
            } else if (TextUtils.equals("page_resume", (CharSequence) payloads.get(0))) {
                // page_resume and page_pause start and stop exposure stats on the live group
                // holder only; other holders ignore them.
                if (holder instanceof HomeMallLiveGroupViewHolder) {
                    ((HomeMallLiveGroupViewHolder) holder).startExposureStat();
                }
            } else if (TextUtils.equals("page_pause", (CharSequence) payloads.get(0))) {
                if (holder instanceof HomeMallLiveGroupViewHolder) {
                    ((HomeMallLiveGroupViewHolder) holder).stopExposureStat();
                }
            }
        }
    }

    /**
     * Runs the same search and redraw as refreshGiftPosition, returning the gift section's adapter
     * position or -1.
     */
    public int updateGiftPosition(GiftModel model) {
        int position = -1;
        for (int i = 0; i < getMPairs().size(); i++) {
            if (null != getMPairs().get(i).first && getMPairs().get(i).first == HomeCourseBean.TYPE_GIFT) {
                position = i;
                break;
            }
        }
        if (position > -1) {
            int loc = getPositionForSection(position);
            notifyItemChanged(loc);
            return loc;
        }
        return -1;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SectionViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof HomeMallLiveGroupViewHolder) {
            ((HomeMallLiveGroupViewHolder) holder).attachExposureStat();
            return;
        }
    }

    /**
     * Sends the payload only when the value found by the loop, the live group's section index,
     * lies within the visible range. Example with two spans: last visible [8, 9] gives a maximum
     * of 9, and the first span's first completely visible item is 3, so an index of 4 is notified
     * and 10 is skipped.
     */
    public void notifyLivePayload(RecyclerView mHomeRecommendView, String payload) {
        int position = -1;
        for (int i = 0; i < getMPairs().size(); i++) {
            if (null != getMPairs().get(i).first && getMPairs().get(i).first == HomeCourseBean.TYPE_LIVE_GROUP) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) mHomeRecommendView.getLayoutManager();
            // Needs a StaggeredGridLayoutManager. The same array is reused to receive first
            // completely visible positions, and only the first span's entry is used.
            int[] lastVisibility = new int[layoutManager.getSpanCount()];
            layoutManager.findLastVisibleItemPositions(lastVisibility);
            int maxValue = findMaxValue(lastVisibility);
            int firstVisibility = layoutManager.findFirstCompletelyVisibleItemPositions(lastVisibility)[0];
            if (maxValue >= position && position >= firstVisibility) {
                notifyItemChanged(position, payload);
            }
        }

    }

    /**
     * Needs at least one element because it starts from nums[0].
     */
    private int findMaxValue(@NonNull int[] nums) {
        int maxValue = nums[0];
        for (int i : nums) {
            if (i > maxValue) {
                maxValue = i;
            }
        }
        return maxValue;
    }
}

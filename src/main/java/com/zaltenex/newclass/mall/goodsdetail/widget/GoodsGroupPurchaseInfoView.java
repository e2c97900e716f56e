/*
 * Shows a goods page's group-purchase panel: a looping pager of open groups, one or two per page,
 * with per-second countdowns, falling back to finished groups or to a no-data group. bindGroupInfo
 * picks the source list, and showPurchaseList pairs its entries into pages and installs either
 * GroupPurchaseAdapter for open groups or HistoryGroupPurchaseAdapter for finished ones. The
 * open-group adapter runs a CountDownTimer that refreshes the visible page's remaining times. When
 * an entry has expired it calls removeOnBuyOrder, which drops the entry from onBuyOrderGroupList
 * and rebuilds the pager, cancelling the old timer first. Clicks on an entry reach
 * ViewEventListener with the entry read from the clicked view's tag.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.goodsdetail.entity.GoodsPintuanGroupInfo;
import com.velrono.data.server.goodsdetail.entity.GroupPurchaseInfo;
import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.viewpager.LoopPagerAdapter;
import com.lorlanex.android.platform.widgets.viewpager.LoopViewPager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * The view holds one live adapter in pagerAdapter, and each rebuild replaces it; the countdown
 * belongs to that adapter, so release, pauseAutoScroll and resumeAutoScroll act on whatever is
 * current.
 */
public class GoodsGroupPurchaseInfoView extends ConstraintLayout {

    private TextView textGroupNumber;
    private TextView textInviteNumber;
    private LoopViewPager viewPager;
    /**
     * Receives item clicks; while it is null, clicks are only reported to the analytics helper.
     */
    private ViewEventListener viewEventListener;
    private Group noDataGroup;
    /**
     * Current adapter; cancelCountDown reads it before showPurchaseList replaces it, so the
     * outgoing timer can be stopped.
     */
    private LoopPagerAdapter pagerAdapter;
    private Context context;

    /**
     * Full group list from the server, read only to derive finished groups when
     * finishBuyOrderGroupList is null or empty.
     */
    private List<GroupPurchaseInfo> buyOrderGroupList;
    /**
     * Open groups; removeOnBuyOrder removes expired entries from this list and redraws the pager
     * from what remains.
     */
    private List<GroupPurchaseInfo> onBuyOrderGroupList;
    private List<GroupPurchaseInfo> finishBuyOrderGroupList;
    /**
     * Total group count, clamped to zero or more and shown in the header text; zero selects the
     * no-data state.
     */
    private int groupCount;

    public GoodsGroupPurchaseInfoView(Context context) {
        super(context);
        initView();
    }

    public GoodsGroupPurchaseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GoodsGroupPurchaseInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Null input leaves the view as it was, and any exception while binding hides the whole view.
     * pinTuanNum is the group size; a positive server limitCount replaces it. The invite text
     * shows pinTuanNum - 1, so a limit of 3 gives 2.
     */
    public void bindGroupInfo(GoodsPintuanGroupInfo groupInfo, boolean isFinish, int pinTuanNum) {
        if (groupInfo == null) {
            return;
        }

        try {
            if (groupInfo.getLimitCount() > 0) {
                pinTuanNum = groupInfo.getLimitCount();
            }

            //拼团数量
            groupCount = Math.max(groupInfo.getCount(), 0);


            // isFinish or a zero count forces the no-data state. Otherwise open groups come first,
            // finished groups are used only when there are no open ones, and with neither list
            // filled the no-data group is shown.
            if (groupCount == 0 || isFinish) {
                setContentVisible(false);
            } else {
                setContentVisible(true);

                //拼团详情数据
                buyOrderGroupList = groupInfo.getBuyOrderGroupList();

                onBuyOrderGroupList = groupInfo.getOnBuyOrderGroupList();
                finishBuyOrderGroupList = groupInfo.getFinishBuyOrderGroupList();

                if (onBuyOrderGroupList != null && onBuyOrderGroupList.size() > 0) {
                    showPurchaseList(onBuyOrderGroupList, false);
                } else {
                    if (finishBuyOrderGroupList != null && finishBuyOrderGroupList.size() > 0) {
                        showPurchaseList(finishBuyOrderGroupList, true);
                    } else {
                        setContentVisible(false);
                    }
                }
            }

            // Runs on every path that throws nothing, including the no-data ones, so the invite
            // count stays current even when the pager is hidden.
            textInviteNumber.setText(getContext().getString(R.string.mall_pin_tuan_invite_number, pinTuanNum - 1));

        } catch (Exception e) {
            // Hides this whole panel rather than only swapping to the no-data group.
            setVisibility(GONE);
        }
    }

    /**
     * Toggles the header text and pager against noDataGroup; textInviteNumber is left as it is in
     * both states.
     */
    private void setContentVisible(boolean isVisible) {
        if (isVisible) {
            textGroupNumber.setVisibility(VISIBLE);
            noDataGroup.setVisibility(GONE);
            viewPager.setVisibility(VISIBLE);
        } else {
            textGroupNumber.setVisibility(GONE);
            noDataGroup.setVisibility(VISIBLE);
            viewPager.setVisibility(GONE);
        }
    }

    /**
     * Groups entries into pages of at most two and installs the matching adapter. Open lists skip
     * expired entries; history lists keep every entry. An empty or null list shows the no-data
     * state. When an open list yields no pages, it falls back to finished groups.
     */
    private void showPurchaseList(List<GroupPurchaseInfo> groupPurchaseInfos, boolean isHistory) {

        if (groupPurchaseInfos != null && groupPurchaseInfos.size() > 0) {
            List<List<GroupPurchaseInfo>> groupGroupPurchaseInfoList = new ArrayList<>(groupPurchaseInfos.size() / 2 + 1);

            //只显示10条数据
            int number = groupPurchaseInfos.size();
            // Only the first 10 entries can start a page, while the partner lookup in the inner
            // loop checks against the full list size.
            if (number > 10) {
                number = 10;
            }

            int invalidGroupNum = 0;

            for (int i = 0; i < number; i++) {
                GroupPurchaseInfo groupPurchaseInfo = groupPurchaseInfos.get(i);
                // Expired entries are skipped only for open lists. A null entry is not skipped and
                // becomes a page item of its own.
                if (!isHistory && groupPurchaseInfo != null && groupPurchaseInfo.isExpired()) {
                    invalidGroupNum++;
                    continue;
                }

                List<GroupPurchaseInfo> twoGroupInfoList = new ArrayList<>();
                twoGroupInfoList.add(groupPurchaseInfo);

                // Pairing trace for an open list [A, B(expired), C, D]: i=0 takes A, skips B
                // (invalidGroupNum=1), takes C and leaves i=2; the for step makes i=3, and D has
                // no partner, so the pages are [A, C] and [D].
                while (i + 1 < groupPurchaseInfos.size()) {
                    GroupPurchaseInfo groupPurchaseInfo2 = groupPurchaseInfos.get(i + 1);
                    if (isHistory) {
                        twoGroupInfoList.add(groupPurchaseInfo2);
                        i++;
                        break;
                    } else {
                        if (groupPurchaseInfo2 != null && groupPurchaseInfo2.isExpired()) {
                            invalidGroupNum++;
                            i++;
                            //只展示前两条拼团时间有效的拼团
                        } else {
                            twoGroupInfoList.add(groupPurchaseInfo2);
                            i++;
                            break;
                        }
                    }
                }
                groupGroupPurchaseInfoList.add(twoGroupInfoList);
            }

            // No page was built, which for an open list means every scanned entry had expired, so
            // finished groups are tried instead; for history there is nothing left to fall back
            // to.
            if (groupGroupPurchaseInfoList.size() <= 0) {

                if (isHistory) {
                    setContentVisible(false);
                } else {
                    //处理有效的拼购都不显示时候，需要显示无效的拼购信息
                    loadFinishBuyOrders();
                }
                return;
            } else {
                if (isHistory) {
                    textGroupNumber.setText(getContext().getString(R.string.mall_pin_tuan_detail2, groupCount));
                } else {
                    // The second argument counts valid entries as list size minus expired ones
                    // seen, e.g. 5 entries with 1 expired gives 4.
                    textGroupNumber.setText(getContext().getString(R.string.mall_pin_tuan_detail,
                            groupCount, groupPurchaseInfos.size() - invalidGroupNum));
                }
            }

            // With pages [P1, P2, P3], the list becomes [P3, P1, P2, P3, P1], so each end holds a
            // copy of the page from the opposite end. A single page is left unpadded.
            if (groupGroupPurchaseInfoList.size() > 1) {
                //增加头和尾数据
                List<GroupPurchaseInfo> tempHead = groupGroupPurchaseInfoList.get(0);
                List<GroupPurchaseInfo> tempTail = groupGroupPurchaseInfoList.get(groupGroupPurchaseInfoList.size() - 1);

                groupGroupPurchaseInfoList.add(tempHead);
                groupGroupPurchaseInfoList.add(0, tempTail);
            }

            // The old adapter's timer must be stopped before pagerAdapter is replaced, or it would
            // keep ticking against pages that are no longer shown.
            cancelCountDown();
            if (isHistory) {
                pagerAdapter = new HistoryGroupPurchaseAdapter(getContext(), groupGroupPurchaseInfoList);
            } else {
                pagerAdapter = new GroupPurchaseAdapter(getContext(), groupGroupPurchaseInfoList);
            }
            viewPager.setVisibility(VISIBLE);
            // Sets the same 3200 ms auto-change delay as initView on every rebuild.
            viewPager.setChangeDelay(3200);
            viewPager.setAdapter(pagerAdapter);
        } else {
            //没有拼团
            setContentVisible(false);
        }
    }

    /**
     * Only GroupPurchaseAdapter owns a timer. Nulling its field after cancelling means a later
     * cancelCountDown finds nothing to stop.
     */
    private void cancelCountDown() {

        if (pagerAdapter != null && pagerAdapter instanceof GroupPurchaseAdapter) {
            GroupPurchaseAdapter adapter = ((GroupPurchaseAdapter) pagerAdapter);
            if (adapter.getCountDownTimer() != null) {
                adapter.getCountDownTimer().cancel();
                adapter.setCountDownTimer(null);
            }
        }
    }

    /**
     * Inflates with attachToRoot true, so the children belong to this layout. Shared by every
     * constructor, so the lookups and listeners below exist before bindGroupInfo can run.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mall_goods_detail_layout_group_purchase_view, this, true);
        textGroupNumber = view.findViewById(R.id.text_group_number);
        textInviteNumber = view.findViewById(R.id.text_invite_number);
        viewPager = view.findViewById(R.id.view_pager);
        viewPager.setChangeDelay(3200);
        noDataGroup = view.findViewById(R.id.no_data_group);

        // Opens the group-buy rule dialog at the bottom of the screen and reports the click to the
        // analytics helper.
        textInviteNumber.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                PinTuanRuleDialog dialog = new PinTuanRuleDialog(getContext());
                dialog.showAtBottom();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Fallback used when open groups run out: shows finished groups when any can be found,
     * otherwise the no-data state.
     */
    private void loadFinishBuyOrders() {

        List<GroupPurchaseInfo> historyGroups = getFinishBuyOrderGroupList();
        if (historyGroups != null && historyGroups.size() > 0) {
            showPurchaseList(historyGroups, true);
        } else {
            setContentVisible(false);
        }
    }

    /**
     * Prefers the server's finished list. Otherwise it filters buyOrderGroupList by
     * isFinishPurchaseInfo, e.g. [open, done, null] yields [done]. It returns null, not an empty
     * list, when nothing matches or both lists are empty.
     */
    private List<GroupPurchaseInfo> getFinishBuyOrderGroupList() {
        List<GroupPurchaseInfo> groupPurchaseInfos = finishBuyOrderGroupList;
        if (groupPurchaseInfos != null && groupPurchaseInfos.size() > 0) {
            return finishBuyOrderGroupList;
        }

        if (buyOrderGroupList != null && buyOrderGroupList.size() > 0) {

            List<GroupPurchaseInfo> historyList = null;
            for (GroupPurchaseInfo buyOrderGroupInfo : buyOrderGroupList) {
                if (buyOrderGroupInfo != null && buyOrderGroupInfo.isFinishPurchaseInfo()) {
                    if (historyList == null) {
                        historyList = new ArrayList<>();
                    }
                    historyList.add(buyOrderGroupInfo);
                }
            }

            return historyList;
        }

        return null;
    }

    /**
     * Stops the open-group countdown, if one is running; a history adapter has no timer to stop.
     */
    public void release() {
        cancelCountDown();
    }

    /**
     * Both methods only toggle the pager's auto-scrolling; the countdown timer keeps running.
     */
    public void pauseAutoScroll() {
        if (viewPager != null) {
            viewPager.setAutoScrolling(false);
        }
    }

    public void resumeAutoScroll() {
        if (viewPager != null) {
            if (viewPager != null) {
                viewPager.setAutoScrolling(true);
            }
        }
    }

    /**
     * Hides the carousel behind the no-data group and shows num - 1 people to invite, e.g. 2 when
     * num is 2.
     */
    public void setPinTuanSuccess(int num) {
        setContentVisible(false);
        textInviteNumber.setText(getContext().getString(R.string.mall_pin_tuan_invite_number, num - 1));
    }


    /**
     * Pager adapter for open groups. Each page item is a list of one or two entries. It caches the
     * primary page's time views so one CountDownTimer can refresh that page every second.
     */
    class GroupPurchaseAdapter extends LoopPagerAdapter<List<GroupPurchaseInfo>> {
        /**
         * Starts at -1 so the first setPrimaryItem call always caches the views, because real
         * positions are never negative.
         */
        private int currentPosition = -1;

        private View currentView;
        private TextView remainTimeText1;
        private TextView remainTimeText2;

        /**
         * Entries of the primary page, read by the timer on every tick.
         */
        List<GroupPurchaseInfo> currentGroup;

        /**
         * Tracks whether the pager is at rest; ticks change no text while it is dragging or
         * settling.
         */
        private boolean scrollIdle = true;

        public GroupPurchaseAdapter(Context context, List<List<GroupPurchaseInfo>> list) {
            super(context, list, null);

            // Starts the countdown and registers a page listener that restarts the timer from its
            // full length each time a page is selected.
            if (countDownTimer == null) {
                startCountDown();

                ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer.start();
                        } else {
                            startCountDown();

                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // State 0 is ViewPager.SCROLL_STATE_IDLE; any other state means a drag or
                        // a settle is in progress.
                        if (state == 0) {
                            scrollIdle = true;
                        } else {
                            scrollIdle = false;
                        }
                    }
                };
                viewPager.addOnPageChangeListener(listener);
                // Deferred to the view's message queue so the pager has a current item. It fires
                // onPageSelected once by hand; with more than one page the raw index goes through
                // toInnerPosition first.
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (viewPager != null && listener != null && getCount() > 0) {
                                if (getCount() == 1) {
                                    listener.onPageSelected(viewPager.getCurrentItem());
                                } else {
                                    listener.onPageSelected(toInnerPosition(viewPager.getCurrentItem()));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        }

        /**
         * Pool of pages removed by destroyItem and reused by onInstantiateItem through
         * obtainRecycledView.
         */
        private List<View> recycledViews = new ArrayList<>();


        @Override
        protected Object onInstantiateItem(ViewGroup container, int position, List<GroupPurchaseInfo> data) {
            Context context = container.getContext();
            View view = null;
            ViewHolder viewHolder1 = null;
            ViewHolder viewHolder2 = null;

            view = obtainRecycledView();
            // A view that still has a parent is in use elsewhere, so a fresh one is inflated. It
            // is inflated with no root and attached by container.addView below.
            if (view == null || view.getParent() != null) {

                view = LayoutInflater.from(context).inflate(R.layout.mall_goods_detail_group_purchase_item, null);

                viewHolder1 = new ViewHolder();
                viewHolder1.avatar = view.findViewById(R.id.avatar1);
                viewHolder1.purchaseText = view.findViewById(R.id.text_purchase1);
                viewHolder1.remainNumberText = view.findViewById(R.id.text_remain_nubmer1);
                viewHolder1.remainTimeText = view.findViewById(R.id.text_remain_time1);


                viewHolder2 = new ViewHolder();
                viewHolder2.avatar = view.findViewById(R.id.avatar2);
                viewHolder2.purchaseText = view.findViewById(R.id.text_purchase2);
                viewHolder2.remainNumberText = view.findViewById(R.id.text_remain_nubmer2);
                viewHolder2.remainTimeText = view.findViewById(R.id.text_remain_time2);

                view.setTag(R.id.tag_pintuan_viewholder1, viewHolder1);
                view.setTag(R.id.tag_pintuan_viewholder2, viewHolder2);

            } else {
                viewHolder1 = (ViewHolder) view.getTag(R.id.tag_pintuan_viewholder1);
                viewHolder2 = (ViewHolder) view.getTag(R.id.tag_pintuan_viewholder2);
            }

            // R.id.group holds the second row. Hiding it for one-entry pages keeps a recycled
            // two-entry view from showing stale data.
            Group group = view.findViewById(R.id.group);
            if (data != null && data.size() > 0) {
                if (data.size() == 2) {
                    group.setVisibility(VISIBLE);
                    bindGroupItem(position, context, viewHolder1, data.get(0));
                    bindGroupItem(position, context, viewHolder2, data.get(1));
                } else {
                    group.setVisibility(GONE);
                    bindGroupItem(position, context, viewHolder1, data.get(0));
                }

            }

            container.addView(view);

            return view;
        }

        /**
         * 查找能被复用的view
         * {@link #recycledViews} 能被复用的列表
         */
        public View obtainRecycledView() {
            if (recycledViews != null && recycledViews.size() > 0) {
                for (int i = 0; i < recycledViews.size(); i++) {
                    View view = recycledViews.get(i);
                    if (view != null && view.getParent() == null) {
                        return recycledViews.remove(i);
                    }
                }
            }
            return null;
        }


        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object o) {
            View v = (View) o;
            container.removeView(v);
            recycledViews.add(v);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (position != currentPosition) {

                currentView = (View) object;
                remainTimeText1 = currentView.findViewById(R.id.text_remain_time1);
                remainTimeText2 = currentView.findViewById(R.id.text_remain_time2);

                currentGroup = getItem(position);
                if (currentGroup != null && currentGroup.size() > 0) {
                    GroupPurchaseInfo groupPurchaseInfo = currentGroup.get(0);
                    remainTimeText1.setText(groupPurchaseInfo.getLeastTime());

                    if (currentGroup.size() > 1) {
                        GroupPurchaseInfo groupPurchaseInfo2 = currentGroup.get(1);
                        remainTimeText2.setText(groupPurchaseInfo2.getLeastTime());
                    }
                }

                currentPosition = position;
            }
        }

        /**
         * Owned by this adapter; cancelCountDown in the outer view stops it through the accessors
         * below.
         */
        private CountDownTimer countDownTimer;


        private void startCountDown() {
            // 72 × 60 × 60 × 1000 = 259,200,000 ms with a tick every 1000 ms. onFinish does
            // nothing, so refreshing stops after three days unless a page selection restarts the
            // timer.
            long MAX_COUNT_DOWN_TIME = 72 * 60 * 60 * 1000; //倒计时 3天

            if (countDownTimer == null) {
                countDownTimer = new CountDownTimer(MAX_COUNT_DOWN_TIME, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // On each tick, each entry of the primary page is either removed when
                        // expired or has its time text refreshed, and text is refreshed only while
                        // scrolling is idle.
                        if (currentGroup != null && currentGroup.size() != 0) {
                            GroupPurchaseInfo groupPurchaseInfo = currentGroup.get(0);
                            if (groupPurchaseInfo != null) {
                                if (groupPurchaseInfo.isExpired()) {
                                    // Removal rebuilds the pager with a new adapter and cancels
                                    // this timer, but the rest of this tick still checks the
                                    // second entry.
                                    removeOnBuyOrder(groupPurchaseInfo);
                                } else {
                                    if (remainTimeText1 != null && scrollIdle) {
                                        remainTimeText1.setText(groupPurchaseInfo.getLeastTime());
                                    }
                                }
                            }

                            if (currentGroup.size() > 1) {
                                if (currentGroup.get(1) != null) {
                                    GroupPurchaseInfo groupPurchaseInfo2 = currentGroup.get(1);
                                    if (groupPurchaseInfo2.isExpired()) {
                                        removeOnBuyOrder(groupPurchaseInfo2);
                                    } else {
                                        if (remainTimeText2 != null && scrollIdle) {
                                            remainTimeText2.setText(groupPurchaseInfo2.getLeastTime());
                                        }
                                    }
                                }
                            }
                        }
                    }

                    public void onFinish() {

                    }

                };
            }
            countDownTimer.start();
        }


        public CountDownTimer getCountDownTimer() {
            return countDownTimer;
        }

        public void setCountDownTimer(CountDownTimer countDownTimer) {
            this.countDownTimer = countDownTimer;
        }

        /**
         * Binds one row: avatar, click target, need count and remaining time. Errors are printed
         * and leave the row partly bound.
         */
        void bindGroupItem(int position, Context context, ViewHolder viewHolder, GroupPurchaseInfo data) {
            try {
                if (data != null) {
                    //加载头像
                    Glide.with(context).load(data.getUserPhoto())
                            .apply(RequestOptions.placeholderOf(R.mipmap.mall_ic_avatar_default))
                            .into(viewHolder.avatar);
                }
                //点击拼团
                viewHolder.purchaseText.setOnClickListener(view -> {
                    if (viewEventListener != null) {
                        GroupPurchaseInfo groupPurchaseInfo = (GroupPurchaseInfo) view.getTag();
                        viewEventListener.onPurchaseItemClick(groupPurchaseInfo);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });

                viewHolder.purchaseText.setTag(data);


                // Colors the need count from the first match of its digits through one more
                // character, e.g. a need count of 12 colors 3 characters.
                SpannableString spannableString = new SpannableString(GoodsGroupPurchaseInfoView.this.getContext().getString(R.string.mall_pin_tuan_remain_number,
                        data.getNeedCount()));
                int start = spannableString.toString().indexOf(String.valueOf(data.getNeedCount()));
                int end = start + String.valueOf(data.getNeedCount()).length() + 1;
                spannableString.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#E06165")),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                viewHolder.remainNumberText.setText(spannableString);

                // An entry found expired while binding is removed from the open list, and its time
                // text is hidden.
                if (data.isExpired()) {
                    removeOnBuyOrder(data);
                    viewHolder.remainTimeText.setVisibility(GONE);
                } else {
                    viewHolder.remainTimeText.setVisibility(VISIBLE);
                    //剩余时间
                    viewHolder.remainTimeText.setText(data.getLeastTime());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        private class ViewHolder {
            CircleImageView avatar;
            TextView purchaseText;
            TextView remainNumberText;
            TextView remainTimeText;
        }

    }

    /**
     * Acts only while the open-group adapter is installed and the open list is non-empty. It
     * removes the first entry that isSamePurchaseInfo matches and rebuilds the pager, or falls
     * back to finished groups once the list is empty.
     */
    private void removeOnBuyOrder(GroupPurchaseInfo groupPurchaseInfo) {
        if (groupPurchaseInfo == null) {
            return;
        }

        if (pagerAdapter == null || !(pagerAdapter instanceof GroupPurchaseAdapter)) {
            return;
        }

        if (onBuyOrderGroupList == null || onBuyOrderGroupList.size() <= 0) {
            return;
        }

        int index = -1;
        for (int i = 0; i < onBuyOrderGroupList.size(); i++) {
            GroupPurchaseInfo groupPurchaseInfo1 = onBuyOrderGroupList.get(i);
            // Stops at the first match, so one call removes at most one entry.
            if (groupPurchaseInfo1 != null && groupPurchaseInfo1.isSamePurchaseInfo(groupPurchaseInfo)) {
                index = i;
                break;
            }
        }


        if (index != -1) {
            onBuyOrderGroupList.remove(index);
            if (onBuyOrderGroupList.size() > 0) {
                showPurchaseList(onBuyOrderGroupList, false);
            } else {
                loadFinishBuyOrders();
            }
        }

    }

    /**
     * Pager adapter for finished groups: the same paging and view recycling as
     * GroupPurchaseAdapter, showing nicknames instead of countdowns and with no timer.
     */
    class HistoryGroupPurchaseAdapter extends LoopPagerAdapter<List<GroupPurchaseInfo>> {
        public HistoryGroupPurchaseAdapter(Context context, List<List<GroupPurchaseInfo>> list) {
            super(context, list, null);
        }

        private List<View> recycledViews = new ArrayList<>();

        @Override
        protected Object onInstantiateItem(ViewGroup container, int position, List<GroupPurchaseInfo> data) {
            Context context = container.getContext();
            View view = null;
            ViewHolder viewHolder1 = null;
            ViewHolder viewHolder2 = null;

            view = obtainRecycledView();

            if (view == null || view.getParent() != null) {

                view = LayoutInflater.from(context).inflate(R.layout.mall_goods_detail_history_group_purchase_item, null);

                viewHolder1 = new ViewHolder();
                viewHolder1.avatar = view.findViewById(R.id.avatar1);
                viewHolder1.purchaseText = view.findViewById(R.id.text_purchase1);
                viewHolder1.nameText = view.findViewById(R.id.text_name1);


                viewHolder2 = new ViewHolder();
                viewHolder2.avatar = view.findViewById(R.id.avatar2);
                viewHolder2.purchaseText = view.findViewById(R.id.text_purchase2);
                viewHolder2.nameText = view.findViewById(R.id.text_name2);

                view.setTag(R.id.tag_pintuan_viewholder1, viewHolder1);
                view.setTag(R.id.tag_pintuan_viewholder2, viewHolder2);

            } else {
                viewHolder1 = (ViewHolder) view.getTag(R.id.tag_pintuan_viewholder1);
                viewHolder2 = (ViewHolder) view.getTag(R.id.tag_pintuan_viewholder2);
            }

            Group group = view.findViewById(R.id.group);
            // Each page has at least one entry, because showPurchaseList starts every page list
            // with an entry, so data.get(0) is always in range.
            if (data.size() == 2) {
                group.setVisibility(VISIBLE);
                bindHistoryItem(context, viewHolder1, data.get(0));
                bindHistoryItem(context, viewHolder2, data.get(1));
            } else {
                group.setVisibility(GONE);
                bindHistoryItem(context, viewHolder1, data.get(0));
            }

            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object o) {
            View v = (View) o;
            container.removeView(v);
            recycledViews.add(v);
        }

        /**
         * 查找能被复用的view
         * {@link #recycledViews} 能被复用的列表
         */
        public View obtainRecycledView() {
            if (recycledViews != null && recycledViews.size() > 0) {
                for (int i = 0; i < recycledViews.size(); i++) {
                    View view = recycledViews.get(i);
                    if (view != null && view.getParent() == null) {
                        return recycledViews.remove(i);
                    }
                }
            }
            return null;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }


        /**
         * Binds avatar and nickname, then routes clicks to onHistoryItemClick. The nickname is set
         * only when non-empty; otherwise the text view keeps what it held before.
         */
        void bindHistoryItem(Context context, ViewHolder viewHolder, GroupPurchaseInfo data) {
            try {
                if (data != null) {
                    //加载头像，优先使用适配器自身持有的context
                    Glide.with(mContext != null ? mContext : context).load(data.getUserPhoto())
                            .apply(RequestOptions.placeholderOf(R.mipmap.mall_ic_avatar_default))
                            .into(viewHolder.avatar);

                    if (!TextUtils.isEmpty(data.getUserNikeName())) {
                        viewHolder.nameText.setText(data.getUserNikeName());
                    }


                }
                // As on open-group rows, the entry is read from the tag at click time.
                viewHolder.purchaseText.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (viewEventListener != null) {
                            GroupPurchaseInfo groupPurchaseInfo = (GroupPurchaseInfo) v.getTag();
                            viewEventListener.onHistoryItemClick(groupPurchaseInfo);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                viewHolder.purchaseText.setTag(data);

            } catch (Exception e) {
                e.printStackTrace();

            }
        }


        private class ViewHolder {
            CircleImageView avatar;
            TextView purchaseText;
            TextView nameText;
        }

    }

    /**
     * Pass null to stop forwarding clicks; the analytics tracking still runs.
     */
    public void setViewEventListener(ViewEventListener viewEventListener) {
        this.viewEventListener = viewEventListener;
    }

    /**
     * Callbacks for row clicks: onPurchaseItemClick comes from open-group pages and
     * onHistoryItemClick from finished-group pages. Each gets the entry tagged on the clicked
     * text, which may be null.
     */
    public interface ViewEventListener {
        void onPurchaseItemClick(GroupPurchaseInfo groupPurchaseInfo);
        void onHistoryItemClick(GroupPurchaseInfo groupPurchaseInfo);
    }


}

/*
 * Bottom popup where the user picks goods that share one specification, optionally filtered by
 * area, and sees the summed price, the merged services and gifts, an optional installment list and
 * a coupon line. showGoods builds the area groups, buckets the source beans into them through
 * groupGoodsByArea, loads the first area's goods and shows the window. Tapping an area swaps the
 * goods list. Tapping a goods item runs onItemSelected, which recomputes price and tags, hides
 * installments, clears the coupon and notifies the listener. The buy button hands the selected
 * goods and couponId to the listener and then dismisses.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.coupon.entity.CouponDetail;
import com.velrono.data.server.discover.entity.GoodsArea;
import com.velrono.data.server.discover.entity.GoodsAreaGroup;
import com.velrono.data.server.discover.entity.GoodsInfo;
import com.velrono.data.server.entity.FlowListItemBean;
import com.velrono.data.server.entity.GoodsGroupMultiSpecificationBean;
import com.velrono.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.velrono.data.server.goodsdetail.entity.GoodsServiceInfo;
import com.velrono.data.server.order.entity.HBFQPayUnitInfo;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.adapter.GoodsDetailDuplicateWindowGiftInfoAdapter;
import com.zaltenex.newclass.order.widget.HBFQPriceDetailRecycleView;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.PriceView;
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayout;
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayoutManager;
import com.lorlanex.android.platform.widgets.flowlayout.SpaceItemDecoration;
import com.lorlanex.android.platform.widgets.flowlayout.TagAdapter;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 多商品同属一个规格选择窗口
 */
public class DuplicateSpecialWindow extends PopupWindow implements FlowTextAdapter.OnSelectListener {

    protected Context context;
    /**
     * Used only for the toasts shown when a disabled goods item is tapped, so messages can appear
     * in a context other than the popup's.
     */
    protected Context toastContext;

    /**
     * Null-checked at every use, so the window works without a listener but reports nothing.
     */
    public OnDuplicateSpecialImplListener listener;

    protected View priceLayout;
    protected TextView integrationValueView;
    protected RecyclerView courseFlowView;
    protected GoodsFlowAdapter goodsAdapter;
    protected TextView className;
    protected PriceView realPrice;
    protected TextView oldPrice;
    protected TextView buyButton;
    protected TextView selectNoticeView;

    protected View anchorView;

    /**
     * Rebuilt from the selected goods on every updatePriceAndTags call; duplicates are dropped by
     * equals.
     */
    protected List<GoodsServiceInfo> serviceInfos = new ArrayList<>();
    protected List<GoodsGiftInfo> giftInfos = new ArrayList<>();

    protected View serviceContent;
    protected View giftContent;

    protected TagFlowLayout serviceFlowLayout;
    // 赠品信息
    protected RecyclerView giftRecyclerView;
    protected GoodsDetailDuplicateWindowGiftInfoAdapter giftAdapter;

    // 分期信息
    protected TextView payModeTips;
    protected View hbfqView;
    protected HBFQPriceDetailRecycleView hbfqRecycleView;

    // 渠道信息
    protected View areaView;
    protected RecyclerView areaFlowView;
    protected GoodsAreaAdapter areaAdapter;
    /**
     * Always holds at least one group after showGoods, which is why the first area can be read by
     * getItem(0) there.
     */
    protected List<GoodsAreaGroup> areaGroups = new ArrayList<>(0);

    private final TextView couponInfoView;

    /**
     * Zero means no coupon; resetCoupon sets it, and only showCouponInfo with a status-0 coupon
     * sets another value, which onBuyClick then receives.
     */
    private long couponId;
    /**
     * Null or empty falls back to the default sign-up string in getButtonText.
     */
    private String buttonText;

    public DuplicateSpecialWindow(Context context, Context toastContext, View anchor, OnDuplicateSpecialImplListener l) {
        super(context);
        this.context = context;
        this.toastContext = toastContext;
        this.listener = l;
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View rootView = mLayoutInflater.inflate(R.layout.mall_course_detail_duplicate_special_window_layout, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background is required for a PopupWindow to dismiss on outside touches and
        // the back key.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.PopupWindowAnimStyle);

        // Fires on every dismissal, including the one after a buy click, so onBuyClick always
        // reaches the listener before onDismissed.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });

        this.setContentView(rootView);

        priceLayout = rootView.findViewById(R.id.category_course_pop_window_price_layout);
        integrationValueView = (TextView) rootView.findViewById(R.id.category_course_pop_window_integration_value_view);
        courseFlowView = rootView.findViewById(R.id.course_pop_window_flowlayout);
        // 初始化课程列表
        goodsAdapter = new GoodsFlowAdapter(context);
        // The window itself handles goods taps: onItemSelected after a change, onItemDisabled for
        // a disabled item.
        goodsAdapter.setOnSelectListener(this);
        courseFlowView.setLayoutManager(new FlowLayoutManager());
        courseFlowView.setAdapter(goodsAdapter);
        courseFlowView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dp2px(8)));

        className = (TextView) rootView.findViewById(R.id.category_course_pop_window_class_name);
        realPrice = (PriceView) rootView.findViewById(R.id.category_course_pop_window_real_price);
        oldPrice = (TextView) rootView.findViewById(R.id.category_course_pop_window_old_price);
        buyButton = (TextView) rootView.findViewById(R.id.course_pop_window_buy_view);
        selectNoticeView = (TextView) rootView.findViewById(R.id.course_pop_window_select_notice_view);

        this.anchorView = anchor;

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    // The couponId sent is 0 unless showCouponInfo stored an unclaimed coupon
                    // after the last selection change.
                    listener.onBuyClick(goodsAdapter.getSelectedItems(), couponId);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        serviceContent = rootView.findViewById(R.id.view_service_content);
        giftContent = rootView.findViewById(R.id.view_gift_content);

        serviceFlowLayout = rootView.findViewById(R.id.course_contains_service);
        giftRecyclerView = rootView.findViewById(R.id.gift_recycler_view);

        giftAdapter = new GoodsDetailDuplicateWindowGiftInfoAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        giftRecyclerView.setLayoutManager(linearLayoutManager);
        giftRecyclerView.setAdapter(giftAdapter);

        payModeTips = rootView.findViewById(R.id.text_pay_mode_tips);
        payModeTips.setVisibility(View.GONE);

        hbfqView = rootView.findViewById(R.id.view_hbfq);
        hbfqRecycleView = rootView.findViewById(R.id.hbfq_recycleview);

        areaView = rootView.findViewById(R.id.course_area_view);
        areaFlowView = rootView.findViewById(R.id.course_area_flowlayout);
        areaAdapter = new GoodsAreaAdapter(context);
        areaAdapter.setOnSelectListener(new FlowTextAdapter.OnSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // setData on the goods adapter clears its selection, but the price and tags are
                // not recomputed until a goods item is tapped.
                goodsAdapter.setData(areaAdapter.getItem(position).getContainGoodsList());
                goodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemDisabled(int position) {

            }
        });
        areaFlowView.setLayoutManager(new FlowLayoutManager());
        areaFlowView.setAdapter(areaAdapter);
        // Both limits are 1, so the area list is single-choice, its first entry is preselected by
        // setData, and the current area cannot be deselected.
        areaAdapter.setMaxSelectCount(1);
        areaAdapter.setMinSelectCount(1);
        areaFlowView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dp2px(8)));

        couponInfoView = rootView.findViewById(R.id.tv_coupon_info);
        couponInfoView.setVisibility(View.GONE);
    }

    private void resetCoupon() {
        couponInfoView.setVisibility(View.GONE);
        // Zero is what onBuyClick sends when no coupon applies.
        couponId = 0;
    }

    @Override
    public void onItemDisabled(int position) {
        // Only the goods adapter routes here; the area adapter has its own listener whose disabled
        // callback does nothing.
        GoodsInfo goods = goodsAdapter.getItem(position);
        if (goods.isGoodsEffect()) {
            ToastUtil.showDefaultMessage(toastContext, "已购买，请到我的学习中学习");
        } else {
            ToastUtil.showDefaultMessage(toastContext, "商品已过期");
        }
    }

    public void setBuyButtonBackground(@DrawableRes int bg) {
        buyButton.setBackgroundResource(bg);
    }

    /**
     * 点击商品条目时更新商品的价格和可选的服务
     */
    protected void updatePriceAndTags() {
        // Both lists are cleared first, so deselecting goods also removes their services and
        // gifts.
        serviceInfos.clear();
        giftInfos.clear();
        // Example: two selected goods with sale prices 199 and 299, each originally 299, give
        // totals 498 and 598, so the struck-through old price "¥598" is shown. With nothing
        // selected both totals are 0 and the old price is hidden.
        int totalSalePrice = 0;
        int totalOriginalPrice = 0;
        // This is the adapter's live set of positions, a HashSet, so the order of the merged
        // services and gifts follows its iteration order.
        Set<Integer> selectedPositions = goodsAdapter.getSelectedPositions();
        for (Integer position : selectedPositions) {
            GoodsInfo info = goodsAdapter.getItem(position);
            totalSalePrice += info.getSalePrice();
            totalOriginalPrice += info.getOriginalPrice();

            List<GoodsServiceInfo> infoServiceList = info.serviceList;
            if (infoServiceList != null) {
                for (GoodsServiceInfo serviceInfo : infoServiceList) {
                    if (!serviceInfos.contains(serviceInfo)) {
                        serviceInfos.add(serviceInfo);
                    }
                }
            }

            List<GoodsGiftInfo> infoGiftList = info.giftList;
            if (infoGiftList != null) {
                for (GoodsGiftInfo giftInfo : infoGiftList) {
                    if (!giftInfos.contains(giftInfo)) {
                        giftInfos.add(giftInfo);
                    }
                }
            }
        }

        // 没有优惠时不显示旧的价格了
        if (totalSalePrice == totalOriginalPrice) {
            // INVISIBLE rather than GONE keeps the price row's layout from shifting when the
            // discount appears or disappears.
            oldPrice.setVisibility(View.INVISIBLE);
            realPrice.setPriceColor(0xFF2A2C34);
        } else {
            oldPrice.setVisibility(View.VISIBLE);
            oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            oldPrice.setText("¥" + totalOriginalPrice);
            realPrice.setPriceColor(context.getResources().getColor(R.color.primary_blue));
        }

        realPrice.setPrice(totalSalePrice);

        if (serviceInfos.size() > 0) {
            serviceContent.setVisibility(View.VISIBLE);
            // 更新服务
            TagAdapter<GoodsServiceInfo> serviceInfo = new TagAdapter<GoodsServiceInfo>(serviceInfos) {

                @Override

                public View getView(FlowLayout parent, int position, GoodsServiceInfo goodsServiceBean) {
                    View view = LayoutInflater.from(context).inflate(R.layout.mall_goods_detail_duplicate_special_window_service_info_item, null);
                    TextView tv1 = view.findViewById(R.id.text_service_name);
                    tv1.setText(goodsServiceBean.getName());
                    return view;
                }

                // Service tags are display-only; tapping them never selects anything.
                @Override
                public boolean isSelectable(int position) {
                    return false;
                }
            };
            // A new TagAdapter is built on every call so the flow layout shows exactly the current
            // merged list.
            serviceFlowLayout.setAdapter(serviceInfo);
        } else {
            serviceContent.setVisibility(View.GONE);
        }

        if (giftInfos.size() > 0) {
            giftContent.setVisibility(View.VISIBLE);
            // The adapter receives the giftInfos field itself, which the next call clears and
            // refills.
            giftAdapter.setData(giftInfos);
            giftAdapter.notifyDataSetChanged();
        } else {
            giftContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        // Paired with showWindow, which sets focusable back to true before each show.
        setFocusable(false);
        super.dismiss();
    }

    /**
     * Every display goes through here, from showGoods.
     */
    protected void showWindow() {
        if (listener != null) {
            // Called before the button text is reset, so the listener can adjust state before the
            // window appears.
            listener.onBeforeShow();
        }

        // Replaces any coupon text such as "领券购买" left from an earlier showing.
        buyButton.setText(getButtonText());
        // Set before showAtLocation because PopupWindow applies focusability when it is shown.
        setFocusable(true);
        //在底部弹出
        showAtLocation(this.anchorView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    protected String getButtonText() {
        return TextUtils.isEmpty(this.buttonText) ? context.getString(R.string.mall_sign_up_immediately) : this.buttonText;
    }

    /**
     * Holds no view references; binding casts itemView to a TextView directly.
     */
    private class GoodsViewHolder extends RecyclerView.ViewHolder {

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The alias is used whole when present; otherwise the name is cut to its first 10 characters,
     * so a 14-character name shows only characters 0 to 9.
     */
    protected void bindGoodsName(TextView tv1, int position) {
        String goodsName = "";
        GoodsInfo goodsInfo = goodsAdapter.getItem(position);
        if (!TextUtils.isEmpty(goodsInfo.getGoodsAlia())) {
            goodsName = goodsInfo.getGoodsAlia();
        } else {
            goodsName = goodsInfo.getGoodsName();

            if (goodsName != null && goodsName.length() > 10) {
                goodsName = goodsInfo.getGoodsName().substring(0, 10);
            }
        }

        tv1.setText(goodsName);
        // Enabled items get a color state list so their color follows the selected state set by
        // the adapter; disabled items get a fixed light gray.
        if (goodsInfo.isEnable()) {
            tv1.setTextColor(context.getResources().getColorStateList(R.color.mall_text_goods_detail_select_goods));
        } else {
            tv1.setTextColor(0xFFD3D3D3);
        }
    }

    public HBFQPayUnitInfo getSelectedPayUnitInfo() {
        return hbfqRecycleView.getSelectPayUnitInfo();
    }

    /**
     * The coupon and installment views are reset before the listener is told, so anything the
     * listener shows in response to onSelectionChanged is not wiped by this method.
     */
    @Override
    public void onItemSelected(int position) {
        updatePriceAndTags();
        hbfqView.setVisibility(View.GONE);
        resetCoupon();
        buyButton.setText(getButtonText());
        if (listener != null) {
            listener.onSelectionChanged(goodsAdapter.getSelectedItems());
        }
    }

    /**
     * source must be non-null, because groupGoodsByArea reads its size.
     */
    public void showGoods(List<? extends FlowListItemBean> source,
                          String name, List<GoodsArea> goodsAreas) {
        // Groups are rebuilt on every call, so areas from an earlier showGoods never remain.
        areaGroups.clear();
        if (hbfqView != null) {
            hbfqView.setVisibility(View.GONE);
        }

        // 如果没有区域信息，添加一个默认区域
        if (goodsAreas == null
                || goodsAreas.size() == 0) {
            // With no areas a single hidden group with id 0 is used, matching the key 0 bucket
            // that holds every goods item.
            areaView.setVisibility(View.GONE);
            GoodsAreaGroup defaultAreaGroup = new GoodsAreaGroup();
            defaultAreaGroup.setId(0);
            defaultAreaGroup.setName("全部");
            areaGroups.add(defaultAreaGroup);
        } else {
            areaView.setVisibility(View.VISIBLE);
            // No id-0 group is added here, so when real areas exist the all-goods bucket has no
            // group and is unused.
            for (int i = 0; i < goodsAreas.size(); i++) {
                GoodsArea goodsArea = goodsAreas.get(i);
                GoodsAreaGroup goodsAreaGroup = new GoodsAreaGroup();
                goodsAreaGroup.setId(goodsArea.getId());
                goodsAreaGroup.setName(goodsArea.getName());
                areaGroups.add(goodsAreaGroup);
            }
        }

        // Buckets whose area id matches no group are dropped, so goods listed only under unknown
        // areas do not appear.
        Map<Integer, List<GoodsInfo>> areaMap = groupGoodsByArea(source);
        for (Map.Entry<Integer, List<GoodsInfo>> entry : areaMap.entrySet()) {
            for (GoodsAreaGroup areaGroup : areaGroups) {
                if (areaGroup.getId() == entry.getKey()) {
                    areaGroup.addContainGoods(entry.getValue());
                    break;
                }
            }
        }
        // Because the area adapter's minimum is 1, this setData preselects position 0, matching
        // the goods list loaded next.
        areaAdapter.setData(areaGroups);
        areaAdapter.notifyDataSetChanged();

        // 默认显示第一个区域的商品
        goodsAdapter.setData(areaAdapter.getItem(0).getContainGoodsList());
        goodsAdapter.notifyDataSetChanged();

        className.setText(name);

        // 隐藏旧的价格,设置一开始的真实价格为0
        oldPrice.setVisibility(View.INVISIBLE);
        // The price starts at 0 and stays there until a goods item is tapped, since
        // updatePriceAndTags is not called here.
        realPrice.setPrice(0);
        integrationValueView.setVisibility(View.INVISIBLE);
        priceLayout.setVisibility(View.VISIBLE);

        // Clears any coupon from a previous showing before the window opens.
        resetCoupon();
        showWindow();
    }

    /**
     * Every source element must be a GoodsGroupMultiSpecificationBean; any other FlowListItemBean
     * makes the cast throw ClassCastException.
     */
    protected Map<Integer, List<GoodsInfo>> groupGoodsByArea(List<? extends FlowListItemBean> source) {
        // Read once, so all items are priced against the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        Map<Integer, List<GoodsInfo>> map = new HashMap<>();
        // Key 0 is the all-goods bucket; every converted item is added to it whatever its area
        // ids.
        map.put(0, new ArrayList<GoodsInfo>());
        for (int i = 0; i < source.size(); i++) {
            GoodsInfo goodsInfo = new GoodsInfo();
            GoodsGroupMultiSpecificationBean goodsInfoSpecification = (GoodsGroupMultiSpecificationBean) source.get(i);
            goodsInfo.setGoodsId(goodsInfoSpecification.id);
            goodsInfo.setGoodsName(goodsInfoSpecification.name);
            goodsInfo.setGoodsAlia(goodsInfoSpecification.alias);
            goodsInfo.setStartTime(goodsInfoSpecification.startTime);
            goodsInfo.setEndTime(goodsInfoSpecification.endTime);
            goodsInfo.setServiceList(goodsInfoSpecification.serviceList);
            goodsInfo.setGiftList(goodsInfoSpecification.giftList);
            goodsInfo.setEnable(goodsInfoSpecification.isEnable());
            // Both bounds are inclusive: with an activity from 1000 to 2000 ms, a time of 1500 or
            // 2000 uses salePrice and 2001 uses the regular price. The original price is always
            // the regular price.
            if (currentTimeMillis >= goodsInfoSpecification.activityStartTime
                    && currentTimeMillis <= goodsInfoSpecification.activityEndTime) {
                goodsInfo.setSalePrice(goodsInfoSpecification.salePrice);
            } else {
                goodsInfo.setSalePrice(goodsInfoSpecification.price);
            }
            goodsInfo.setOriginalPrice(goodsInfoSpecification.price);

            if (goodsInfoSpecification.areaIds != null && goodsInfoSpecification.areaIds.size() > 0) {
                for (int j = 0; j < goodsInfoSpecification.areaIds.size(); j++) {
                    // 获取渠道id
                    int areaId = goodsInfoSpecification.areaIds.get(j);
                    // 过滤不限渠道
                    if (areaId == 0) {
                        // Area id 0 is skipped here because key 0 already receives every item
                        // below.
                        continue;
                    }

                    // The same GoodsInfo object goes into every bucket it belongs to, and a
                    // repeated area id adds it twice to that bucket.
                    if (map.containsKey(areaId)) {
                        map.get(areaId).add(goodsInfo);
                    } else {
                        List<GoodsInfo> list = new ArrayList<>();
                        list.add(goodsInfo);
                        map.put(areaId, list);
                    }
                }
            }

            map.get(0).add(goodsInfo);
        }

        return map;
    }

    /**
     * Stays visible only until the next goods selection or showGoods call, both of which hide it
     * again.
     */
    public void showHbfqPayUnits(List<HBFQPayUnitInfo> infoList, List<Integer> errorPayUnit) {
        hbfqView.setVisibility(View.VISIBLE);
        hbfqRecycleView.setPayUnits(infoList, -1, errorPayUnit);
    }

    /**
     * Order follows the adapter's HashSet of positions, not list order.
     */
    public List<GoodsInfo> getSelectedGoods() {
        return goodsAdapter.getSelectedItems();
    }


    public interface OnDuplicateSpecialImplListener {
        /**
         * 切换选项
         *
         * @param selectedGoods 已选中的商品
         */
        void onSelectionChanged(List<GoodsInfo> selectedGoods);

        /**
         * selectedCouponId is 0 when no claimable coupon was shown after the last selection
         * change.
         */
        void onBuyClick(List<GoodsInfo> selectedGoods, long selectedCouponId);

        void onDismissed();

        void onBeforeShow();
    }

    /**
     * Only the view is added here; the base onBindViewHolder sets the click handling and selected
     * state before the name is bound.
     */
    protected class GoodsFlowAdapter extends FlowTextAdapter<GoodsInfo> {

        public GoodsFlowAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.mall_tag_good_detail_select_goods, parent, false);
            return new GoodsViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            TextView itemView = (TextView) holder.itemView;
            bindGoodsName(itemView, position);
        }
    }


    /**
     * Uses the same item layout as the goods list; only the text comes from the group name.
     */
    protected class GoodsAreaAdapter extends FlowTextAdapter<GoodsAreaGroup> {

        public GoodsAreaAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.mall_tag_good_detail_select_goods, parent, false);
            return new AreaViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            TextView itemView = (TextView) holder.itemView;
            itemView.setText(getItem(position).getName());
        }

        private class AreaViewHolder extends RecyclerView.ViewHolder {

            public AreaViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * The coupon line is made visible in both branches; a null detail shows the "no usable coupon"
     * text and leaves couponId unchanged.
     */
    public void showCouponInfo(@Nullable CouponDetail couponDetail) {
        couponInfoView.setVisibility(View.VISIBLE);
        if (couponDetail != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder("当前商品可使用 ");
            String value;
            // Type 0 is a discount rate. Its value times ten is formatted with one decimal in the
            // US locale, then trailing zeros are stripped: 0.85 gives "8.5" and 0.8 gives "8.0",
            // then "8".
            if (couponDetail.getType() == 0) {
                //XX折
                DecimalFormat df = new DecimalFormat("##0.0", DecimalFormatSymbols.getInstance(Locale.US));
                BigDecimal bigDecimal = new BigDecimal(df.format(couponDetail.getValue() * 10));
                value = "满" + couponDetail.getConditionValue() + "享" +
                        bigDecimal.stripTrailingZeros().toPlainString() + "折";
            } else {
                //满xx减xx
                value = "满" + couponDetail.getConditionValue() + "减" +
                        ((int) couponDetail.getValue());
            }

            // Any other type is a fixed reduction, and its value is truncated to an int, so 20.9
            // shows as 20. The whole offer text is colored red.
            SpannableString span = new SpannableString(value);
            span.setSpan(new ForegroundColorSpan(0xFFFA5757), 0, span.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(span).append(" 优惠券等优惠");
            // Only status 0 stores the coupon id and changes the button to "领券购买"; other statuses
            // only show the text.
            if (couponDetail.getStatus() == 0) {
                couponId = couponDetail.getCouponId();
                buyButton.setText("领券购买");
            }
            couponInfoView.setText(builder);
        } else {
            couponInfoView.setText("当前商品无可用优惠券");
        }
    }
}

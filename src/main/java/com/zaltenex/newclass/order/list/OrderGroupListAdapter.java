/*
 * Binds a RecyclerView list of UserOrderBean orders into rows showing category, goods name, alias
 * tags, price, a gift marker and controls that depend on the order state. A full bind first resets
 * the optional views, then branches on the state to draw an unpaid, paid or partly paid layout;
 * paid orders also get group-buy text and invoice controls. Unpaid rows show a countdown to a
 * three-day deadline, and a bind that carries payloads refreshes only that countdown, so a caller
 * can tick it by notifying items with any payload. Clicks and countdown events all go to one
 * OnOrderGroupItemListener; when it is null they are dropped, though clicks are still tracked.
 */
package com.zaltenex.newclass.order.list;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.entity.OrderPintuanInfo;
import com.velrono.data.server.entity.UserOrderBean;
import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.PriceView;
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayout;
import com.lorlanex.android.platform.widgets.flowlayout.TagAdapter;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * getItem and mContext used below are inherited from the base adapter, which holds the list of
 * UserOrderBean items.
 */
public class OrderGroupListAdapter extends AbstractBaseRecycleViewAdapter<UserOrderBean> {

    /**
     * Read when a click or countdown happens, not when the row is bound, so replacing the listener
     * also affects rows that are already on screen.
     */
    public OnOrderGroupItemListener listener;
    /**
     * Always keeps two decimals, e.g. 12.5 becomes "12.50" before formatPrice hands it to
     * stripDotZeros.
     */
    private DecimalFormat priceFormat;

    public OrderGroupListAdapter(Context context) {
        super(context);
        priceFormat = new DecimalFormat("##0.00");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row type, so viewType is ignored and every row uses the same layout.
        OrderGroupListItemViewHolder holder = new OrderGroupListItemViewHolder(inflateItemView(parent, R.layout.order_item_order_list_layout));
        return holder;
    }

    public void setOnOrderGroupItemListener(OnOrderGroupItemListener listener) {
        this.listener = listener;
    }

    private View inflateItemView(ViewGroup parent, int resId) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            // Payload 参数为空，说明没有对局部的显示进行刷新的需求，这里做常规的全局刷新
            onBindViewHolder(holder, position);
        } else {
            // Partial refresh: nothing but the countdown text is redrawn, so the other views keep
            // what the last full bind set.
            OrderGroupListItemViewHolder orderGroupListItemViewHolder = (OrderGroupListItemViewHolder) holder;
            final UserOrderBean bean = getItem(position);
            // Only state 0 shows a countdown; for other states a payload bind changes nothing.
            if (bean.state == 0) {
                showRemainTime(orderGroupListItemViewHolder.remainTimeView, bean);
            }
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderGroupListItemViewHolder orderGroupListItemViewHolder = (OrderGroupListItemViewHolder) holder;
        final UserOrderBean bean = getItem(position);
        // With no bean the row is left as it was, keeping whatever an earlier bind drew into the
        // recycled holder.
        if (bean == null) {
            return;
        }
        //二级分类
        orderGroupListItemViewHolder.secondCategoryView.setText(ServiceFactory.getCategoryService().getSecondCategoryName(bean.secondCategory));
        //商品名字
        orderGroupListItemViewHolder.goodsNameView.setText(bean.name);
        //初始化标签
        showAliasTags(orderGroupListItemViewHolder, bean.buyOrderDetailList);
        //设置剩余时间不显示
        orderGroupListItemViewHolder.remainTimeView.setVisibility(View.INVISIBLE);
        //设置发票不显示
        orderGroupListItemViewHolder.receiptStatusView.setVisibility(View.INVISIBLE);
        //设置申请发票不显示
        orderGroupListItemViewHolder.receiptView.setVisibility(View.GONE);
        // These optional views are hidden before the state switch because a recycled holder keeps
        // the visibility it had for its previous order; each case turns on only what it needs.
        orderGroupListItemViewHolder.studyCardReceiptView.setVisibility(View.GONE);
        orderGroupListItemViewHolder.addressTipsView.setVisibility(View.GONE);
        orderGroupListItemViewHolder.addAddressView.setVisibility(View.GONE);
        //初始化订单状态
        switch (bean.state) {
            // State 0 is drawn as unpaid, shows the full price and starts the countdown.
            case 0:
                //价格
                orderGroupListItemViewHolder.priceView.setPrice(formatPrice(bean.money));
                //切换UI状态；去支付
                showUnpaidStatus(orderGroupListItemViewHolder, bean);
                //设置剩余时间
                showRemainTime(orderGroupListItemViewHolder.remainTimeView, bean);
                break;
            // States 185, 190 and 200 share the paid layout.
            case 185:
            case 190:
            case 200:
                //设置发票不显示
                orderGroupListItemViewHolder.receiptStatusView.setVisibility(View.INVISIBLE);
                //设置申请发票不显示
                orderGroupListItemViewHolder.receiptView.setVisibility(View.GONE);
                //显示拼团状态
                OrderPintuanInfo orderPintuanInfo = bean.getOrderPintuanInfo();
                // Group-buy text goes into receiptStatusView; updateInvoiceView runs after it and,
                // for some invoice states, overwrites that same view's text.
                showPintuanInfo(orderGroupListItemViewHolder, orderPintuanInfo);
                //有支付金额大于0的订单才允许申请更改发票 0元订单不允许申请发票
                if (bean.money > 0) {
                    //发票问题
                    updateInvoiceView(orderGroupListItemViewHolder, bean);
                }
                //设置交易状态为已支付
                orderGroupListItemViewHolder.statusView.setTextColor(0xFF9598A2);
                //价格
                orderGroupListItemViewHolder.priceView.setPrice(formatPrice(bean.money));
                // The pay button becomes a secondary action here, and its label depends on whether
                // the order has group-buy info.
                orderGroupListItemViewHolder.statusView.setText("已付款");
                orderGroupListItemViewHolder.payView.setBackgroundResource(R.drawable.order_list_bg_study);
                orderGroupListItemViewHolder.payView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.order_theme_red));
                if(bean.getOrderPintuanInfo() != null) {
                    orderGroupListItemViewHolder.payView.setText("查看拼团详情");
                }else {
                    orderGroupListItemViewHolder.payView.setText("去学习");
                }
                // The address prompt and its button are shown or hidden together.
                if (bean.isShowAddAddress()) {
                    orderGroupListItemViewHolder.addressTipsView.setVisibility(View.VISIBLE);
                    orderGroupListItemViewHolder.addAddressView.setVisibility(View.VISIBLE);
                } else {
                    orderGroupListItemViewHolder.addressTipsView.setVisibility(View.GONE);
                    orderGroupListItemViewHolder.addAddressView.setVisibility(View.GONE);
                }
                break;
            // State 150 shows what is still owed, e.g. money 100 and payed 30 gives 70, formatted
            // as "70.00" before stripping; no countdown is shown for this state.
            case 150:
                //价格
                orderGroupListItemViewHolder.priceView.setPrice(formatPrice(bean.money - bean.payed));
                //切换UI状态
                showUnpaidStatus(orderGroupListItemViewHolder, bean);
                break;
            // Any other state gets no status, price or pay text from this switch.
            default:
                break;
        }

        // INVISIBLE rather than GONE keeps the tag's space in the row layout.
        if (bean.hasGift) {
            orderGroupListItemViewHolder.giftTagView.setVisibility(View.VISIBLE);
        } else {
            orderGroupListItemViewHolder.giftTagView.setVisibility(View.INVISIBLE);
        }
        // Listeners are set again on every bind so each one captures the bean now shown in this
        // holder, not the one it showed before recycling.
        bindClickListeners(orderGroupListItemViewHolder, bean);
    }

    private void showPintuanInfo(OrderGroupListItemViewHolder holder, OrderPintuanInfo orderPintuanInfo) {
        // With no group-buy info the view stays INVISIBLE, as reset in onBindViewHolder.
        if (orderPintuanInfo != null) {
            holder.receiptStatusView.setVisibility(View.VISIBLE);
            holder.receiptStatusView.setTextColor(0xFF2A2C34);
            holder.receiptStatusView.setText(orderPintuanInfo.getMsg());
        }
    }

    /**
     * Each listener forwards the bound bean to the matching callback when a listener is set, then
     * reports the click to the Sensors Data tracker.
     */
    private void bindClickListeners(OrderGroupListItemViewHolder holder, final UserOrderBean bean) {
        //点击列表
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            /**
             * 神策代码埋点产生
             */
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 神策代码埋点相关
                if (listener != null) {
                    listener.onItemClick(bean);
                }
                // Tracking runs after the callback and whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //申请发票
        holder.receiptView.setOnClickListener(new View.OnClickListener() {
            /**
             * 神策代码埋点产生
             */
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 神策代码埋点相关
                if (listener != null) {
                    listener.onReceiptClick(bean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //支付
        holder.payView.setOnClickListener(new View.OnClickListener() {
            /**
             * 神策代码埋点产生
             */
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 神策代码埋点相关
                if (listener != null) {
                    listener.onPayClick(bean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //添加本地地址
        holder.addAddressView.setOnClickListener(new View.OnClickListener() {
            /**
             * 神策代码埋点产生
             */
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 神策代码埋点相关
                if (listener != null) {
                    listener.onAddAddressClick(bean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Looks up every child view once when the row is created, so binding does no view searches.
     */
    class OrderGroupListItemViewHolder extends RecyclerView.ViewHolder {

        private TextView secondCategoryView;
        private TextView goodsNameView;
        private TextView receiptView;
        private TextView remainTimeView;
        private TextView statusView;
        private TextView payView;
        private TextView receiptStatusView;
        private PriceView priceView;
        private View bottomDividerView;
        private TextView addressTipsView;
        private TextView addAddressView;
        private TagFlowLayout flowLayout;
        private View giftTagView;
        private final TextView studyCardReceiptView;

        public OrderGroupListItemViewHolder(View itemView) {
            super(itemView);
            secondCategoryView = itemView.findViewById(R.id.item_order_bean_second_category_view);
            goodsNameView = itemView.findViewById(R.id.item_order_bean_goods_name_view);
            statusView = itemView.findViewById(R.id.item_order_bean_order_status_view);
            remainTimeView = itemView.findViewById(R.id.item_order_bean_order_pay_remain_time_view);
            flowLayout = itemView.findViewById(R.id.item_order_flow_layout);
            priceView = itemView.findViewById(R.id.item_order_price_view);
            giftTagView = itemView.findViewById(R.id.item_order_gift_tag_view);
            bottomDividerView = itemView.findViewById(R.id.item_order_bean_bottom_divider_view);
            payView = itemView.findViewById(R.id.item_order_bean_pay_view);
            receiptStatusView = itemView.findViewById(R.id.item_order_bean_receipt_status_view);
            receiptView = itemView.findViewById(R.id.item_order_receipt_impl_view);
            addressTipsView = itemView.findViewById(R.id.tv_add_address_tips);
            addAddressView = itemView.findViewById(R.id.tv_add_address);
            studyCardReceiptView = itemView.findViewById(R.id.tv_study_card_receipt_message);
        }
    }

    /**
     * Called only for paid orders whose money is above zero; receiptView arrives GONE and
     * receiptStatusView INVISIBLE, so each branch shows only what it needs.
     */
    private void updateInvoiceView(OrderGroupListItemViewHolder holder, final UserOrderBean bean) {
        if (bean.invoiceInfo == null) {
            holder.receiptView.setVisibility(View.GONE);
            // An order without invoice info can still show the study-card message when part of it
            // was paid by study card.
            if (bean.studyCardPayed > 0) {
                holder.studyCardReceiptView.setVisibility(View.VISIBLE);
            }
            return;
        }
        // The invoice state picks among showing a state label, offering "申请发票", or showing status
        // text only.
        switch (bean.invoiceInfo.invoiceState) {
            // States 50 and 100 show the invoice state message on the already-invoiced background.
            case 50:
            case 100:
                //设置背景
                holder.receiptView.setVisibility(View.VISIBLE);
                holder.receiptView.setBackground(mContext.getResources().getDrawable(R.drawable.order_shape_border_order_already_receipt));
                holder.receiptView.setText(bean.invoiceInfo.getStateMsg());
                break;
            // State 200 is drawn the same way as 50 and 100.
            case 200:
                holder.receiptView.setVisibility(View.VISIBLE);
                holder.receiptView.setText(bean.invoiceInfo.getStateMsg());
                holder.receiptView.setBackground(mContext.getResources().getDrawable(R.drawable.order_shape_border_order_already_receipt));
                break;

            case 150:
            case 300:
            case 400:
            case 500:

                // Invoice amounts under 10.0 get no invoice controls at all, e.g. 9.99 hides the
                // button and returns before any status text is set.
                if (bean.getInvoiceMoney() < 10.0) {
                    holder.receiptView.setVisibility(View.GONE);
                    return;
                }
                // These states show their message in receiptStatusView and also offer the apply
                // button.
                holder.receiptStatusView.setVisibility(View.VISIBLE);
                holder.receiptStatusView.setText(bean.invoiceInfo.getStateMsg());
                holder.receiptView.setBackground(mContext.getResources().getDrawable(R.drawable.order_shape_border_order_no_receipt));
                holder.receiptView.setText("申请发票");
                holder.receiptView.setVisibility(View.VISIBLE);
                break;
            // State 0 offers the apply button when the amount is at least 10.0; below that it
            // falls back to the study-card message, like an order with no invoice info.
            case 0:
                if (bean.getInvoiceMoney() < 10.0) {
                    holder.receiptView.setVisibility(View.GONE);
                    if (bean.studyCardPayed > 0) {
                        holder.studyCardReceiptView.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                holder.receiptView.setVisibility(View.VISIBLE);
                holder.receiptView.setBackground(mContext.getResources().getDrawable(R.drawable.order_shape_border_order_no_receipt));
                holder.receiptView.setText("申请发票");
                break;
            // State 600 shows its message as status text only; the apply button stays hidden.
            case 600:
                //根据开票金额判断
                if (bean.getInvoiceMoney() < 10.0) {
                    holder.receiptView.setVisibility(View.GONE);
                    return;
                }
                holder.receiptStatusView.setVisibility(View.VISIBLE);
                holder.receiptStatusView.setText(bean.invoiceInfo.getStateMsg());
                holder.receiptView.setVisibility(View.GONE);
                break;
            // Unknown invoice states leave both views as they were reset.
            default:
                break;
        }
    }

    /**
     * Shared by states 0 and 150: red "待付款" status with a filled "去支付" button in white text.
     */
    private void showUnpaidStatus(OrderGroupListItemViewHolder holder, UserOrderBean bean) {
        holder.statusView.setTextColor(mContext.getResources().getColor(R.color.order_default_red));
        holder.statusView.setText("待付款");
        holder.payView.setText("去支付");
        holder.payView.setBackgroundResource(R.drawable.order_list_bg_pay);
        holder.payView.setTextColor(0xFFFFFFFF);
    }

    /**
     * The deadline is createDate plus 259200000 ms (three days), turned into whole seconds; a
     * negative result reports the order as expired and leaves the text unchanged, otherwise
     * onOrderCountdown fires and the text is set.
     */
    private void showRemainTime(TextView remainTimeView, UserOrderBean bean) {
        remainTimeView.setVisibility(View.VISIBLE);
        //订单创建后三天内有效，计算剩余秒数，小于0，直接关闭订单
        long remainTime = (bean.createDate + 259200000L - System.currentTimeMillis()) / 1000L;
        if (remainTime < 0) {
            if (listener != null) {
                listener.onOrderExpired(bean.id);
            }
        } else {
            // Fires on every call, including each payload refresh, so the listener gets one
            // callback per tick.
            if (listener != null) {
                listener.onOrderCountdown(bean.id);
            }

            int remainDay;
            int remainHour;
            int reMainMinuite;
            int remainSecond;

            // The comparisons are strict, so exactly 86400 seconds falls to the hour branch.
            // Example: 90061 seconds gives 1 day, leaves 3661, which gives 1 hour, shown as
            // "剩余1天1小时".
            if (remainTime > SECONDS_PER_DAY) {
                remainDay = getRemainDays(remainTime);
                remainTime -= remainDay * SECONDS_PER_DAY;
                remainHour = getRemainHours(remainTime);
                remainTimeView.setText(Html.fromHtml("剩余<font color=\"#e06165\">"
                        + remainDay
                        + "</font>天<font color=\"#e06165\">"
                        + remainHour
                        + "</font>小时"));
            } else if (remainTime > SECONDS_PER_HOUR) {
                // Between one hour and one day: hours and minutes, e.g. 3725 seconds gives 1 hour
                // and, after subtracting 3600, 2 minutes.
                remainHour = getRemainHours(remainTime);
                remainTime -= remainHour * SECONDS_PER_HOUR;
                reMainMinuite = getRemainMinute(remainTime);
                remainTimeView.setText(Html.fromHtml("剩余<font color=\"#e06165\">"
                        + remainHour
                        + "</font>小时<font color=\"#e06165\">"
                        + reMainMinuite
                        + "</font>分"));
            } else if (remainTime > SECONDS_PER_MINUTE) {
                // Between one minute and one hour: minutes and seconds straight from the total,
                // e.g. 125 seconds gives 2 minutes 5 seconds.
                reMainMinuite = getRemainMinute(remainTime);
                remainSecond = getRemainSecond(remainTime);
                remainTimeView.setText(Html.fromHtml("剩余<font color=\"#e06165\">"
                        + reMainMinuite
                        + "</font>分<font color=\"#e06165\">"
                        + remainSecond
                        + "</font>秒"));
            } else {
                // Sixty seconds or less shows seconds only; exactly 60 gives 0, since 60 % 60 is
                // 0.
                remainSecond = getRemainSecond(remainTime);
                remainTimeView.setText(Html.fromHtml("剩余<font color=\"#e06165\">"
                        + remainSecond
                        + "</font>秒"));
            }
        }
    }

    /**
     * Formats to two decimals and passes the text through stripDotZeros before it is shown in
     * PriceView.
     */
    private String formatPrice(double price) {
        String formatPrice = priceFormat.format(price);
        return StringUtils.stripDotZeros(formatPrice);
    }

    /**
     * These are ints, so multiplying them by int counts in showRemainTime stays int arithmetic.
     */
    private static final int SECONDS_PER_DAY = 24 * 60 * 60;
    private static final int SECONDS_PER_HOUR = 60 * 60;
    private static final int SECONDS_PER_MINUTE = 60;

    private void showAliasTags(OrderGroupListItemViewHolder holder, List<UserOrderBean.BuyOrderDetailList> myCourseAlias) {
        // A null detail list counts as empty. The flow layout is then cleared, so a
        // recycled row does not keep the tags it had before.
        int size = (myCourseAlias == null ? 0 : myCourseAlias.size());

        if (size > 0) {
            List<String> aliasTagList = new ArrayList<>();
            int tagSize = 0;
            // Takes at most three non-empty aliases; empty ones are skipped without counting, e.g.
            // "A", "", "B", "C", "D" gives A, B, C.
            for (int i = 0; i < size && tagSize < 3; i++) {

                String aliasName = myCourseAlias.get(i).alias;
                if (TextUtils.isEmpty(aliasName)) {
                    continue;
                }
                aliasTagList.add(aliasName);
                tagSize++;
            }
            //初始化相关管理器
            TagAdapter tagAdapter = new TagAdapter<String>(aliasTagList) {
                @Override
                public View getView(FlowLayout parent, int position, String context) {
                    // Inflated with no parent, so each tag view is returned for the flow layout to
                    // add itself.
                    TextView tv = (TextView) LayoutInflater.from(mContext)
                            .inflate(R.layout.order_tag_goods_alias, null);
                    if (!TextUtils.isEmpty(context)) {
                        tv.setText(context);
                    }
                    return tv;
                }

                @Override
                public boolean isSelectable(int position) {
                    // Tags are display only and never selectable.
                    return false;
                }
            };
            //标签
            holder.flowLayout.setAdapter(tagAdapter);
        } else {
            holder.flowLayout.removeAllViews();
        }
    }

    /**
     * Whole days by integer division, e.g. 90061 gives 1.
     */
    private static int getRemainDays(long seconds) {
        return (int) (seconds / SECONDS_PER_DAY);
    }

    /**
     * Hours left after whole days are removed, e.g. 90061 % 86400 = 3661, and 3661 / 3600 gives 1.
     */
    private static int getRemainHours(long seconds) {
        long remainSec = seconds % SECONDS_PER_DAY;
        return (int) (remainSec / SECONDS_PER_HOUR);
    }

    /**
     * Minutes left after whole days and hours, e.g. 3725 % 3600 = 125, and 125 / 60 gives 2.
     */
    private static int getRemainMinute(long seconds) {
        long remainSec = seconds % SECONDS_PER_DAY;
        remainSec = remainSec % SECONDS_PER_HOUR;
        return (int) (remainSec / SECONDS_PER_MINUTE);
    }

    /**
     * Seconds left after whole minutes, e.g. 125 % 60 gives 5.
     */
    private static int getRemainSecond(long seconds) {
        long remainSec = seconds % SECONDS_PER_DAY;
        remainSec = remainSec % SECONDS_PER_HOUR;
        return (int) (remainSec % SECONDS_PER_MINUTE);
    }


    /**
     * Callbacks from the adapter: the click methods receive the bound bean, and the countdown
     * methods receive only the order id from showRemainTime.
     */
    public interface OnOrderGroupItemListener {
        void onReceiptClick(UserOrderBean bean);

        void onPayClick(UserOrderBean bean);

        void onItemClick(UserOrderBean bean);

        void onOrderCountdown(long orderId);

        void onOrderExpired(long orderId);

        void onAddAddressClick(UserOrderBean orderBean);
    }
}

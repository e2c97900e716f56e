/*
 * Goods summary block for an order, showing the name, alias tags, an optional price, the quantity,
 * a gift list and a delivery-time line. initViews hides each optional part up front, and each
 * setter shows its part only when given usable data. setInfoModel fills them all from one
 * OrderGoodsInfoModel. The tag and gift setters only ever show views, so calling them later with
 * empty data leaves the earlier content visible.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.model.OrderGoodsInfoModel;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayout;
import com.lorlanex.android.platform.widgets.flowlayout.TagAdapter;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;

import java.util.List;

public class OrderGoodsInfoLayout extends FrameLayout {
    TextView goodsNameView;
    TextView giftView;
    TextView giftListView;
    TagFlowLayout tagLayout;
    TextView priceView;// 价格（可能会没有
    TextView deliverTimeView;// 配送时间描述
    TextView countView;// 商品数量
    View deliverTimeGroup;

    public OrderGoodsInfoLayout(@NonNull Context context) {
        this(context, null);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.order_widget_order_goods_info_layout, this);

        goodsNameView = findViewById(R.id.tv_goods_name);
        giftView = findViewById(R.id.tv_gift);
        // Optional parts start GONE, so a partly filled model shows only what it sets.
        giftView.setVisibility(GONE);
        giftListView = findViewById(R.id.tv_gift_list);
        giftListView.setVisibility(GONE);
        tagLayout = findViewById(R.id.flow_layout);
        tagLayout.setVisibility(GONE);
        // The selection limit is set to 0, and the adapter's isSelectable also returns false for
        // every tag.
        tagLayout.setMaxSelectCount(0);
        priceView = findViewById(R.id.tv_goods_price);
        priceView.setVisibility(GONE);
        deliverTimeGroup = findViewById(R.id.group_deliver_time);
        deliverTimeView = findViewById(R.id.tv_delivery_time);
        deliverTimeGroup.setVisibility(View.GONE);
        countView = findViewById(R.id.tv_goods_count);
        countView.setVisibility(GONE);
    }

    public void setDeliverTimeTips(String tips) {
        // Null or empty tips hide the whole group, not just the text.
        if (!TextUtils.isEmpty(tips)) {
            deliverTimeGroup.setVisibility(View.VISIBLE);
            deliverTimeView.setText(tips);
        } else {
            deliverTimeGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 礼品列表
     */
    public void setGiftList(List<String> giftList) {
        // A null or empty list leaves both gift views as they were.
        if (giftList != null && !giftList.isEmpty()) {
            giftView.setVisibility(VISIBLE);
            giftListView.setVisibility(VISIBLE);
            // all marks the first item, so newlines go only between names: [A, B, C] becomes
            // A\nB\nC.
            boolean all = true;
            StringBuilder sb = new StringBuilder();
            for (String giftName : giftList) {
                if (all) {
                    all = false;
                } else {
                    sb.append("\n");
                }
                sb.append(giftName);
            }
            giftListView.setText(sb.toString());
        }
    }

    public void hideDeliverTime() {
        deliverTimeGroup.setVisibility(GONE);
    }

    public void setGoodsName(String name) {
        goodsNameView.setText(name);
    }

    /**
     * 设置价格（价格不大于0时不显示）
     */
    public void setGoodsPrice(double price) {
        // A zero or negative price hides the view and clears its text.
        if (price > 0) {
            priceView.setVisibility(VISIBLE);
            priceView.setText(StringUtils.formatPrice(price));
        } else {
            priceView.setVisibility(GONE);
            priceView.setText("");
        }
    }

    public void setInfoModel(@NonNull OrderGoodsInfoModel infoModel) {
        setGoodsName(infoModel.getGoodsName());
        setTags(infoModel.getGoodsNames());

        // Quantity shows only when the status is 2; e.g. a quantity of 3 displays 数量 x 3.
        if (infoModel.getStatus() == 2) {
            countView.setVisibility(VISIBLE);
            countView.setText("数量 x " + infoModel.getQuantity());
        } else {
            countView.setVisibility(GONE);
        }


        setGoodsPrice(infoModel.getPrice());
        setGiftList(infoModel.getFeatures());
    }

    public void setTags(List<String> aliasDes) {
        // Each call sets a fresh adapter; a null or empty list keeps the previous tags.
        if (aliasDes != null && !aliasDes.isEmpty()) {
            tagLayout.setVisibility(VISIBLE);

            tagLayout.setAdapter(new TagAdapter<String>(aliasDes) {
                @Override
                public View getView(FlowLayout parent, int position, String des) {
                    // Inflated without a parent, so the layout_ attributes on the tag layout's
                    // root are not applied here.
                    TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.order_tag_goods_alias, null);
                    view.setText(des);
                    return view;
                }

                @Override
                public boolean isSelectable(int position) {
                    return false;
                }
            });
        }
    }


    public OrderGoodsInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderGoodsInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Needs API 21, where the four-argument FrameLayout constructor became available.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public OrderGoodsInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }
}

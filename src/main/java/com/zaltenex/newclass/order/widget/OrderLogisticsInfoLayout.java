/*
 * Logistics card for an order that shows either a multi-delivery entry or the details of a single
 * delivery. bindDeliveries stores the order id and lets updateMultiState choose which of the two
 * ConstraintLayouts is visible. It fills the single view from the first delivery only when the
 * single form is chosen. onClick opens the delivery list for the stored order id from the multi
 * form, or the detail screen for the stored delivery from the single form. Every click path is
 * recorded through SensorsDataAutoTrackHelper.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrono.data.server.entity.BuyOrderDeliveryNo100;
import com.velrono.data.server.entity.UserBuyDelivery;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.delivery.DeliveryDetailActivity;
import com.zaltenex.newclass.order.delivery.DeliveryListActivity;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class OrderLogisticsInfoLayout extends RelativeLayout {
    ConstraintLayout multiLayout;
    ImageView multiIconView;
    TextView multiNameView;
    ConstraintLayout singleLayout;
    ImageView iconView;
    TextView checkAllView;
    TextView logisticsNameView;
    TextView deliveryStatusView;
    View verticalLine;
    TextView companyView;
    View horizontalLine;
    TextView detailInfoView;


    /**
     * Set only by bindDeliveries in the single form; onClick reads it and skips opening details
     * while it is null.
     */
    private UserBuyDelivery delivery;

    public OrderLogisticsInfoLayout(@NonNull Context context) {
        this(context, null);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.order_widget_order_logistics_info_layout, this);
        iconView = findViewById(R.id.iv_logistics_icon);
        checkAllView = findViewById(R.id.tv_check_all);
        logisticsNameView = findViewById(R.id.tv_logistics_name);
        deliveryStatusView = findViewById(R.id.tv_delivery_status);
        verticalLine = findViewById(R.id.line_vertical);
        companyView = findViewById(R.id.tv_delivery_company);
        horizontalLine = findViewById(R.id.line_horizontal);
        detailInfoView = findViewById(R.id.tv_delivery_detail_info);
        multiIconView = findViewById(R.id.iv_multi_logistics_icon);
        multiNameView = findViewById(R.id.tv_multi_logistics_name);
        multiLayout = findViewById(R.id.cl_multi);
        // Both containers share one handler, which dispatches on the view id.
        multiLayout.setOnClickListener(this::onClick);
        singleLayout = findViewById(R.id.cl_single);
        singleLayout.setOnClickListener(this::onClick);
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cl_multi) {
            // Uses the orderId from the last bindDeliveries call.
            DeliveryListActivity.startForOrder(getContext(), orderId);
        } else if (id == R.id.cl_single) {
            if (delivery != null) {
                // 0：教材未出版，100：等待配货，均无物流信息
                if (delivery.getStatus() == 0 ||
                        delivery.getStatus() == 100) {
                    ToastUtil.showDefaultMessage(getContext(), "暂无物流信息");
                    // Tracking is called before the early return so that this path is still
                    // recorded once.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                DeliveryDetailActivity.start(getContext(), delivery);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Stays 0 until bindDeliveries receives a non-null list.
     */
    private long orderId;

    public OrderLogisticsInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderLogisticsInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void bindDeliveries(long orderId, List<UserBuyDelivery> deliveries) {
        // A null list changes nothing: neither orderId nor which form is visible.
        if (deliveries == null) {
            return;
        }
        this.orderId = orderId;

        // Also switches which container is visible, as a side effect.
        boolean isMulti = updateMultiState(deliveries);

        // 只展示单物流信息情况下
        if (!isMulti && !deliveries.isEmpty()) {
            // Reached only when the list holds exactly one delivery whose isOnlyOneGoods is true,
            // so index 0 exists. An empty list skips this block.
            UserBuyDelivery delivery = deliveries.get(0);
            this.delivery = delivery;
            logisticsNameView.setText(delivery.getDealobjName());
            deliveryStatusView.setText(delivery.getStatusDescription());
            // Set before the status check; statuses 100 and 0 overwrite this text and status 300
            // hides it.
            companyView.setText(delivery.getDeliveryTypeName() + ": " + delivery.getDeliveryNo());
            // Status 300 hides the divider and company line but keeps their space, and removes the
            // detail line.
            if (delivery.getStatus() == 300) {
                verticalLine.setVisibility(View.INVISIBLE);
                companyView.setVisibility(View.INVISIBLE);
                detailInfoView.setVisibility(View.GONE);
            } else {
                // Statuses 100 and 0 replace the company line with a fixed label and remove the
                // detail line; any status not handled here leaves the detail view as it was.
                if (delivery.getStatus() == 100) {
                    companyView.setText("等待配货");
                    detailInfoView.setVisibility(View.GONE);
                } else if (delivery.getStatus() == 0) {
                    companyView.setText("教材未出版");
                    detailInfoView.setVisibility(View.GONE);
                } else if (delivery.getStatus() == 200) {
                    // For status 200, the text of the entry from getLastBuyOrderDeliveryNo100 is
                    // shown when present; otherwise the detail line is removed.
                    BuyOrderDeliveryNo100 delivery100 = delivery.getLastBuyOrderDeliveryNo100();
                    if (delivery100 != null && !TextUtils.isEmpty(delivery100.getContext())) {
                        detailInfoView.setText(delivery100.getContext());
                    } else {
                        detailInfoView.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    /**
     * Two or more deliveries, or one delivery whose isOnlyOneGoods is false, choose the multi
     * form; an empty list or a single null entry chooses the single form. E.g. size 3 gives multi,
     * and size 1 with isOnlyOneGoods true gives single.
     */
    public boolean updateMultiState(List<UserBuyDelivery> deliveries) {
        boolean isMulti = false;
        // A null list returns false without changing any visibility.
        if (deliveries != null) {
            if (deliveries.size() > 1) {
                isMulti = true;
            } else if (deliveries.size() == 1) {
                UserBuyDelivery delivery = deliveries.get(0);
                if (delivery != null && !delivery.isOnlyOneGoods()) {
                    isMulti = true;
                }
            }
            if (isMulti) {
                multiLayout.setVisibility(View.VISIBLE);
                singleLayout.setVisibility(View.GONE);
            } else {
                multiLayout.setVisibility(View.GONE);
                singleLayout.setVisibility(View.VISIBLE);
            }
        }
        return isMulti;
    }
}

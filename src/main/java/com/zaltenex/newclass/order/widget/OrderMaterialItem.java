/*
 * One row for a delivered material, showing a gift flag, the material name, a status text colored
 * by status, and a line that either notes an unpublished textbook or offers a link that opens the
 * tracking page through AppRouter. setMaterial fills the row after construction, since init only
 * inflates the layout and looks up the views.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.velrono.data.server.entity.OrderDetail;
import com.zaltenex.newclass.order.R;
import com.lorlanex.android.service.AppRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OrderMaterialItem extends ConstraintLayout {
    TextView giftFlagView;
    TextView materialNameView;
    TextView publishStatusView;
    TextView deliveryStatusView;

    public OrderMaterialItem(Context context) {
        this(context, null);
    }

    public OrderMaterialItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderMaterialItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.order_widget_order_material_item, this);
        giftFlagView = findViewById(R.id.tv_flag_gift);
        materialNameView = findViewById(R.id.tv_material_name);
        publishStatusView = findViewById(R.id.tv_publish_status);
        deliveryStatusView = findViewById(R.id.tv_delivery_status);
    }

    public void setMaterial(OrderDetail.DeliveryListBean bean) {
        // The gift flag is GONE for non-gifts, so it takes no space.
        giftFlagView.setVisibility(bean.isGift ? VISIBLE : GONE);
        materialNameView.setText(bean.name);
        // The text comes from getStatus(); the int field status drives the color and the branch
        // below.
        deliveryStatusView.setText(bean.getStatus());

        // Only status 200 is gray; every other status uses the order red color.
        if (bean.status == 200) {
            deliveryStatusView.setTextColor(0xFF999999);
        } else {
            deliveryStatusView.setTextColor(ContextCompat.getColor(getContext(), R.color.order_default_red));
        }

        // Status 0 sets the text without changing the line's visibility or its click listener.
        if (bean.status == 0) {
            publishStatusView.setText("由于教材未出版");
        } else if (!TextUtils.isEmpty(bean.deliveryNo)) {
            publishStatusView.setVisibility(VISIBLE);
            publishStatusView.setText("查看物流");
            publishStatusView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Opens the tracking page for bean.deliveryNo through AppRouter, then records
                    // the click.
                    AppRouter.openBrowse(v.getContext(), "http://m.kuaidi100.com/result.jsp?nu=" + bean.deliveryNo);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // Without a delivery number, a non-zero status hides the line.
            publishStatusView.setVisibility(GONE);
        }
    }
}

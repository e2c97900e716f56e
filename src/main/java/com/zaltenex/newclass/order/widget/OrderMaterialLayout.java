/*
 * Vertical LinearLayout that stacks one OrderMaterialItem for each delivery bean it is given.
 * addMaterial only appends, so adding the same bean twice adds a second row.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.velrono.data.server.entity.OrderDetail;

public class OrderMaterialLayout extends LinearLayout {
    public OrderMaterialLayout(Context context) {
        this(context, null);
    }

    public OrderMaterialLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderMaterialLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * Needs API 21, where the four-argument LinearLayout constructor became available.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public OrderMaterialLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout(context);
    }

    private void initLayout(Context context) {
        // Set in every constructor path so that rows stack from top to bottom.
        setOrientation(VERTICAL);
    }

    public void addMaterial(OrderDetail.DeliveryListBean bean){
        // Builds the row from this layout's own context.
        OrderMaterialItem materialItem = new OrderMaterialItem(getContext());
        materialItem.setMaterial(bean);
        // Each row fills the width and takes its height from its content.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(materialItem,params);
    }
}

/*
 * Inflates a fixed layout into this FrameLayout on construction and adds no behaviour of its own.
 */
package com.zaltenex.newclass.order.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zaltenex.newclass.order.R;

public class OrderPintuanInfoLayout extends FrameLayout {
    public OrderPintuanInfoLayout(Context context) {
        this(context, null);
    }

    public OrderPintuanInfoLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain into this one, so together with the
     * four-argument one every path inflates the layout exactly once.
     */
    public OrderPintuanInfoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    @TargetApi(21)
    public OrderPintuanInfoLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout();
    }

    private void inflateLayout() {
        // attachToRoot true adds the inflated views as children of this FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.order_widget_order_pintuan_info_layout, this, true);
    }
}

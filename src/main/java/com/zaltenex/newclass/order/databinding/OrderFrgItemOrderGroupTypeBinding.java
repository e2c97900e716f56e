/*
 * Binds the order_frg_item_order_group_type layout, whose RelativeLayout root holds a
 * LoadingDataStatusView and an HqwxRefreshLayout. Inflation always goes through bind, which
 * requires both children before the binding is built.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

public final class OrderFrgItemOrderGroupTypeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LoadingDataStatusView orderGroupLoadingStatusView;

    @NonNull
    public final HqwxRefreshLayout refreshLayout;

    private OrderFrgItemOrderGroupTypeBinding(@NonNull RelativeLayout rootView,
        @NonNull LoadingDataStatusView orderGroupLoadingStatusView,
        @NonNull HqwxRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.orderGroupLoadingStatusView = orderGroupLoadingStatusView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root passed to the constructor, which is the view the inflater produced or
        // the view the caller gave to bind.
        return rootView;
    }

    @NonNull
    public static OrderFrgItemOrderGroupTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderFrgItemOrderGroupTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so bind gets the layout root.
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.order_frg_item_order_group_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderFrgItemOrderGroupTypeBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // Two lookups in order; if order_group_loading_status_view is found but refresh_layout is
        // not, the throw reports "refreshLayout".
        missingId: {
            id = R.id.order_group_loading_status_view;
            name = "orderGroupLoadingStatusView";
            // findViewById casts to the declared type, so a view of another class under this ID
            // fails with ClassCastException, not the missing-view exception.
            LoadingDataStatusView orderGroupLoadingStatusView = rootView.findViewById(id);
            if (orderGroupLoadingStatusView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            name = "refreshLayout";
            HqwxRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new OrderFrgItemOrderGroupTypeBinding((RelativeLayout) rootView,
                orderGroupLoadingStatusView, refreshLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

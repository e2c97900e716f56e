/*
 * Wraps the inflated no-data item layout, whose root is a RelativeLayout holding a
 * LoadingDataStatusView, and gives callers typed access to both. The inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind looks the child up by id and
 * either constructs the binding or throws, so every instance returned holds non-null views.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

public final class MallLayoutItemNoDataViewDefaultBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LoadingDataStatusView dataStatusLayout;

    private MallLayoutItemNoDataViewDefaultBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LoadingDataStatusView dataStatusLayout) {
        this.rootView = rootView;
        this.dataStatusLayout = dataStatusLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MallLayoutItemNoDataViewDefaultBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means no layout params are derived from a container, and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallLayoutItemNoDataViewDefaultBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the inflater can still derive
        // layout params from that parent while returning the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.mall_layout_item_no_data_view_default, parent, false);
        // Setting attachToParent to true requires a non-null parent, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallLayoutItemNoDataViewDefaultBinding bind(@NonNull View rootView) {
        String missingId;
        // In this labeled block, a failed lookup records the missing name and breaks out, which
        // skips the return and falls through to the throw below.
        missingId: {
            LoadingDataStatusView dataStatusLayout = rootView.findViewById(R.id.data_status_layout);
            if (dataStatusLayout == null) {
                missingId = "dataStatusLayout";
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new MallLayoutItemNoDataViewDefaultBinding((RelativeLayout) rootView, dataStatusLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

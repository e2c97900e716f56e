/*
 * Binds a layout that consists of a single TextView, so the root is the only view exposed and no
 * child lookups are done. inflate builds the view, optionally adds it to a parent, and passes it
 * to bind, which casts it.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallTagGoodDetailSelectGoodsBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private MallTagGoodDetailSelectGoodsBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MallTagGoodDetailSelectGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, returning the TextView detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallTagGoodDetailSelectGoodsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.mall_tag_good_detail_select_goods, parent, false);
        // Setting attachToParent to true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallTagGoodDetailSelectGoodsBinding bind(@NonNull View rootView) {
        // This fires only if a caller passes null despite the @NonNull annotation; the message is
        // just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id is checked, so any TextView is accepted here; a non-TextView root throws
        // ClassCastException.
        return new MallTagGoodDetailSelectGoodsBinding((TextView) rootView);
    }
}

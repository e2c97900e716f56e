/*
 * Binds a layout whose root is a lone TextView, exposed only through getRoot. Both inflate
 * overloads inflate the resource and hand the result to bind, which checks for null and casts;
 * there are no child views to resolve.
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

public final class MallTagScheduleGoodsAliasBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private MallTagScheduleGoodsAliasBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MallTagScheduleGoodsAliasBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so no parent-derived layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallTagScheduleGoodsAliasBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only informs layout params here; it is attached separately so the return
        // value stays the TextView.
        View root = inflater.inflate(R.layout.mall_tag_schedule_goods_alias, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallTagScheduleGoodsAliasBinding bind(@NonNull View rootView) {
        // This guards against a null argument despite the annotation, throwing with the parameter
        // name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must itself be a TextView, or the cast throws.
        return new MallTagScheduleGoodsAliasBinding((TextView) rootView);
    }
}

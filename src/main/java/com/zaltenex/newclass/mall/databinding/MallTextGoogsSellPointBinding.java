/*
 * Binds a single-TextView layout with no children, so getRoot is the only access point. inflate
 * creates the view and may add it to a parent; bind checks for null and casts the root to
 * TextView.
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

public final class MallTextGoogsSellPointBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private MallTextGoogsSellPointBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MallTextGoogsSellPointBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned TextView is detached; the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallTextGoogsSellPointBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.mall_text_googs_sell_point, parent, false);
        // Setting attachToParent to true requires a non-null parent, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallTextGoogsSellPointBinding bind(@NonNull View rootView) {
        // Rejects a null root explicitly instead of letting the cast pass a null value through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done; the view passed in must be a TextView or the cast fails.
        return new MallTextGoogsSellPointBinding((TextView) rootView);
    }
}

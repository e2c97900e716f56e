/*
 * Binds a LinearLayout row containing one TextView. The inflate overloads inflate the row layout
 * and pass the root to bind. bind finds the text view by id and wraps it, or throws when it is
 * absent.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class StaticOrderPersonCountLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from id already_order_count_view; the field drops the trailing View from that name.
     */
    @NonNull
    public final TextView alreadyOrderCount;

    private StaticOrderPersonCountLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView alreadyOrderCount) {
        this.rootView = rootView;
        this.alreadyOrderCount = alreadyOrderCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StaticOrderPersonCountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaticOrderPersonCountLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used here only for layout params; attaching happens below, so bind
        // receives the row root.
        View root = inflater.inflate(R.layout.static_order_person_count_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StaticOrderPersonCountLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            TextView alreadyOrderCount = rootView.findViewById(R.id.already_order_count_view);
            if (alreadyOrderCount == null) {
                // The error names alreadyOrderCountView, after the id, rather than the field
                // alreadyOrderCount.
                missingId = "alreadyOrderCountView";
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new StaticOrderPersonCountLayoutBinding((LinearLayout) rootView,
                    alreadyOrderCount);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the inflated activity_test_brush_rank layout, whose root must be a ConstraintLayout, and
 * exposes no child views. Both inflate overloads lead into bind, which only checks for null and
 * casts.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ActivityTestBrushRankBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private ActivityTestBrushRankBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityTestBrushRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestBrushRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater use parent to build layout
        // params, and attaching is done separately below. If the flag is true and parent is null,
        // addView throws.
        View root = inflater.inflate(R.layout.activity_test_brush_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestBrushRankBinding bind(@NonNull View rootView) {
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }
        // A root of any other view class throws ClassCastException here.
        return new ActivityTestBrushRankBinding((ConstraintLayout) rootView);
    }
}

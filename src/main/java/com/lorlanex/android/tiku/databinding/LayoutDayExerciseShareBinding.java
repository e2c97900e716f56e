/*
 * Wraps the inflated share layout, whose root is a ConstraintLayout, and exposes a LoopViewPager
 * and the CirclePageIndicatorV2 shown with it. inflate loads the layout, optionally adds it to a
 * parent, and delegates to bind. bind resolves both views by id and fails fast on the first one
 * missing. The binding only holds references and does not connect the indicator to the pager.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.viewpager.LoopViewPager;
import com.lorlanex.android.platform.widgets.viewpager.indicator.CirclePageIndicatorV2;
import com.lorlanex.android.tiku.R;

public final class LayoutDayExerciseShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CirclePageIndicatorV2 indicator;

    @NonNull
    public final LoopViewPager viewPager;

    private LayoutDayExerciseShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull CirclePageIndicatorV2 indicator, @NonNull LoopViewPager viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDayExerciseShareBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDayExerciseShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the returned view is the root passed to bind. The parent
        // only shapes the layout params, and attaching is a separate step.
        View root = inflater.inflate(R.layout.layout_day_exercise_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDayExerciseShareBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the name of the first missing view.
        String missingId;
        missingId: {
            CirclePageIndicatorV2 indicator;
            // The indicator is checked first, so a layout missing both views reports indicator.
            indicator = (CirclePageIndicatorV2) rootView.findViewById(R.id.indicator);
            if (indicator == null) {
                missingId = "indicator";
                break missingId;
            }

            LoopViewPager viewPager;
            // The id is viewPager, not a snake_case name, so the message string matches it
            // exactly.
            viewPager = (LoopViewPager) rootView.findViewById(R.id.viewPager);
            if (viewPager == null) {
                missingId = "viewPager";
                break missingId;
            }

            return new LayoutDayExerciseShareBinding((ConstraintLayout) rootView, indicator,
                    viewPager);
        }
        // For example, a root whose indicator exists but whose viewPager id is absent throws with
        // a message ending in viewPager.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a category-selection layout: a ConstraintLayout root holding a ScrollView, a
 * TagFlowLayout, a close ImageView and a plain divider View. The inflate overloads inflate the
 * layout and pass the root to bind. bind resolves the four children by id in order and throws on
 * the first one missing, so a returned binding holds all four views.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;

public final class MallSelectCategoryLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from id course_pop_window_scroll_view; the field name differs from the id.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TagFlowLayout flowLayout;

    @NonNull
    public final ImageView closeView;

    /**
     * Declared as plain View, so any view type carrying this id satisfies the lookup.
     */
    @NonNull
    public final View divideView;

    private MallSelectCategoryLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ScrollView scrollView,
            @NonNull TagFlowLayout flowLayout,
            @NonNull ImageView closeView,
            @NonNull View divideView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.flowLayout = flowLayout;
        this.closeView = closeView;
        this.divideView = divideView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MallSelectCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; the caller is responsible for placing it in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallSelectCategoryLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent without attaching applies its layout params while still returning the
        // layout root.
        View root = inflater.inflate(R.layout.mall_select_category_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallSelectCategoryLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            // The first check; a miss here is reported even if later children are also absent.
            ScrollView scrollView = rootView.findViewById(R.id.course_pop_window_scroll_view);
            if (scrollView == null) {
                // Error names follow the resource ids, so this says coursePopWindowScrollView
                // rather than scrollView.
                missingId = "coursePopWindowScrollView";
                break missingId;
            }

            TagFlowLayout flowLayout = rootView.findViewById(R.id.flow_layout);
            if (flowLayout == null) {
                missingId = "flowLayout";
                break missingId;
            }

            ImageView closeView = rootView.findViewById(R.id.select_second_category_close_view);
            if (closeView == null) {
                missingId = "selectSecondCategoryCloseView";
                break missingId;
            }

            // No cast to a narrower type is needed here, because the field type is View.
            View divideView = rootView.findViewById(R.id.select_second_category_divide_view);
            if (divideView == null) {
                missingId = "selectSecondCategoryDivideView";
                break missingId;
            }

            // The cast requires a ConstraintLayout root, and the arguments must stay in
            // constructor order.
            return new MallSelectCategoryLayoutBinding((ConstraintLayout) rootView, scrollView,
                    flowLayout, closeView, divideView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the item_select_exam_union layout in a holder with direct references to its tag flow
 * layout, two images and two text views under a ConstraintLayout root. Both inflate overloads
 * inflate the layout and pass the result to bind. bind looks up each child once and either builds
 * the holder or throws when one is missing.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.lorlanex.android.tiku.R;

public final class ItemSelectExamUnionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TagFlowLayout flowLayout;

    @NonNull
    public final ImageView ivCollapse;

    @NonNull
    public final ImageView shadow;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    private ItemSelectExamUnionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TagFlowLayout flowLayout, @NonNull ImageView ivCollapse,
            @NonNull ImageView shadow, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
        this.ivCollapse = ivCollapse;
        this.shadow = shadow;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectExamUnionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectExamUnionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from it
        // without adding the view. addView then runs only on request, so a non-null parent is
        // required when attachToParent is true.
        View root = inflater.inflate(R.layout.item_select_exam_union, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectExamUnionBinding bind(@NonNull View rootView) {
        String id;
        // id is set before each lookup, so a break reaches the throw carrying the name of the
        // first view not found. For example, if flow_layout is found but iv_collapse is not, the
        // message ends in ivCollapse and the later lookups do not run.
        missingId: {
            id = "flowLayout";
            TagFlowLayout flowLayout = rootView.findViewById(R.id.flow_layout);
            if (flowLayout == null) {
                break missingId;
            }

            id = "ivCollapse";
            ImageView ivCollapse = rootView.findViewById(R.id.iv_collapse);
            if (ivCollapse == null) {
                break missingId;
            }

            id = "shadow";
            ImageView shadow = rootView.findViewById(R.id.shadow);
            if (shadow == null) {
                break missingId;
            }

            id = "tvSubtitle";
            TextView subtitle = rootView.findViewById(R.id.tv_subtitle);
            if (subtitle == null) {
                break missingId;
            }

            id = "tvTitle";
            TextView title = rootView.findViewById(R.id.tv_title);
            if (title == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
            return new ItemSelectExamUnionBinding((ConstraintLayout) rootView, flowLayout,
                    ivCollapse, shadow, subtitle, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}

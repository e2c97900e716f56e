/*
 * Gives typed access to the activity_my_report layout: a LinearLayout root with a FrameLayout
 * container and a TitleBar. Inflating goes through the three-argument inflate, which creates the
 * layout detached, attaches it only if asked, and then binds it. bind checks both IDs and throws a
 * NullPointerException naming the first missing field, for example "Missing required view with ID:
 * container".
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.R;

public final class ActivityMyReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The FrameLayout found under R.id.container; bind requires it to be present.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TitleBar titleBar;

    private ActivityMyReportBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull FrameLayout container,
            @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityMyReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyReportBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself, so the returned root is this layout's root
        // and not the parent; adding it to the parent is done next and fails on a null parent.
        android.view.View root = inflater.inflate(R.layout.activity_my_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMyReportBinding bind(@NonNull View view) {
        FrameLayout container;
        TitleBar titleBar;
        String missingId;
        container = view.findViewById(R.id.container);
        if (container == null) {
            missingId = "container";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        titleBar = view.findViewById(R.id.title_bar);
        if (titleBar == null) {
            missingId = "titleBar";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casting the root to LinearLayout is the final step, so a wrong root type fails with
        // ClassCastException only after both IDs are found.
        return new ActivityMyReportBinding((LinearLayout) view, container, titleBar);
    }
}

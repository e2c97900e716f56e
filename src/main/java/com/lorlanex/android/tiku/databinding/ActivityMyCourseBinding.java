/*
 * Gives typed access to the activity_my_course layout: a LinearLayout root holding a FrameLayout
 * container and a TitleBar. Both inflate overloads create the layout detached, optionally add it
 * to a parent, and then call bind, which checks both IDs before the private constructor runs; a
 * missing view throws a NullPointerException naming the field, such as "Missing required view with
 * ID: titleBar".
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

public final class ActivityMyCourseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The FrameLayout found under R.id.container; bind requires it to exist, and callers fill it
     * with content.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TitleBar titleBar;

    private ActivityMyCourseBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull FrameLayout container,
            @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyCourseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the layout's own root comes back and is added to the
        // parent by hand when asked; a true flag with a null parent throws from parent.addView.
        android.view.View root = inflater.inflate(R.layout.activity_my_course, parent, false);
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
    public static ActivityMyCourseBinding bind(@NonNull View view) {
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
        // The root cast comes after both lookups, so a root that is not a LinearLayout fails with
        // ClassCastException only once both IDs are found.
        return new ActivityMyCourseBinding((LinearLayout) view, container, titleBar);
    }
}

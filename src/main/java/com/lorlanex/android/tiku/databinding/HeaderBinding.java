/*
 * Gives typed access to the header layout's two divider views, its container and its chapter
 * TextView. inflate creates the layout and hands its root to bind, which looks up all four views
 * in turn. It returns a binding when every one is present and otherwise throws a
 * NullPointerException naming the first absent one.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final LinearLayout llytHeaderContainer;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView tvChapter;

    private HeaderBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
            @NonNull LinearLayout llytHeaderContainer, @NonNull View topDivider,
            @NonNull TextView tvChapter) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.llytHeaderContainer = llytHeaderContainer;
        this.topDivider = topDivider;
        this.tvChapter = tvChapter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root, leaving the caller to attach it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false for attach so the returned view is this layout's root, which bind needs,
        // and attaches it by hand afterwards.
        View root = inflater.inflate(R.layout.header, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // Holds the name of the first required view that is not found
        String missingId;
        // Each lookup records its name first, so a break carries that name out of the block to the
        // throw.
        missingId: {
            missingId = "bottomDivider";
            View bottomDivider = rootView.findViewById(R.id.bottom_divider);
            if (bottomDivider == null) {
                break missingId;
            }

            missingId = "llytHeaderContainer";
            LinearLayout llytHeaderContainer = rootView.findViewById(R.id.llyt_header_container);
            if (llytHeaderContainer == null) {
                break missingId;
            }

            missingId = "topDivider";
            View topDivider = rootView.findViewById(R.id.top_divider);
            if (topDivider == null) {
                break missingId;
            }

            missingId = "tvChapter";
            TextView tvChapter = rootView.findViewById(R.id.tv_chapter);
            if (tvChapter == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new HeaderBinding((LinearLayout) rootView, bottomDivider, llytHeaderContainer,
                    topDivider, tvChapter);
        }
        // For example, if bottom_divider is missing, the message ends with "bottomDivider" and no
        // later view is looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the item_tree_chapter layout, a ConstraintLayout with an image, a divider view and two
 * text views, in a holder of direct references. inflate creates the view and passes it to bind.
 * bind resolves each child in order and throws at the first one missing.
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

import com.lorlanex.android.tiku.R;

public final class ItemTreeChapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView middleImg;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView totalErrorCount;

    @NonNull
    public final TextView title;

    private ItemTreeChapterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView middleImg, @NonNull View topDivider,
            @NonNull TextView totalErrorCount, @NonNull TextView title) {
        this.rootView = rootView;
        this.middleImg = middleImg;
        this.topDivider = topDivider;
        this.totalErrorCount = totalErrorCount;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTreeChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTreeChapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from it
        // without attaching. addView runs only on request, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_tree_chapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTreeChapterBinding bind(@NonNull View rootView) {
        String id;
        missingId: {
            // id is reassigned before every lookup so that a break reports the view that failed.
            // For example, a missing tv_title after the other three are found gives a message
            // ending in tvTitle.
            id = "middleImg";
            ImageView middleImg = rootView.findViewById(R.id.middle_img);
            if (middleImg == null) {
                break missingId;
            }

            id = "topDivider";
            View topDivider = rootView.findViewById(R.id.top_divider);
            if (topDivider == null) {
                break missingId;
            }

            id = "totalErrorCount";
            TextView totalErrorCount =
                    rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.total_error_count);
            if (totalErrorCount == null) {
                break missingId;
            }

            id = "tvTitle";
            TextView title = rootView.findViewById(R.id.tv_title);
            if (title == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
            return new ItemTreeChapterBinding((ConstraintLayout) rootView, middleImg, topDivider,
                    totalErrorCount, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}

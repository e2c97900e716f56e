/*
 * Wraps the item_tree_knowledge layout, a ConstraintLayout with an image, a divider view, a text
 * view and a MediumBoldTextView, in a holder of direct references. Both inflate overloads go
 * through bind. bind resolves the children in a fixed order and throws, naming the first one not
 * found.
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

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class ItemTreeKnowledgeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView middleImg;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView totalErrorCount;

    @NonNull
    public final MediumBoldTextView title;

    private ItemTreeKnowledgeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView middleImg, @NonNull View topDivider,
            @NonNull TextView totalErrorCount, @NonNull MediumBoldTextView title) {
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
    public static ItemTreeKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTreeKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params without the view being attached. The explicit addView
        // follows only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_tree_knowledge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTreeKnowledgeBinding bind(@NonNull View rootView) {
        String id;
        missingId: {
            // Each name is stored before its lookup so the break carries it to the throw. For
            // example, if middle_img is found but top_divider is not, the message ends in
            // topDivider and the remaining lookups are skipped.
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
            // Unlike the other lookups, this id is taken from com.android.tiku.junduiwenzhi.R
            // rather than the imported R class.
            TextView totalErrorCount =
                    rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.total_error_count);
            if (totalErrorCount == null) {
                break missingId;
            }

            id = "tvTitle";
            // The tv_title view must be a MediumBoldTextView, because the generic findViewById
            // result is cast on assignment and another type throws ClassCastException.
            MediumBoldTextView title = rootView.findViewById(R.id.tv_title);
            if (title == null) {
                break missingId;
            }

            return new ItemTreeKnowledgeBinding((ConstraintLayout) rootView, middleImg, topDivider,
                    totalErrorCount, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}

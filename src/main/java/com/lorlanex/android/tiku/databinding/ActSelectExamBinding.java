/*
 * Binds the act_select_exam layout: an error page, a RecyclerView, a divider view and a header
 * wrapped in its own binding. inflate produces the tree and defers to bind. bind looks up four IDs
 * in name order under the root, stops at the first one absent, and otherwise builds the immutable
 * object.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class ActSelectExamBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;
    @NonNull public final CryErrorPage errorPage;
    @NonNull public final RecyclerView recyclerView;
    /**
     * Kept as a plain View, so any view class with this ID is accepted.
     */
    @NonNull public final View selectExamDivider;
    /**
     * Holds ViewBackBarBinding.bind applied to the view with ID select_exam_header.
     */
    @NonNull public final ViewBackBarBinding selectExamHeader;
    private ActSelectExamBinding(@NonNull RelativeLayout rootView, @NonNull CryErrorPage errorPage, @NonNull RecyclerView recyclerView, @NonNull View selectExamDivider, @NonNull ViewBackBarBinding selectExamHeader) {
        this.rootView = rootView;
        this.errorPage = errorPage;
        this.recyclerView = recyclerView;
        this.selectExamDivider = selectExamDivider;
        this.selectExamHeader = selectExamHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActSelectExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActSelectExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives this layout's root rather than parent; parent
        // still shapes that root's layout parameters and must be non-null if attachToParent is
        // true.
        View root = inflater.inflate(R.layout.act_select_exam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActSelectExamBinding bind(@NonNull View rootView) {
        // Each lookup records the binding name of the view so a missing one can be reported.
        int id;
        String missingId;
        // Each failed lookup breaks to the throw below, where missingId names the view at which
        // the search stopped.
        missingId: {
            id = R.id.error_page;
            missingId = "errorPage";
            CryErrorPage errorPage = rootView.findViewById(id);
            if (errorPage == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            missingId = "recyclerView";
            // A view with this ID that is not a RecyclerView fails with ClassCastException here,
            // rather than being reported as missing.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.select_exam_divider;
            missingId = "selectExamDivider";
            View selectExamDivider = rootView.findViewById(id);
            if (selectExamDivider == null) {
                break missingId;
            }

            id = R.id.select_exam_header;
            missingId = "selectExamHeader";
            View selectExamHeader = rootView.findViewById(id);
            if (selectExamHeader == null) {
                break missingId;
            }
            ViewBackBarBinding selectExamHeaderBinding = ViewBackBarBinding.bind(selectExamHeader);

            // Requires the bound root to be a RelativeLayout; the header field receives the
            // wrapper, not the raw view.
            return new ActSelectExamBinding((RelativeLayout) rootView, errorPage, recyclerView,
                    selectExamDivider, selectExamHeaderBinding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

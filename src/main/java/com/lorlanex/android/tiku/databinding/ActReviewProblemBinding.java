/*
 * Binds the act_review_problem layout to three typed references: an error page, an expandable list
 * and a nested header binding. bind checks each ID under the given root and wraps the header view
 * with ViewBackBarBinding.bind. It builds the object only when all three views were found.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class ActReviewProblemBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;
    @NonNull public final CryErrorPage errorPage;
    @NonNull public final ExpandableListView expandListview;
    /**
     * A nested binding wrapping the view with ID header, not the view itself.
     */
    @NonNull public final ViewBackBarBinding header;
    private ActReviewProblemBinding(@NonNull RelativeLayout rootView, @NonNull CryErrorPage errorPage, @NonNull ExpandableListView expandListview, @NonNull ViewBackBarBinding header) {
        this.rootView = rootView;
        this.errorPage = errorPage;
        this.expandListview = expandListview;
        this.header = header;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActReviewProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActReviewProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while leaving attachToRoot false yields layout parameters for parent but
        // returns this layout's root for bind; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.act_review_problem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActReviewProblemBinding bind(@NonNull View rootView) {
        // Each lookup records the binding name of the view so a missing one can be reported.
        int id;
        String missingId;
        // A failed lookup breaks out of this block, skipping the return and reaching the throw
        // with missingId naming that view.
        missingId: {
            id = R.id.error_page;
            missingId = "errorPage";
            CryErrorPage errorPage = rootView.findViewById(id);
            if (errorPage == null) {
                break missingId;
            }

            id = R.id.expandListview;
            missingId = "expandListview";
            ExpandableListView expandListview = rootView.findViewById(id);
            if (expandListview == null) {
                break missingId;
            }

            id = R.id.header;
            missingId = "header";
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // The wrapper is created only after both earlier lookups succeeded, and its result,
            // not the raw header view, is stored.
            ViewBackBarBinding headerBinding = ViewBackBarBinding.bind(header);

            return new ActReviewProblemBinding((RelativeLayout) rootView, errorPage, expandListview,
                    headerBinding);
        }
        // With the error page missing, the message ends in errorPage, and the list and header are
        // never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

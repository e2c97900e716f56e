/*
 * Binds the mock_item_award layout, holding awardContent, sectionTitle (a MediumBoldTextView) and
 * title under a ConstraintLayout root. inflate creates the tree and hands the root to bind. bind
 * searches award_content, section_title and title in that order and throws naming the first one it
 * cannot find.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class MockItemAwardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView awardContent;
    @NonNull
    public final MediumBoldTextView sectionTitle;
    @NonNull
    public final TextView title;

    private MockItemAwardBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView awardContent, @NonNull MediumBoldTextView sectionTitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.awardContent = awardContent;
        this.sectionTitle = sectionTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MockItemAwardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root has no container LayoutParams and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MockItemAwardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root for bind; attachment is done by
        // addView only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.mock_item_award, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MockItemAwardBinding bind(@NonNull View rootView) {
        // Each name is stored before its lookup so a break carries it to the throw; e.g.
        // award_content present but section_title absent gives "Missing required view with ID:
        // sectionTitle".
        String missingId;
        missingId: {
            missingId = "awardContent";
            TextView awardContent = (TextView) rootView.findViewById(R.id.award_content);
            if (awardContent == null) {
                break missingId;
            }

            missingId = "sectionTitle";
            MediumBoldTextView sectionTitle = (MediumBoldTextView) rootView.findViewById(R.id.section_title);
            if (sectionTitle == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = (TextView) rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            // Reached only when all three views exist; the root must be a ConstraintLayout or the
            // cast throws.
            return new MockItemAwardBinding((ConstraintLayout) rootView, awardContent, sectionTitle,
                    title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the inflated rank-empty layout, whose root is a ConstraintLayout, and exposes typed
 * references to its label text view and to a nested binding for an included empty-list view. Both
 * inflate overloads inflate the layout resource and pass its root to bind. bind resolves each
 * child by id and either builds the binding or throws. Callers that inflated the view some other
 * way can call bind directly.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class LayoutDayExerciseRankEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding for the included view found under item_ranking_list_empty. Its inner views are
     * reached through this object, not through fields of this class.
     */
    @NonNull
    public final ItemRankingListEmptyBinding itemRankingListEmpty;

    @NonNull
    public final MediumBoldTextView tvRankLabel;

    private LayoutDayExerciseRankEmptyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemRankingListEmptyBinding itemRankingListEmpty,
            @NonNull MediumBoldTextView tvRankLabel) {
        this.rootView = rootView;
        this.itemRankingListEmpty = itemRankingListEmpty;
        this.tvRankLabel = tvRankLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDayExerciseRankEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no parent-derived layout params and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDayExerciseRankEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the layout root itself. The parent only
        // supplies layout params, and attaching happens in the next step only when requested.
        View root = inflater.inflate(R.layout.layout_day_exercise_rank_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDayExerciseRankEmptyBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the name of the first missing view.
        String missingId;
        missingId: {
            View itemRankingListEmpty;
            // findViewById searches every view under rootView, so the match may sit at any depth.
            itemRankingListEmpty = rootView.findViewById(R.id.item_ranking_list_empty);
            if (itemRankingListEmpty == null) {
                missingId = "itemRankingListEmpty";
                break missingId;
            }
            // Any exception thrown by the nested bind propagates out unchanged, before the label
            // is looked up.
            ItemRankingListEmptyBinding binding_itemRankingListEmpty = ItemRankingListEmptyBinding.bind(itemRankingListEmpty);

            MediumBoldTextView tvRankLabel;
            tvRankLabel = (MediumBoldTextView) rootView.findViewById(R.id.tv_rank_label);
            if (tvRankLabel == null) {
                missingId = "tvRankLabel";
                break missingId;
            }

            // The cast needs the inflated root to be a ConstraintLayout; any other root type
            // throws ClassCastException here instead of the missing-view error.
            return new LayoutDayExerciseRankEmptyBinding((ConstraintLayout) rootView,
                    binding_itemRankingListEmpty, tvRankLabel);
        }
        // Only reachable through a break. For example, a root that has the included view but lacks
        // tv_rank_label throws with a message ending in tvRankLabel.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

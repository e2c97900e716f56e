/*
 * Wraps the inflated select-view-group layout, whose root is a ConstraintLayout, and exposes a
 * bold title view and a screen-count text view. Both inflate overloads load the layout and hand
 * the root to bind. bind looks up the two children by id in a fixed order and either constructs
 * the binding or throws naming the first one absent.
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

public final class LayoutDayExerciseSelectViewGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MediumBoldTextView textTitle;

    @NonNull
    public final TextView tvScreenCount;

    private LayoutDayExerciseSelectViewGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull MediumBoldTextView textTitle, @NonNull TextView tvScreenCount) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.tvScreenCount = tvScreenCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDayExerciseSelectViewGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent-derived layout params, and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDayExerciseSelectViewGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, so bind
        // receives the ConstraintLayout itself. Attaching is done separately below.
        View root = inflater.inflate(R.layout.layout_day_exercise_select_view_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDayExerciseSelectViewGroupBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the name of the first missing view.
        String missingId;
        missingId: {
            MediumBoldTextView textTitle;
            // The cast throws ClassCastException if the view with this id is not a
            // MediumBoldTextView; only absence is reported through missingId.
            textTitle = (MediumBoldTextView) rootView.findViewById(R.id.text_title);
            if (textTitle == null) {
                missingId = "textTitle";
                break missingId;
            }

            TextView tvScreenCount;
            // Checked after the title, so when both views are absent the error names textTitle.
            tvScreenCount = (TextView) rootView.findViewById(R.id.tv_screen_count);
            if (tvScreenCount == null) {
                missingId = "tvScreenCount";
                break missingId;
            }

            return new LayoutDayExerciseSelectViewGroupBinding((ConstraintLayout) rootView,
                    textTitle, tvScreenCount);
        }
        // For example, a root that lacks tv_screen_count yields "Missing required view with ID:
        // tvScreenCount".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the item_weekly_test layout, a ConstraintLayout with two text views and an
 * ExerciseTextView, in a holder of direct references. The inflate overloads create the view and
 * pass it to bind. bind finds the three children in order and builds the holder only when all of
 * them exist.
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

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView;

public final class ItemWeeklyTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView examName;

    @NonNull
    public final ExerciseTextView exercise;

    private ItemWeeklyTestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
            @NonNull TextView examName, @NonNull ExerciseTextView exercise) {
        this.rootView = rootView;
        this.count = count;
        this.examName = examName;
        this.exercise = exercise;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeeklyTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeeklyTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from it
        // without adding the view. addView runs only on request, so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_weekly_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeeklyTestBinding bind(@NonNull View rootView) {
        String id;
        // Names in the error message follow the layout ids tvCount, tvExamName and tvExercise
        // rather than the fields, and the first null lookup ends the block.
        missingId: {
            id = "tvCount";
            TextView count = rootView.findViewById(R.id.tv_count);
            if (count == null) {
                break missingId;
            }

            id = "tvExamName";
            TextView examName = rootView.findViewById(R.id.tv_exam_name);
            if (examName == null) {
                break missingId;
            }

            id = "tvExercise";
            // tv_exercise must be an ExerciseTextView, since the generic lookup casts to the
            // declared type.
            ExerciseTextView exercise = rootView.findViewById(R.id.tv_exercise);
            if (exercise == null) {
                break missingId;
            }

            // The root cast requires the bound view to be a ConstraintLayout, otherwise
            // ClassCastException is thrown.
            return new ItemWeeklyTestBinding((ConstraintLayout) rootView, count, examName,
                    exercise);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}

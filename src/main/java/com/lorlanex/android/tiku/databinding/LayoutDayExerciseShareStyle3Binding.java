/*
 * Binds the third share-card style. Its ConstraintLayout root holds an included bottom strip,
 * author, date and title texts, two saying views, and two count and label pairs. The counts are
 * DINABoldTextView instances. Unlike the other two styles, it has no content container, guideline
 * or background image. inflate loads the layout, optionally attaches it, and hands the root to
 * bind. bind resolves the bottom strip first, through LayoutDayExerciseShareBottomBinding, and
 * then each text view by id, stopping at the first one absent.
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
import com.lorlanex.android.tiku.widgets.font.DINABoldTextView;

public final class LayoutDayExerciseShareStyle3Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding over the included bottom strip, giving access to its ivCode image.
     */
    @NonNull
    public final LayoutDayExerciseShareBottomBinding shareBottomBinding;

    /**
     * Author text, required in this style as in style two but not present in style one.
     */
    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final DINABoldTextView tvExerciseDaysCount;

    @NonNull
    public final TextView tvExerciseDaysCountLabel;

    @NonNull
    public final DINABoldTextView tvExerciseQuestionCount;

    @NonNull
    public final TextView tvExerciseQuestionCountLabel;

    @NonNull
    public final TextView tvSaying;

    /**
     * Required alongside tvSaying; bind fails if either is absent.
     */
    @NonNull
    public final TextView tvSayingSingleLine;

    @NonNull
    public final TextView tvTitle;

    private LayoutDayExerciseShareStyle3Binding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutDayExerciseShareBottomBinding shareBottomBinding,
            @NonNull TextView tvAuthor, @NonNull TextView tvDate,
            @NonNull DINABoldTextView tvExerciseDaysCount,
            @NonNull TextView tvExerciseDaysCountLabel,
            @NonNull DINABoldTextView tvExerciseQuestionCount,
            @NonNull TextView tvExerciseQuestionCountLabel, @NonNull TextView tvSaying,
            @NonNull TextView tvSayingSingleLine, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.shareBottomBinding = shareBottomBinding;
        this.tvAuthor = tvAuthor;
        this.tvDate = tvDate;
        this.tvExerciseDaysCount = tvExerciseDaysCount;
        this.tvExerciseDaysCountLabel = tvExerciseDaysCountLabel;
        this.tvExerciseQuestionCount = tvExerciseQuestionCount;
        this.tvExerciseQuestionCountLabel = tvExerciseQuestionCountLabel;
        this.tvSaying = tvSaying;
        this.tvSayingSingleLine = tvSayingSingleLine;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDayExerciseShareStyle3Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDayExerciseShareStyle3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root itself; the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.layout_day_exercise_share_style3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDayExerciseShareStyle3Binding bind(@NonNull View rootView) {
        // Each lookup breaks out with the name of the first missing view.
        String missingId;
        missingId: {
            View layoutDayExerciseShareBottom;
            // The bottom strip is checked first here, so a layout missing all views reports
            // layoutDayExerciseShareBottom.
            layoutDayExerciseShareBottom = rootView.findViewById(R.id.layout_day_exercise_share_bottom);
            if (layoutDayExerciseShareBottom == null) {
                missingId = "layoutDayExerciseShareBottom";
                break missingId;
            }
            // A missing iv_code inside the strip throws ivCode from the nested bind, before any
            // text view is examined.
            LayoutDayExerciseShareBottomBinding binding_layoutDayExerciseShareBottom = LayoutDayExerciseShareBottomBinding.bind(layoutDayExerciseShareBottom);

            TextView tvAuthor;
            tvAuthor = (TextView) rootView.findViewById(R.id.tv_author);
            if (tvAuthor == null) {
                missingId = "tvAuthor";
                break missingId;
            }

            TextView tvDate;
            tvDate = (TextView) rootView.findViewById(R.id.tv_date);
            if (tvDate == null) {
                missingId = "tvDate";
                break missingId;
            }

            DINABoldTextView tvExerciseDaysCount;
            // A view with this id that is not a DINABoldTextView causes ClassCastException, not
            // the missing-view error.
            tvExerciseDaysCount = (DINABoldTextView) rootView.findViewById(R.id.tv_exercise_days_count);
            if (tvExerciseDaysCount == null) {
                missingId = "tvExerciseDaysCount";
                break missingId;
            }

            TextView tvExerciseDaysCountLabel;
            tvExerciseDaysCountLabel = (TextView) rootView.findViewById(R.id.tv_exercise_days_count_label);
            if (tvExerciseDaysCountLabel == null) {
                missingId = "tvExerciseDaysCountLabel";
                break missingId;
            }

            DINABoldTextView tvExerciseQuestionCount;
            tvExerciseQuestionCount = (DINABoldTextView) rootView.findViewById(R.id.tv_exercise_question_count);
            if (tvExerciseQuestionCount == null) {
                missingId = "tvExerciseQuestionCount";
                break missingId;
            }

            TextView tvExerciseQuestionCountLabel;
            tvExerciseQuestionCountLabel = (TextView) rootView.findViewById(R.id.tv_exercise_question_count_label);
            if (tvExerciseQuestionCountLabel == null) {
                missingId = "tvExerciseQuestionCountLabel";
                break missingId;
            }

            TextView tvSaying;
            tvSaying = (TextView) rootView.findViewById(R.id.tv_saying);
            if (tvSaying == null) {
                missingId = "tvSaying";
                break missingId;
            }

            TextView tvSayingSingleLine;
            // Looked up separately from tv_saying, so each saying id must be present.
            tvSayingSingleLine = (TextView) rootView.findViewById(R.id.tv_saying_single_line);
            if (tvSayingSingleLine == null) {
                missingId = "tvSayingSingleLine";
                break missingId;
            }

            TextView tvTitle;
            tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                missingId = "tvTitle";
                break missingId;
            }

            // Reached only when all nine lookups succeed. The root must be a ConstraintLayout for
            // the cast.
            return new LayoutDayExerciseShareStyle3Binding((ConstraintLayout) rootView,
                    binding_layoutDayExerciseShareBottom, tvAuthor, tvDate, tvExerciseDaysCount,
                    tvExerciseDaysCountLabel, tvExerciseQuestionCount, tvExerciseQuestionCountLabel,
                    tvSaying, tvSayingSingleLine, tvTitle);
        }
        // For example, a layout with every view except tv_author throws with a message ending in
        // tvAuthor.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the first share-card style. Its ConstraintLayout root holds a content container, a title,
 * a date, two saying views, two count and label pairs, and an included bottom strip. The counts
 * are DINABoldTextView instances. inflate loads the layout, optionally attaches it, and defers to
 * bind. bind resolves every child by id in a fixed order and stops at the first absent one. The
 * bottom strip is bound through LayoutDayExerciseShareBottomBinding inside that sequence, so an
 * error from it surfaces before any later text view is checked.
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

public final class LayoutDayExerciseShareStyle1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Container looked up under layout_content. The field name differs from the id, so errors
     * about it read layoutContent.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Nested binding over the included bottom strip, giving access to its ivCode image.
     */
    @NonNull
    public final LayoutDayExerciseShareBottomBinding shareBottomBinding;

    @NonNull
    public final TextView tvDate;

    /**
     * Numeric value paired with tvExerciseDaysCountLabel; both must be present for bind to
     * succeed.
     */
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
     * Present alongside tvSaying and equally required; bind fails if either is absent.
     */
    @NonNull
    public final TextView tvSayingSingleLine;

    @NonNull
    public final TextView tvTitle;

    private LayoutDayExerciseShareStyle1Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull LayoutDayExerciseShareBottomBinding shareBottomBinding,
            @NonNull TextView tvDate, @NonNull DINABoldTextView tvExerciseDaysCount,
            @NonNull TextView tvExerciseDaysCountLabel,
            @NonNull DINABoldTextView tvExerciseQuestionCount,
            @NonNull TextView tvExerciseQuestionCountLabel, @NonNull TextView tvSaying,
            @NonNull TextView tvSayingSingleLine, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.shareBottomBinding = shareBottomBinding;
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
    public static LayoutDayExerciseShareStyle1Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the view detached and without parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDayExerciseShareStyle1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root; the parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.layout_day_exercise_share_style1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDayExerciseShareStyle1Binding bind(@NonNull View rootView) {
        // Each lookup breaks out with the name of the first missing view.
        String missingId;
        missingId: {
            ConstraintLayout contentLayout;
            // The reported name comes from the id, layout_content, rather than from the field
            // contentLayout.
            contentLayout = (ConstraintLayout) rootView.findViewById(R.id.layout_content);
            if (contentLayout == null) {
                missingId = "layoutContent";
                break missingId;
            }

            View layoutDayExerciseShareBottom;
            // Resolved as a plain View because only its id is needed here; its type is checked by
            // the nested bind.
            layoutDayExerciseShareBottom = rootView.findViewById(R.id.layout_day_exercise_share_bottom);
            if (layoutDayExerciseShareBottom == null) {
                missingId = "layoutDayExerciseShareBottom";
                break missingId;
            }
            // If the included strip lacks iv_code, the nested bind throws with ivCode, and the
            // date and the other text views are never checked.
            LayoutDayExerciseShareBottomBinding binding_layoutDayExerciseShareBottom = LayoutDayExerciseShareBottomBinding.bind(layoutDayExerciseShareBottom);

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
            // Looked up separately from tv_saying, so each of the two saying ids must be present.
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

            // Reached only when all nine lookups succeed. The root cast then requires a
            // ConstraintLayout root.
            return new LayoutDayExerciseShareStyle1Binding((ConstraintLayout) rootView,
                    contentLayout, binding_layoutDayExerciseShareBottom, tvDate, tvExerciseDaysCount,
                    tvExerciseDaysCountLabel, tvExerciseQuestionCount, tvExerciseQuestionCountLabel,
                    tvSaying, tvSayingSingleLine, tvTitle);
        }
        // For example, a layout with every view except tv_title throws with a message ending in
        // tvTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

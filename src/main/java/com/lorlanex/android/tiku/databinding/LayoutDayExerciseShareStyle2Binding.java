/*
 * Binds the second share-card style. Its ConstraintLayout root holds a guideline, a top background
 * image, an included bottom strip, two plain text views named tv1 and tv2, author, date and title
 * texts, two saying views, and two count and label pairs. inflate loads the layout, optionally
 * attaches it, and passes the root to bind. bind checks each child by id in declaration order and
 * throws at the first one absent. The bottom strip is bound through
 * LayoutDayExerciseShareBottomBinding partway through that order, so its own errors appear before
 * the text views after it are examined.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.widgets.font.DINABoldTextView;

public final class LayoutDayExerciseShareStyle2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guideline looked up under guide_line2. Errors report it as guideLine2, not by the field
     * name.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Image found under iv_top_bg. A missing view is reported as ivTopBg, not topBackground.
     */
    @NonNull
    public final ImageView topBackground;

    /**
     * Nested binding over the included bottom strip, giving access to its ivCode image.
     */
    @NonNull
    public final LayoutDayExerciseShareBottomBinding shareBottomBinding;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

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
     * Required just as tvSaying is; bind fails if either id is absent.
     */
    @NonNull
    public final TextView tvSayingSingleLine;

    @NonNull
    public final TextView tvTitle;

    private LayoutDayExerciseShareStyle2Binding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline, @NonNull ImageView topBackground,
            @NonNull LayoutDayExerciseShareBottomBinding shareBottomBinding, @NonNull TextView tv1,
            @NonNull TextView tv2, @NonNull TextView tvAuthor, @NonNull TextView tvDate,
            @NonNull DINABoldTextView tvExerciseDaysCount,
            @NonNull TextView tvExerciseDaysCountLabel,
            @NonNull DINABoldTextView tvExerciseQuestionCount,
            @NonNull TextView tvExerciseQuestionCountLabel, @NonNull TextView tvSaying,
            @NonNull TextView tvSayingSingleLine, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.topBackground = topBackground;
        this.shareBottomBinding = shareBottomBinding;
        this.tv1 = tv1;
        this.tv2 = tv2;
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
    public static LayoutDayExerciseShareStyle2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDayExerciseShareStyle2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; attaching is a separate
        // step.
        View root = inflater.inflate(R.layout.layout_day_exercise_share_style2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDayExerciseShareStyle2Binding bind(@NonNull View rootView) {
        // Each lookup breaks out with the name of the first missing view.
        String missingId;
        missingId: {
            Guideline guideline;
            // The guideline is checked first, so a layout missing everything reports guideLine2.
            guideline = (Guideline) rootView.findViewById(R.id.guide_line2);
            if (guideline == null) {
                missingId = "guideLine2";
                break missingId;
            }

            ImageView topBackground;
            // The cast throws ClassCastException if this id names something other than an
            // ImageView; only absence goes through missingId.
            topBackground = (ImageView) rootView.findViewById(R.id.iv_top_bg);
            if (topBackground == null) {
                missingId = "ivTopBg";
                break missingId;
            }

            View layoutDayExerciseShareBottom;
            // Resolved as a plain View because only its id matters here; the nested bind checks
            // its contents.
            layoutDayExerciseShareBottom = rootView.findViewById(R.id.layout_day_exercise_share_bottom);
            if (layoutDayExerciseShareBottom == null) {
                missingId = "layoutDayExerciseShareBottom";
                break missingId;
            }
            // A missing iv_code inside the strip throws ivCode from the nested bind, before tv1 is
            // looked up.
            LayoutDayExerciseShareBottomBinding binding_layoutDayExerciseShareBottom = LayoutDayExerciseShareBottomBinding.bind(layoutDayExerciseShareBottom);

            TextView tv1;
            // tv1 and tv2 use ids identical to their field names, so errors about them name the id
            // directly.
            tv1 = (TextView) rootView.findViewById(R.id.tv1);
            if (tv1 == null) {
                missingId = "tv1";
                break missingId;
            }

            TextView tv2;
            tv2 = (TextView) rootView.findViewById(R.id.tv2);
            if (tv2 == null) {
                missingId = "tv2";
                break missingId;
            }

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
            // Looked up independently of tv_saying, so both saying ids must exist.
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

            // Reached only after all fourteen lookups succeed. The root cast requires a
            // ConstraintLayout root.
            return new LayoutDayExerciseShareStyle2Binding((ConstraintLayout) rootView, guideline,
                    topBackground, binding_layoutDayExerciseShareBottom, tv1, tv2, tvAuthor, tvDate,
                    tvExerciseDaysCount, tvExerciseDaysCountLabel, tvExerciseQuestionCount,
                    tvExerciseQuestionCountLabel, tvSaying, tvSayingSingleLine, tvTitle);
        }
        // For example, a layout whose guideline and background exist but which lacks the included
        // bottom strip throws with a message ending in layoutDayExerciseShareBottom.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed, non-null references to the views of the activity_mock_report layout: the score
 * panel with its rank, accuracy and time text views, the single and case question containers, the
 * study suggestion widget and a nested binding for the bottom analysis include. Callers either
 * inflate the layout with one of the two inflate methods or pass an inflated root to bind. Both
 * paths end in bind, which looks up each view by ID, stops at the first missing one, and only then
 * builds the object through the private constructor. Every field is final, so the set of bound
 * views is fixed once bind returns.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.widgets.CustomScrollView;
import com.lorlanex.android.tiku.widgets.StudySuggestLayout;

/**
 * Each public field is assigned once in the constructor and never reassigned, but the views
 * themselves stay mutable, so callers set text, visibility and children on them directly.
 */
public final class ActivityMockReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout caseQuestionContainer;
    @NonNull
    public final ConstraintLayout constraintLayout1;
    /**
     * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
     * references in the layout.
     */
    @NonNull
    public final Group group;
    /**
     * A ConstraintLayout Guideline is an invisible anchor that draws nothing; moving it shifts the
     * views constrained to it.
     */
    @NonNull
    public final Guideline guideLine1;
    /**
     * Declared as a plain View rather than a widget subclass, so only generic View operations such
     * as visibility are available without a cast.
     */
    @NonNull
    public final View ivBlackVerticalLine;
    /**
     * Not a view but a second binding object, built by LayoutBottomAnalysisBinding.bind from the
     * view found under layout_bottom; its own fields reach the views inside that included layout.
     */
    @NonNull
    public final LayoutBottomAnalysisBinding layoutBottom;
    @NonNull
    public final LinearLayout paperSummaryContainer;
    @NonNull
    public final ConstraintLayout scorePanel;
    @NonNull
    public final CustomScrollView scrollView;
    @NonNull
    public final LinearLayout singleQuestionContainer;
    @NonNull
    public final StudySuggestLayout studySuggestLayout;
    @NonNull
    public final TextView titleCaseQuestion;
    @NonNull
    public final TextView totalScoreMark;
    @NonNull
    public final TextView tvAccuracy;
    @NonNull
    public final TextView tvAccuracyLabel;
    @NonNull
    public final TextView tvCategoryName;
    @NonNull
    public final TextView tvDefeated;
    @NonNull
    public final TextView tvDefeatedLabel;
    @NonNull
    public final TextView tvPaperOverviewLabel;
    @NonNull
    public final TextView tvRankForScore;
    @NonNull
    public final TextView tvRankForScoreLabel;
    @NonNull
    public final TextView tvRankForTime;
    @NonNull
    public final TextView tvRankForTimeLabel;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvSpendTime;
    @NonNull
    public final TextView tvSubmitPaperRange;
    @NonNull
    public final TextView tvSubmitPaperTime;
    @NonNull
    public final TextView tvTopScore;
    @NonNull
    public final TextView tvTopScoreLabel;
    @NonNull
    public final TextView tvTotalScore;

    private ActivityMockReportBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout caseQuestionContainer,
            @NonNull ConstraintLayout constraintLayout1,
            @NonNull Group group,
            @NonNull Guideline guideLine1,
            @NonNull View ivBlackVerticalLine,
            @NonNull LayoutBottomAnalysisBinding layoutBottom,
            @NonNull LinearLayout paperSummaryContainer,
            @NonNull ConstraintLayout scorePanel,
            @NonNull CustomScrollView scrollView,
            @NonNull LinearLayout singleQuestionContainer,
            @NonNull StudySuggestLayout studySuggestLayout,
            @NonNull TextView titleCaseQuestion,
            @NonNull TextView totalScoreMark,
            @NonNull TextView tvAccuracy,
            @NonNull TextView tvAccuracyLabel,
            @NonNull TextView tvCategoryName,
            @NonNull TextView tvDefeated,
            @NonNull TextView tvDefeatedLabel,
            @NonNull TextView tvPaperOverviewLabel,
            @NonNull TextView tvRankForScore,
            @NonNull TextView tvRankForScoreLabel,
            @NonNull TextView tvRankForTime,
            @NonNull TextView tvRankForTimeLabel,
            @NonNull TextView tvScore,
            @NonNull TextView tvSpendTime,
            @NonNull TextView tvSubmitPaperRange,
            @NonNull TextView tvSubmitPaperTime,
            @NonNull TextView tvTopScore,
            @NonNull TextView tvTopScoreLabel,
            @NonNull TextView tvTotalScore) {
        this.rootLayout = rootLayout;
        this.caseQuestionContainer = caseQuestionContainer;
        this.constraintLayout1 = constraintLayout1;
        this.group = group;
        this.guideLine1 = guideLine1;
        this.ivBlackVerticalLine = ivBlackVerticalLine;
        this.layoutBottom = layoutBottom;
        this.paperSummaryContainer = paperSummaryContainer;
        this.scorePanel = scorePanel;
        this.scrollView = scrollView;
        this.singleQuestionContainer = singleQuestionContainer;
        this.studySuggestLayout = studySuggestLayout;
        this.titleCaseQuestion = titleCaseQuestion;
        this.totalScoreMark = totalScoreMark;
        this.tvAccuracy = tvAccuracy;
        this.tvAccuracyLabel = tvAccuracyLabel;
        this.tvCategoryName = tvCategoryName;
        this.tvDefeated = tvDefeated;
        this.tvDefeatedLabel = tvDefeatedLabel;
        this.tvPaperOverviewLabel = tvPaperOverviewLabel;
        this.tvRankForScore = tvRankForScore;
        this.tvRankForScoreLabel = tvRankForScoreLabel;
        this.tvRankForTime = tvRankForTime;
        this.tvRankForTimeLabel = tvRankForTimeLabel;
        this.tvScore = tvScore;
        this.tvSpendTime = tvSpendTime;
        this.tvSubmitPaperRange = tvSubmitPaperRange;
        this.tvSubmitPaperTime = tvSubmitPaperTime;
        this.tvTopScore = tvTopScore;
        this.tvTopScoreLabel = tvTopScoreLabel;
        this.tvTotalScore = tvTotalScore;
    }

    /**
     * Shorthand for inflate(inflater, null, false): the layout is created detached, with no parent
     * to supply layout parameters for its root.
     */
    @NonNull
    public static ActivityMockReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true requires a non-null parent, since the method then calls
     * parent.addView; with a null parent it throws a NullPointerException before bind runs.
     */
    @NonNull
    public static ActivityMockReportBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asked to attach, so the
        // inflater returns the layout's own root rather than the parent; the parent is still
        // passed so the root gets layout parameters built for that parent type.
        android.view.View root = inflater.inflate(R.layout.activity_mock_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding the returned root rather than the parent limits the lookups to this layout's
        // tree, even when the parent already holds other children with the same IDs.
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks up each required view under the given view, in field order, and throws at the first
     * one missing. For example, a layout without tv_score passes every earlier check and then
     * throws a NullPointerException with the message "Missing required view with ID: tvScore". The
     * message carries the field name, not the resource name. No partly built binding is ever
     * returned.
     */
    @NonNull
    public static ActivityMockReportBinding bind(@NonNull View view) {
        LinearLayout caseQuestionContainer;
        // Holds the field name for the exception message; it is only assigned on a failing path.
        String missingId;
        // findViewById is generic, so each assignment casts to the declared type; a view with the
        // right ID but the wrong class throws ClassCastException here instead of the missing-view
        // exception.
        caseQuestionContainer = view.findViewById(R.id.case_question_container);
        if (caseQuestionContainer == null) {
            missingId = "caseQuestionContainer";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ConstraintLayout constraintLayout1 = view.findViewById(R.id.constraint_layout_1);
        if (constraintLayout1 == null) {
            missingId = "constraintLayout1";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        Group group = view.findViewById(R.id.group);
        if (group == null) {
            missingId = "group";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        Guideline guideLine1 = view.findViewById(R.id.guide_line_1);
        if (guideLine1 == null) {
            missingId = "guideLine1";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        View ivBlackVerticalLine = view.findViewById(R.id.iv_black_vertical_line);
        if (ivBlackVerticalLine == null) {
            missingId = "ivBlackVerticalLine";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The included bottom layout is fetched as a plain View first so its absence reports the
        // same missing-view message as the others; only after that check is it handed to the
        // nested binding.
        View layoutBottomView = view.findViewById(R.id.layout_bottom);
        if (layoutBottomView == null) {
            missingId = "layoutBottom";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LayoutBottomAnalysisBinding layoutBottom = LayoutBottomAnalysisBinding.bind(layoutBottomView);
        LinearLayout paperSummaryContainer = view.findViewById(R.id.paper_summary_container);
        if (paperSummaryContainer == null) {
            missingId = "paperSummaryContainer";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ConstraintLayout scorePanel = view.findViewById(R.id.score_panel);
        if (scorePanel == null) {
            missingId = "scorePanel";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        CustomScrollView scrollView = view.findViewById(R.id.scroll_view);
        if (scrollView == null) {
            missingId = "scrollView";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LinearLayout singleQuestionContainer = view.findViewById(R.id.single_question_container);
        if (singleQuestionContainer == null) {
            missingId = "singleQuestionContainer";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        StudySuggestLayout studySuggestLayout = view.findViewById(R.id.study_suggest_layout);
        if (studySuggestLayout == null) {
            missingId = "studySuggestLayout";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView titleCaseQuestion = view.findViewById(R.id.title_case_question);
        if (titleCaseQuestion == null) {
            missingId = "titleCaseQuestion";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView totalScoreMark = view.findViewById(R.id.total_score_mark);
        if (totalScoreMark == null) {
            missingId = "totalScoreMark";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvAccuracy = view.findViewById(R.id.tv_accuracy);
        if (tvAccuracy == null) {
            missingId = "tvAccuracy";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvAccuracyLabel = view.findViewById(R.id.tv_accuracy_label);
        if (tvAccuracyLabel == null) {
            missingId = "tvAccuracyLabel";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvCategoryName = view.findViewById(R.id.tv_category_name);
        if (tvCategoryName == null) {
            missingId = "tvCategoryName";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvDefeated = view.findViewById(R.id.tv_defeated);
        if (tvDefeated == null) {
            missingId = "tvDefeated";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvDefeatedLabel = view.findViewById(R.id.tv_defeated_label);
        if (tvDefeatedLabel == null) {
            missingId = "tvDefeatedLabel";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvPaperOverviewLabel = view.findViewById(R.id.tv_paper_overview_label);
        if (tvPaperOverviewLabel == null) {
            missingId = "tvPaperOverviewLabel";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvRankForScore = view.findViewById(R.id.tv_rank_for_score);
        if (tvRankForScore == null) {
            missingId = "tvRankForScore";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvRankForScoreLabel = view.findViewById(R.id.tv_rank_for_score_label);
        if (tvRankForScoreLabel == null) {
            missingId = "tvRankForScoreLabel";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvRankForTime = view.findViewById(R.id.tv_rank_for_time);
        if (tvRankForTime == null) {
            missingId = "tvRankForTime";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvRankForTimeLabel = view.findViewById(R.id.tv_rank_for_time_label);
        if (tvRankForTimeLabel == null) {
            missingId = "tvRankForTimeLabel";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvScore = view.findViewById(R.id.tv_score);
        if (tvScore == null) {
            missingId = "tvScore";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvSpendTime = view.findViewById(R.id.tv_spend_time);
        if (tvSpendTime == null) {
            missingId = "tvSpendTime";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvSubmitPaperRange = view.findViewById(R.id.tv_submit_paper_range);
        if (tvSubmitPaperRange == null) {
            missingId = "tvSubmitPaperRange";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvSubmitPaperTime = view.findViewById(R.id.tv_submit_paper_time);
        if (tvSubmitPaperTime == null) {
            missingId = "tvSubmitPaperTime";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvTopScore = view.findViewById(R.id.tv_top_score);
        if (tvTopScore == null) {
            missingId = "tvTopScore";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvTopScoreLabel = view.findViewById(R.id.tv_top_score_label);
        if (tvTopScoreLabel == null) {
            missingId = "tvTopScoreLabel";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvTotalScore = view.findViewById(R.id.tv_total_score);
        if (tvTotalScore == null) {
            missingId = "tvTotalScore";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast of the root to LinearLayout is the last step, so a root of another type passes
        // all the ID checks and then fails with a ClassCastException rather than the missing-view
        // message.
        return new ActivityMockReportBinding((LinearLayout) view,
                caseQuestionContainer, constraintLayout1, group, guideLine1, ivBlackVerticalLine, layoutBottom,
                paperSummaryContainer, scorePanel, scrollView, singleQuestionContainer, studySuggestLayout,
                titleCaseQuestion, totalScoreMark, tvAccuracy, tvAccuracyLabel, tvCategoryName, tvDefeated,
                tvDefeatedLabel, tvPaperOverviewLabel, tvRankForScore, tvRankForScoreLabel, tvRankForTime,
                tvRankForTimeLabel, tvScore, tvSpendTime, tvSubmitPaperRange, tvSubmitPaperTime, tvTopScore,
                tvTopScoreLabel, tvTotalScore);
    }
}

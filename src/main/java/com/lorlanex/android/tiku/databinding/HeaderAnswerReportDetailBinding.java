/*
 * Binds the views of the header_answer_report_detail layout to typed public fields, so callers
 * reach the pager, the tab layout, five ReportInfoView statistic views, an image and two
 * LinearLayout containers without repeated lookups. Callers either inflate the layout, which then
 * delegates to bind, or pass an already inflated root straight to bind. bind looks up each
 * required view in a fixed order and builds the binding only when all ten are found. Otherwise it
 * throws, naming the first view it could not find. All fields are final, so a binding keeps
 * pointing at the views of the one tree it was built from.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.widgets.ReportInfoView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class HeaderAnswerReportDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HackyViewPager pager;

    @NonNull
    public final LinearLayout shotView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ReportInfoView textDefeatPercent;

    @NonNull
    public final ReportInfoView textQuestionCount;

    @NonNull
    public final ReportInfoView textRanking;

    @NonNull
    public final ReportInfoView textRightPercent;

    @NonNull
    public final ReportInfoView textTopQuestionCount;

    @NonNull
    public final ImageView viewNoKnowledge;

    @NonNull
    public final LinearLayout wrongQuestionTitle;

    /**
     * Stores the references without checking them; bind has already confirmed that each one is
     * non-null.
     */
    private HeaderAnswerReportDetailBinding(@NonNull LinearLayout rootView,
            @NonNull HackyViewPager pager, @NonNull LinearLayout shotView,
            @NonNull TabLayout tabLayout, @NonNull ReportInfoView textDefeatPercent,
            @NonNull ReportInfoView textQuestionCount, @NonNull ReportInfoView textRanking,
            @NonNull ReportInfoView textRightPercent,
            @NonNull ReportInfoView textTopQuestionCount, @NonNull ImageView viewNoKnowledge,
            @NonNull LinearLayout wrongQuestionTitle) {
        this.rootView = rootView;
        this.pager = pager;
        this.shotView = shotView;
        this.tabLayout = tabLayout;
        this.textDefeatPercent = textDefeatPercent;
        this.textQuestionCount = textQuestionCount;
        this.textRanking = textRanking;
        this.textRightPercent = textRightPercent;
        this.textTopQuestionCount = textTopQuestionCount;
        this.viewNoKnowledge = viewNoKnowledge;
        this.wrongQuestionTitle = wrongQuestionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderAnswerReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached, and the caller must add it to a view
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderAnswerReportDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the call returns the layout's own root rather than
        // the parent, while the parent can still shape its layout params.
        View root = inflater.inflate(R.layout.header_answer_report_detail, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderAnswerReportDetailBinding bind(@NonNull View rootView) {
        // Holds the name of the first required view that is not found
        String missingId;
        // The labeled block lets any failed lookup jump to the throw at the end, while the return
        // inside it skips the throw on success.
        missingId: {
            missingId = "pager";
            HackyViewPager pager = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.pager);
            if (pager == null) {
                break missingId;
            }

            missingId = "shotView";
            LinearLayout shotView = rootView.findViewById(R.id.shot_view);
            if (shotView == null) {
                break missingId;
            }

            missingId = "tabLayout";
            TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
            if (tabLayout == null) {
                break missingId;
            }

            missingId = "textDefeatPercent";
            ReportInfoView textDefeatPercent = rootView.findViewById(R.id.text_defeat_percent);
            if (textDefeatPercent == null) {
                break missingId;
            }

            missingId = "textQuestionCount";
            ReportInfoView textQuestionCount = rootView.findViewById(R.id.text_question_count);
            if (textQuestionCount == null) {
                break missingId;
            }

            missingId = "textRanking";
            ReportInfoView textRanking = rootView.findViewById(R.id.text_ranking);
            if (textRanking == null) {
                break missingId;
            }

            missingId = "textRightPercent";
            ReportInfoView textRightPercent = rootView.findViewById(R.id.text_right_percent);
            if (textRightPercent == null) {
                break missingId;
            }

            missingId = "textTopQuestionCount";
            ReportInfoView textTopQuestionCount = rootView.findViewById(R.id.text_top_question_count);
            if (textTopQuestionCount == null) {
                break missingId;
            }

            missingId = "viewNoKnowledge";
            ImageView viewNoKnowledge = rootView.findViewById(R.id.view_no_knowledge);
            if (viewNoKnowledge == null) {
                break missingId;
            }

            missingId = "wrongQuestionTitle";
            LinearLayout wrongQuestionTitle = rootView.findViewById(R.id.wrong_question_title);
            if (wrongQuestionTitle == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout; any other root type fails here with a
            // ClassCastException.
            return new HeaderAnswerReportDetailBinding((LinearLayout) rootView, pager, shotView,
                    tabLayout, textDefeatPercent, textQuestionCount, textRanking, textRightPercent,
                    textTopQuestionCount, viewNoKnowledge, wrongQuestionTitle);
        }
        // Reached only through a break; for example, if pager and shot_view are found but
        // tab_layout is absent, the message ends with "tabLayout".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

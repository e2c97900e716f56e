/*
 * Attaches the view_analysis layout into a caller-supplied parent and collects eight of its
 * descendant views into final fields for typed access. inflate adds the layout's views to parent
 * and then passes parent itself to bind, so the binding's root is that parent rather than a newly
 * created view. bind looks up each view by ID in a fixed order. It either returns a binding with
 * every field set or throws on the first ID it cannot find, so no instance ever holds a null view.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.SuperGridView;
import com.lorlanex.android.tiku.common.ui.flowlayout.KnowledgeFlowLayout;
import com.lorlanex.android.tiku.common.ui.question.SolutionAnalyzeTextView;
import com.lorlanex.android.tiku.common.ui.question.SolutionUnderstandLayout;

public final class ViewAnalysisBinding implements ViewBinding {
  /**
   * After inflate this is the parent that was passed in, not a view built from the layout, because
   * that parent is what bind searched.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RatingBar analysisRatingBar;

  @NonNull
  public final SuperGridView gvImgAnalysis;

  @NonNull
  public final KnowledgeFlowLayout kflytKnowledges;

  @NonNull
  public final LinearLayout llDifficulty;

  @NonNull
  public final SolutionAnalyzeTextView llytAnalysis;

  @NonNull
  public final TextView llytKnowledgesTitle;

  @NonNull
  public final LinearLayout rlytVideoAnalysis;

  @NonNull
  public final SolutionUnderstandLayout understandLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewAnalysisBinding(@NonNull View rootView, @NonNull RatingBar analysisRatingBar,
      @NonNull SuperGridView gvImgAnalysis, @NonNull KnowledgeFlowLayout kflytKnowledges,
      @NonNull LinearLayout llDifficulty, @NonNull SolutionAnalyzeTextView llytAnalysis,
      @NonNull TextView llytKnowledgesTitle, @NonNull LinearLayout rlytVideoAnalysis,
      @NonNull SolutionUnderstandLayout understandLayout) {
    this.rootView = rootView;
    this.analysisRatingBar = analysisRatingBar;
    this.gvImgAnalysis = gvImgAnalysis;
    this.kflytKnowledges = kflytKnowledges;
    this.llDifficulty = llDifficulty;
    this.llytAnalysis = llytAnalysis;
    this.llytKnowledgesTitle = llytKnowledgesTitle;
    this.rlytVideoAnalysis = rlytVideoAnalysis;
    this.understandLayout = understandLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because this form returns no new root: the two-argument
   * LayoutInflater.inflate attaches the new views to parent, and bind then searches parent and
   * keeps it as the root.
   */
  @NonNull
  public static ViewAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation does not stop a null at run time; the message
    // names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_analysis, parent);
    // bind searches all of parent's descendants, so if parent already holds a view with one of
    // these IDs, that earlier view may be found instead of the new one.
    return bind(parent);
  }

  @NonNull
  public static ViewAnalysisBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing view can be reported by name.
    String missingId;
    // A break from this labeled block skips the return and lands on the throw below, with
    // missingId naming the view that was not found.
    missingId: {
      missingId = "analysisRatingBar";
      RatingBar analysisRatingBar = rootView.findViewById(R.id.analysis_rating_bar);
      if (analysisRatingBar == null) {
        break missingId;
      }

      missingId = "gvImgAnalysis";
      SuperGridView gvImgAnalysis = rootView.findViewById(R.id.gv_img_analysis);
      if (gvImgAnalysis == null) {
        break missingId;
      }

      missingId = "kflytKnowledges";
      KnowledgeFlowLayout kflytKnowledges = rootView.findViewById(R.id.kflyt_knowledges);
      if (kflytKnowledges == null) {
        break missingId;
      }

      missingId = "llDifficulty";
      LinearLayout llDifficulty = rootView.findViewById(R.id.ll_difficulty);
      if (llDifficulty == null) {
        break missingId;
      }

      missingId = "llytAnalysis";
      SolutionAnalyzeTextView llytAnalysis = rootView.findViewById(R.id.llyt_analysis);
      if (llytAnalysis == null) {
        break missingId;
      }

      missingId = "llytKnowledgesTitle";
      TextView llytKnowledgesTitle = rootView.findViewById(R.id.llyt_knowledges_title);
      if (llytKnowledgesTitle == null) {
        break missingId;
      }

      missingId = "rlytVideoAnalysis";
      LinearLayout rlytVideoAnalysis = rootView.findViewById(R.id.rlyt_video_analysis);
      if (rlytVideoAnalysis == null) {
        break missingId;
      }

      missingId = "understandLayout";
      SolutionUnderstandLayout understandLayout = rootView.findViewById(R.id.understand_layout);
      if (understandLayout == null) {
        break missingId;
      }

      return new ViewAnalysisBinding(rootView, analysisRatingBar, gvImgAnalysis, kflytKnowledges,
          llDifficulty, llytAnalysis, llytKnowledgesTitle, rlytVideoAnalysis, understandLayout);
    }
    // Example: if analysis_rating_bar and gv_img_analysis are found but kflyt_knowledges is not,
    // the message reads "Missing required view with ID: kflytKnowledges", and the five later
    // lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
